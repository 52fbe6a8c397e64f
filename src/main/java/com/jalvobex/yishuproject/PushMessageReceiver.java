package com.jalvobex.yishuproject;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;

import org.json.JSONObject;

/**
 * Gets the push notifications the user opens and hands their key ("key" among the push's fields,
 * with the id it concerns in "keyId") to PushManager.pushStart, which opens its screen.
 */
public class PushMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        try {
            JSONObject extras = new JSONObject(extraMap);
            PushManager.pushStart(extras.optInt("key"), extras.optString("keyId"), context);
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
    }
}
