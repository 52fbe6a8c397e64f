package com.aliyun.svideo.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short Toast with a message or a string resource.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
