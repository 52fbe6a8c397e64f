package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A receiving address.
 */
public class ReceivingAddressListBean implements Serializable {
    private String consigneeName;
    private String consigneeMobile;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }
}
