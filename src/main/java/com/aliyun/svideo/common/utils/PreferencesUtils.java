package com.aliyun.svideo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (login token, nickname, city, first-run flags, search history), kept in
 * one SharedPreferences file. A missing string reads as null (or the given default), a missing flag
 * as false.
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "yishu_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }
}
