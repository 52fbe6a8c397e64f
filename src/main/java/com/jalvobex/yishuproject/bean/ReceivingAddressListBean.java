/*
 * Holds one saved address: the consignee's name and mobile, three region names, the address text
 * and the isDefault marker.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A receiving address.
 */
public class ReceivingAddressListBean implements Serializable {
    private String id;
    /**
     * 1 for the default address.
     */
    private int isDefault;
    private String consigneeName;
    private String consigneeMobile;
    /**
     * The three region levels come as names only; this class carries no region ids alongside them.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;

    public String getId() {
        return id;
    }

    /**
     * An int rather than a boolean: compare it with 1; any other value, including 0 when absent,
     * means not the default.
     */
    public int getIsDefault() {
        return isDefault;
    }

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
