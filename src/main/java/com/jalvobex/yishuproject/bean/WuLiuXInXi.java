/*
 * Wraps a list of LogisticsDataListBean entries. The getter returns the stored list itself, which
 * stays null until setLogisticsDataList is called.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class WuLiuXInXi implements Serializable {
    private List<LogisticsDataListBean> logisticsDataList;

    public List<LogisticsDataListBean> getLogisticsDataList() {
        return logisticsDataList;
    }

    public void setLogisticsDataList(List<LogisticsDataListBean> logisticsDataList) {
        this.logisticsDataList = logisticsDataList;
    }
}
