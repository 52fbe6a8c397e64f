// Stand-in for Tencent UGCKit's phone-call watcher (com.tencent.qcloud.ugckit.utils.TelephonyUtil).
// This host has no telephone, so no call ever rings: the listener is kept while watching is on and
// is never called.
package com.tencent.qcloud.ugckit.utils;

public class TelephonyUtil {

    private static final TelephonyUtil INSTANCE = new TelephonyUtil();

    private OnTelephoneListener listener;
    private boolean listening;

    public static TelephonyUtil getInstance() {
        return INSTANCE;
    }

    public void setOnTelephoneListener(OnTelephoneListener listener) {
        this.listener = listener;
    }

    public void initPhoneListener() {
        listening = true;
    }

    public void uninitPhoneListener() {
        listening = false;
        listener = null;
    }

    public interface OnTelephoneListener {
        void onRinging();

        void onOffhook();

        void onIdle();
    }
}
