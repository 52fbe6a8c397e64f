// Stand-in for Umeng common's DeviceConfig (com.umeng.umsdk:common, which fails to load under
// Robolectric): the device answers with no id and no MAC address, as a device that gives none.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public class DeviceConfig {

    public static String getDeviceIdForGeneral(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }
}
