// Stand-in for the Album library's item filter (com.yanzhenjie.album.Filter): true leaves the item out.
package com.yanzhenjie.album;

public interface Filter<T> {

    boolean filter(T attributes);
}
