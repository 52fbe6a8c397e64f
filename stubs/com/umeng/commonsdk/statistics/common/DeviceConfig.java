// Stand-in for Umeng's device identifiers (com.umeng.commonsdk.statistics.common.DeviceConfig of
// com.umeng.umsdk:common, whose classes a JVM refuses to load: they carry no stack map frames). The
// device id is Android's ANDROID_ID; the MAC address, which Android hides from apps, is unknown (null).
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    public static String getDeviceIdForGeneral(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        return null;
    }
}
