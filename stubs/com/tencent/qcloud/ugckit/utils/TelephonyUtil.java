// Stand-in for Tencent UGCKit's phone-call watcher (com.tencent.qcloud.ugckit.utils.TelephonyUtil).
// This host has no telephone, so no call ever rings and the listener is never called.
package com.tencent.qcloud.ugckit.utils;

public class TelephonyUtil {

    private static final TelephonyUtil INSTANCE = new TelephonyUtil();

    public static TelephonyUtil getInstance() {
        return INSTANCE;
    }

    public void setOnTelephoneListener(OnTelephoneListener listener) {
    }

    public void initPhoneListener() {
    }

    public void uninitPhoneListener() {
    }

    public interface OnTelephoneListener {
        void onRinging();

        void onOffhook();

        void onIdle();
    }
}
