// Stand-in for the Album library's multiple-video choice (com.yanzhenjie.album.api.VideoMultipleWrapper);
// the picking is in MediaPicker. The duration filter gets each video's length in milliseconds, read
// with MediaMetadataRetriever (0 when it can't be read).
package com.yanzhenjie.album.api;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;

import java.io.File;
import java.util.ArrayList;

public final class VideoMultipleWrapper extends MediaPicker {

    private Filter<Long> durationFilter;

    public VideoMultipleWrapper(Context context) {
        super(context, Environment.DIRECTORY_MOVIES, "mp4", "3gp", "mkv", "webm", "mov");
    }

    @Override
    boolean accept(File file) {
        return durationFilter == null || !durationFilter.filter(duration(file));
    }

    private static long duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0L : Long.parseLong(millis);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
    }

    /**
     * As with images, this only adds the camera folder to the search, rather than offering a new
     * recording.
     */
    public VideoMultipleWrapper camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public VideoMultipleWrapper columnCount(int count) {
        this.columnCount = count;
        return this;
    }

    public VideoMultipleWrapper selectCount(int count) {
        this.selectCount = count;
        return this;
    }

    public VideoMultipleWrapper filterDuration(Filter<Long> filter) {
        this.durationFilter = filter;
        return this;
    }

    public VideoMultipleWrapper checkedList(ArrayList<AlbumFile> checked) {
        this.checkedList = checked;
        return this;
    }

    public VideoMultipleWrapper onResult(Action<ArrayList<AlbumFile>> action) {
        this.resultAction = action;
        return this;
    }

    public VideoMultipleWrapper onCancel(Action<String> action) {
        this.cancelAction = action;
        return this;
    }

    public void start() {
        pick();
    }
}
