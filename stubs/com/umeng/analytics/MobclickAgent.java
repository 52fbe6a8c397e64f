// Stand-in for Umeng analytics' event calls (com.umeng.analytics.MobclickAgent of com.umeng.umsdk:common).
// The served AAR's classes carry no stack map frames, so a JVM refuses to load them, and analytics is
// a service that is not rebuilt: each event goes to the log (tag "MobclickAgent") and nowhere else.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i("MobclickAgent", eventId + " " + map);
    }

    public static void onResume(Context context) {
        Log.i("MobclickAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("MobclickAgent", "pause " + context.getClass().getSimpleName());
    }
}
