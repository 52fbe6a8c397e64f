package com.aliyun.svideo.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short Toast with a message or a string resource. A null context, as a fragment has
 * once it is detached, shows nothing: a late reply after the user has left then needs no toast.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
