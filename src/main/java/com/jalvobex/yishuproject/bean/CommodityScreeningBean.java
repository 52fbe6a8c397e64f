/*
 * Groups a list of PriceLbleBean ranges, a list of CategoriesBean entries and a single picture
 * address string, each stored and returned as given. The lists are held by reference, so a caller
 * changing a returned list changes the bean. Unset lists are null rather than empty.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class CommodityScreeningBean implements Serializable {
    private List<PriceLbleBean> integralRangeList;
    private List<CategoriesBean> goodsPrimaryTypeList;
    private String mallHomePageTopPic;

    public List<PriceLbleBean> getIntegralRangeList() {
        return integralRangeList;
    }

    public void setIntegralRangeList(List<PriceLbleBean> integralRangeList) {
        this.integralRangeList = integralRangeList;
    }

    public List<CategoriesBean> getGoodsPrimaryTypeList() {
        return goodsPrimaryTypeList;
    }

    public void setGoodsPrimaryTypeList(List<CategoriesBean> goodsPrimaryTypeList) {
        this.goodsPrimaryTypeList = goodsPrimaryTypeList;
    }

    public String getMallHomePageTopPic() {
        return mallHomePageTopPic;
    }

    public void setMallHomePageTopPic(String mallHomePageTopPic) {
        this.mallHomePageTopPic = mallHomePageTopPic;
    }
}
