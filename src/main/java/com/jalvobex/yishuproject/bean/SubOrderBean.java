/*
 * Holds one goods line of an order: the waysPurchasing code, the image, the name, and the price,
 * points and quantity as text.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A goods line of an order. waysPurchasing: 1 cash, 2 points, 3 both.
 */
public class SubOrderBean implements Serializable {
    /**
     * A double that holds the whole-number codes 1 to 3; these are exact in a double, so ==
     * against 1, 2 or 3 works, and 0 means the field was never set.
     */
    private double waysPurchasing;
    private String goodsImageUrl;
    private String goodsName;
    private String goodsPrice;
    private String goodsIntegra;
    private String goodsNum;

    public double getWaysPurchasing() {
        return waysPurchasing;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsIntegra() {
        return goodsIntegra;
    }

    public String getGoodsNum() {
        return goodsNum;
    }
}
