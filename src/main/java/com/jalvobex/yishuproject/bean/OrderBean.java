/*
 * Holds an order as read from data: its goods lines, number, price and points totals, two int
 * codes, three dates and the consignee's name, mobile and address, with getters only.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order. orderStatus and isEvaluate are codes the order list tells apart.
 */
public class OrderBean implements Serializable {
    private String id;
    /**
     * Each element is one goods line; null when the data carries none.
     */
    private List<SubOrderBean> subOrderList;
    private String orderNum;
    /**
     * Totals are kept as text, so any sum or comparison needs parsing first.
     */
    private String orderPrice;
    private String orderIntegral;
    private int orderStatus;
    private int isEvaluate;
    /**
     * Dates stay as the text received; nothing here parses them, so their format is whatever the
     * data sends.
     */
    private String createDate;
    private String payDate;
    private String deliverDate;
    private String consigneeName;
    private String consigneeMobile;
    private String address;

    public String getId() {
        return id;
    }

    public List<SubOrderBean> getSubOrderList() {
        return subOrderList;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderIntegral() {
        return orderIntegral;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getDeliverDate() {
        return deliverDate;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getAddress() {
        return address;
    }
}
