package com.jalvobex.yishuproject.bean;

import java.util.Map;

/**
 * The result map the Alipay SDK hands back: resultStatus "9000" is paid, result the signed
 * answer to check on the server.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
