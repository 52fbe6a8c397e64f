/*
 * One page of goods together with the mall home banner adverts. Both lists are null when the
 * answer omits them.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of goods, with the mall home banners.
 */
public class HuoReShangPin implements Serializable {
    private List<GoodsBean> goodsPageList;
    /**
     * An int, so it reads 0 when the answer leaves it out.
     */
    private int intmaxPage;
    private List<SingleAdvert> mallHomeBannerAdvertList;

    public List<GoodsBean> getGoodsPageList() {
        return goodsPageList;
    }

    public int getIntmaxPage() {
        return intmaxPage;
    }

    public List<SingleAdvert> getMallHomeBannerAdvertList() {
        return mallHomeBannerAdvertList;
    }
}
