package com.jalvobex.yishuproject.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a folder of the app's assets to external storage on a worker thread and reports the
 * outcome to a FileOperateCallback on the main thread.
 */
public class Common {

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    private static volatile Common instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FileOperateCallback callback;

    private Common(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Common getInstance(Context context) {
        if (instance == null) {
            synchronized (Common.class) {
                if (instance == null) {
                    instance = new Common(context);
                }
            }
        }
        return instance;
    }

    /**
     * Copies the asset path srcPath (a folder, copied with everything under it, or a single file)
     * to the folder sdPath under the external storage root. It returns at once; the outcome is
     * posted to the main thread, so a callback set right after this call still receives it.
     */
    public Common copyAssetsToSD(final String srcPath, final String sdPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    copy(context.getAssets(), srcPath, new File(Environment.getExternalStorageDirectory(), sdPath));
                    post(null);
                } catch (IOException e) {
                    post(e.toString());
                }
            }
        }).start();
        return this;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    private static void copy(AssetManager assets, String srcPath, File dest) throws IOException {
        String[] children = assets.list(srcPath);
        if (children != null && children.length > 0) {
            if (!dest.isDirectory() && !dest.mkdirs()) {
                throw new IOException("cannot create " + dest);
            }
            for (String child : children) {
                copy(assets, srcPath + "/" + child, new File(dest, child));
            }
            return;
        }
        // No children: a file, or no such asset, in which case open throws.
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = assets.open(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private void post(final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(error);
                }
            }
        });
    }
}
