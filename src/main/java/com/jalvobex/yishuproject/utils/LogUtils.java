package com.jalvobex.yishuproject.utils;

import android.util.Log;

/**
 * Logcat under one tag for the whole app.
 */
public class LogUtils {

    private static final String TAG = "yishuproject";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
