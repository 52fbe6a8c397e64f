// Stand-in for the Album library's picked file (com.yanzhenjie.album.AlbumFile).
package com.yanzhenjie.album;

public class AlbumFile {

    private final String path;

    public AlbumFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
