package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * An after-sale request and the order it is about. statusId "0" is in progress, "-2" cancelled.
 */
public class AfterSaleBean implements Serializable {
    private OrderBean order;
    private String statusId;

    public OrderBean getOrder() {
        return order;
    }

    public String getStatusId() {
        return statusId;
    }
}
