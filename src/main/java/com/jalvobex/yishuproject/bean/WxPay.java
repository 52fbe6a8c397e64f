/*
 * Carries the pay request fields as received: appid, machid, wxPayId, nonceStr, timeStamp and
 * sign, with getters only.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A WeChat pay request as the server signs it.
 */
public class WxPay implements Serializable {
    private String appid;
    private String machid;
    private String wxPayId;
    private String nonceStr;
    private String timeStamp;
    /**
     * Pass it on together with the other fields exactly as received; changing any of them would no
     * longer match this sign.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getMachid() {
        return machid;
    }

    public String getWxPayId() {
        return wxPayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
