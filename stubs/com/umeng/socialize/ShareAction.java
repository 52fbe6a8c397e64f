// Stand-in for Umeng's share request (com.umeng.socialize.ShareAction). The real one hands the link
// to the WeChat, QQ or Weibo app, none of which is on this host: the stand-in records the share in
// the log (tag "UMShare") and reports onStart, then onResult, to the listener on the main thread;
// a share without a link reports onError instead.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final boolean hasLink = web != null && !TextUtils.isEmpty(web.getUrl());
        Log.i("UMShare", activity.getClass().getSimpleName() + " shares to " + platform + ": "
                + (web == null ? "nothing" : web.describe()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onStart(platform);
                if (hasLink) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, new IllegalArgumentException("no link to share"));
                }
            }
        });
    }
}
