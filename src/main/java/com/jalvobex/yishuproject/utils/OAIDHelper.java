package com.jalvobex.yishuproject.utils;

import android.content.Context;

/**
 * Asks for the device's advertising ids (OAID and the like) and passes them to an AppIdsUpdater
 * as "key:value" lines. No device id service is bundled, so every request is answered as a device
 * without one answers: with no ids, i.e. an empty string.
 */
public class OAIDHelper {

    public interface AppIdsUpdater {
        /**
         * ids holds one "key:value" line per id, e.g. "OAID:abc"; it is empty when there are
         * none.
         */
        void onIdsValid(String ids);
    }

    private final AppIdsUpdater appIdsUpdater;

    public OAIDHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        if (appIdsUpdater != null) {
            appIdsUpdater.onIdsValid("");
        }
    }
}
