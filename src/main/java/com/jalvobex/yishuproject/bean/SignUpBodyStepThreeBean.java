/*
 * Holds the payment options for the third sign-up step as a price and three boolean switches, with
 * no logic beyond getters and setters.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class SignUpBodyStepThreeBean implements Serializable {
    /**
     * The price is a String here, while the step-one and step-two beans keep their charge as an
     * int of smallest units. This class does no conversion between the two forms.
     */
    private String chargePrice;
    private boolean supportAliPay;//是否支持支付宝
    private boolean supportWxPay;//是否支持微信
    private boolean supportOrderDiscount;// true  false  是否支看名额抵扣

    public String getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(String chargePrice) {
        this.chargePrice = chargePrice;
    }

    public boolean isSupportAliPay() {
        return supportAliPay;
    }

    public void setSupportAliPay(boolean supportAliPay) {
        this.supportAliPay = supportAliPay;
    }

    public boolean isSupportWxPay() {
        return supportWxPay;
    }

    public void setSupportWxPay(boolean supportWxPay) {
        this.supportWxPay = supportWxPay;
    }

    public boolean isSupportOrderDiscount() {
        return supportOrderDiscount;
    }

    public void setSupportOrderDiscount(boolean supportOrderDiscount) {
        this.supportOrderDiscount = supportOrderDiscount;
    }
}
