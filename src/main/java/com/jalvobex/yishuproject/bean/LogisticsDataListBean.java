package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * One step of a parcel's way (WuLiuXInXi.logisticsDataList): when, and what happened.
 */
public class LogisticsDataListBean implements Serializable {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
