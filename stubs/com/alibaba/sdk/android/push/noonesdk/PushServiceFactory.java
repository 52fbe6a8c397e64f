// Stand-in for Aliyun mobile push's entry point (com.alibaba.sdk.android.push.noonesdk.PushServiceFactory).
// There is no push server here: the device's aliases are kept in memory, and every request answers
// success.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {
        private final Set<String> aliases = new LinkedHashSet<>();

        @Override
        public synchronized void removeAlias(String alias, CommonCallback callback) {
            aliases.remove(alias);
            if (callback != null) {
                callback.onSuccess("alias " + alias + " removed");
            }
        }
    };

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
