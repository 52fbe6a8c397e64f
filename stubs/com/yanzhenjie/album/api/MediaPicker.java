// Stand-in for the Album library's picker (the work behind com.yanzhenjie.album.api's wrappers).
// Instead of a gallery screen it takes the newest files of the wanted kind from the device's public
// folder (pictures or movies; with the camera on, the camera folder too) and the app's own external
// folder of that kind. Files already checked come first; at most selectCount are handed back, on the
// main thread, to onResult, or onCancel is called when there are none. columnCount only lays out a
// screen, so it is kept and not used.
package com.yanzhenjie.album.api;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

abstract class MediaPicker {

    private final Context context;
    private final String directory;
    private final List<String> extensions;
    boolean camera;
    int columnCount;
    int selectCount = 1;
    ArrayList<AlbumFile> checkedList;
    Action<ArrayList<AlbumFile>> resultAction;
    Action<String> cancelAction;

    MediaPicker(Context context, String directory, String... extensions) {
        this.context = context;
        this.directory = directory;
        this.extensions = Arrays.asList(extensions);
    }

    /** False leaves the file out (the video duration filter). */
    abstract boolean accept(File file);

    void pick() {
        final ArrayList<AlbumFile> result = new ArrayList<>();
        Set<String> paths = new LinkedHashSet<>();
        if (checkedList != null) {
            for (AlbumFile checked : checkedList) {
                if (checked.getPath() != null && new File(checked.getPath()).isFile()) {
                    paths.add(checked.getPath());
                }
            }
        }
        for (File file : found()) {
            paths.add(file.getAbsolutePath());
        }
        for (String path : paths) {
            if (result.size() >= selectCount) {
                break;
            }
            result.add(new AlbumFile(path));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!result.isEmpty()) {
                    if (resultAction != null) {
                        resultAction.onAction(result);
                    }
                } else if (cancelAction != null) {
                    cancelAction.onAction("no media found");
                }
            }
        });
    }

    private List<File> found() {
        List<File> folders = new ArrayList<>();
        folders.add(Environment.getExternalStoragePublicDirectory(directory));
        folders.add(context.getExternalFilesDir(directory));
        if (camera) {
            folders.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        }
        List<File> files = new ArrayList<>();
        for (File folder : folders) {
            collect(folder, files);
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return files;
    }

    private void collect(File folder, List<File> into) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, into);
            } else {
                String name = child.getName().toLowerCase(Locale.ROOT);
                String extension = name.substring(name.lastIndexOf('.') + 1);
                if (extensions.contains(extension) && accept(child)) {
                    into.add(child);
                }
            }
        }
    }
}
