package com.jalvobex.yishuproject;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The app's Application. It keeps the values that screens share: the activity in front (dialogs
 * started from a network answer attach to it), the device's OAID, and the counters that decide
 * when the video feed shows its floating advert.
 */
public class MyAppLication extends Application {
    /**
     * The activity last created or resumed; null once it is destroyed.
     */
    public static Activity currentActivity;
    public static String oaid;
    public static String oaid_md5;
    /**
     * Videos slid past since the floating advert last showed; at rnum the feed asks for it.
     */
    public static int slideCount;
    public static int rnum;
    public static boolean isShowFloating;
    public static boolean showFloating;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}
