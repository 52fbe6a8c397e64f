package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * One step of a parcel's way (WuLiuXInXi.logisticsDataList).
 */
public class LogisticsDataListBean implements Serializable {
}
