// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask). Billing is not rebuilt:
// every payment answers unpaid, resultStatus "6001" (the user cancelled), with empty result.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.i("PayTask", "payment not made (billing stand-in): " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
