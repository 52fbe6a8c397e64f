/*
 * One page of fans as FansListBean entries plus intmaxPage, which stays 0 when the data never sets
 * it.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a user's fans.
 */
public class WoDeFenSi implements Serializable {
    private List<FansListBean> fansList;
    private int intmaxPage;

    public List<FansListBean> getFansList() {
        return fansList;
    }

    public int getIntmaxPage() {
        return intmaxPage;
    }
}
