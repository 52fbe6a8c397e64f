// Stand-in for Aliyun mobile push's receiver base class (com.alibaba.sdk.android.push.MessageReceiver).
// There is no push channel here: a broadcast with the action NOTIFICATION_OPENED and the extras
// "title", "summary" and "extraMap" (the push's own fields, as JSON) stands for the user opening a
// notification, and reaches onNotificationOpened.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    intent.getStringExtra("extraMap"));
        }
    }

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);
}
