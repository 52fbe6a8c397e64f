package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * An after-sale request and the order it is about. statusId "0" is in progress, "-2" cancelled;
 * result and dealDate tell how and when it was handled.
 */
public class AfterSaleBean implements Serializable {
    private String id;
    private OrderBean order;
    private String statusId;
    private String reason;
    private String result;
    private String dealDate;

    public String getId() {
        return id;
    }

    public OrderBean getOrder() {
        return order;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getReason() {
        return reason;
    }

    public String getResult() {
        return result;
    }

    public String getDealDate() {
        return dealDate;
    }
}
