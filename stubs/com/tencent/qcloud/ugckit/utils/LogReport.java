// Stand-in for Tencent UGCKit's play-quality reporter (com.tencent.qcloud.ugckit.utils.LogReport):
// there is no report server, so the reports go to android.util.Log.
package com.tencent.qcloud.ugckit.utils;

import android.util.Log;

public class LogReport {

    private static final String TAG = "LogReport";
    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void reportVodPlaySucc(int event) {
        Log.i(TAG, "vod play success, event " + event);
    }

    public void reportVodPlayFail(int event) {
        Log.i(TAG, "vod play failure, event " + event);
    }
}
