// Stand-in for Aliyun mobile push's service (com.alibaba.sdk.android.push.CloudPushService); see
// noonesdk.PushServiceFactory.
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    void removeAlias(String alias, CommonCallback callback);
}
