package com.jalvobex.yishuproject.utils;

import android.content.Context;

import java.io.File;

/**
 * Prepares a picked video for upload.
 */
public class FileUtils {

    public interface UploadSuccess {
        /**
         * Receives the path of the file to upload, or "" when there is nothing to upload.
         */
        void success(String path);
    }

    /**
     * Hands back the video's own path when it names a readable, non-empty file, and "" otherwise.
     * No video encoder is bundled, so the file is sent as it is, without compression. The answer
     * comes at once, on the calling thread.
     */
    public static void upLoadVideo(Context context, String path, UploadSuccess uploadSuccess) {
        File file = path == null ? null : new File(path);
        if (file != null && file.isFile() && file.canRead() && file.length() > 0) {
            uploadSuccess.success(file.getAbsolutePath());
        } else {
            uploadSuccess.success("");
        }
    }
}
