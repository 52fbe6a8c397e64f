package com.jalvobex.yishuproject;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * The app's Application. It registers the device with the push service, and keeps the values that
 * screens share: the activity in front (dialogs started from a network answer attach to it), the
 * device's OAID, and the counters that decide when the video feed shows its floating advert.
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

    /**
     * Addresses pushes for the user (alias: the user's id, HxId) to this device.
     */
    public static void addAlias(final String alias) {
        PushServiceFactory.getCloudPushService().addAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i("alias", "add alias " + alias + " success\n");
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Log.i("alias", "add alias " + alias + " failed.errorCode: " + errorCode + ", errorMsg:" + errorMsg + "\n");
            }
        });
    }

    /**
     * Stops addressing the user's pushes (alias: the user's id, HxId) to this device.
     */
    public static void removeAlias(final String alias) {
        PushServiceFactory.getCloudPushService().removeAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i("alias", "remove alias " + alias + " success\n");
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Log.i("alias", "remove alias " + alias + " failed.errorCode: " + errorCode + ", errorMsg:" + errorMsg + "\n");
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PushServiceFactory.init(this);
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i("push", "register success: " + s);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Log.i("push", "register failed.errorCode: " + errorCode + ", errorMsg:" + errorMsg);
            }
        });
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
