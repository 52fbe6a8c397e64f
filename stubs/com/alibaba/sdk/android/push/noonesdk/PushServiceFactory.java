// Stand-in for Aliyun mobile push's entry point (com.alibaba.sdk.android.push.noonesdk.PushServiceFactory).
// There is no push server here: the device's aliases are kept in memory, and every request answers
// success, except that an alias is added only once the device has registered, as with the service.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {
        private final Set<String> aliases = new LinkedHashSet<>();
        private boolean registered;

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            registered = true;
            if (callback != null) {
                callback.onSuccess("registered");
            }
        }

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            if (!registered) {
                if (callback != null) {
                    callback.onFailed("not_registered", "the device is not registered");
                }
                return;
            }
            aliases.add(alias);
            if (callback != null) {
                callback.onSuccess("alias " + alias + " added");
            }
        }

        @Override
        public synchronized void removeAlias(String alias, CommonCallback callback) {
            aliases.remove(alias);
            if (callback != null) {
                callback.onSuccess("alias " + alias + " removed");
            }
        }

        /** Answers the aliases, comma-separated. */
        @Override
        public synchronized void listAliases(CommonCallback callback) {
            callback.onSuccess(String.join(",", aliases));
        }
    };

    /** The service needs nothing set up here. */
    public static void init(Context applicationContext) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
