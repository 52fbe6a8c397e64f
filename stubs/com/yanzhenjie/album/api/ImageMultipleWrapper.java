// Stand-in for the Album library's multiple-image choice (com.yanzhenjie.album.api.ImageMultipleWrapper);
// the picking is in MediaPicker.
package com.yanzhenjie.album.api;

import android.content.Context;
import android.os.Environment;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

public final class ImageMultipleWrapper extends MediaPicker {

    public ImageMultipleWrapper(Context context) {
        super(context, Environment.DIRECTORY_PICTURES, "jpg", "jpeg", "png", "gif", "webp", "bmp");
    }

    @Override
    boolean accept(File file) {
        return true;
    }

    /**
     * Here this only adds the camera folder to the search; the library offers taking a new photo
     * instead.
     */
    public ImageMultipleWrapper camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public ImageMultipleWrapper columnCount(int count) {
        this.columnCount = count;
        return this;
    }

    public ImageMultipleWrapper selectCount(int count) {
        this.selectCount = count;
        return this;
    }

    public ImageMultipleWrapper checkedList(ArrayList<AlbumFile> checked) {
        this.checkedList = checked;
        return this;
    }

    public ImageMultipleWrapper onResult(Action<ArrayList<AlbumFile>> action) {
        this.resultAction = action;
        return this;
    }

    public ImageMultipleWrapper onCancel(Action<String> action) {
        this.cancelAction = action;
        return this;
    }

    public void start() {
        pick();
    }
}
