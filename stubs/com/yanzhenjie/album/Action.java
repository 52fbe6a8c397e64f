// Stand-in for the Album library's result callback (com.yanzhenjie.album.Action).
package com.yanzhenjie.album;

public interface Action<T> {

    void onAction(T result);
}
