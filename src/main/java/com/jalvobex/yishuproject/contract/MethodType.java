package com.jalvobex.yishuproject.contract;

/**
 * 方法类型枚举
 */
public enum  MethodType {
    /**
     * Distinguishes a first content fetch from loading a further page.
     */
    ZONGYI_GETDATA,//获取综艺内容数据
    ZONGYI_LOADMORE//加载更多综艺内容
}
