package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order. orderStatus and isEvaluate are codes the order list tells apart.
 */
public class OrderBean implements Serializable {
    private List<SubOrderBean> subOrderList;
    private String orderNum;
    private String orderPrice;
    private String orderIntegral;
    private int orderStatus;
    private int isEvaluate;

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
}
