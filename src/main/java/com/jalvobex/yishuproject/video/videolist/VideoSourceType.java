package com.jalvobex.yishuproject.video.videolist;

/**
 * 媒体资源类型
 *
 */
public enum VideoSourceType {
    /**
     * Reordering these constants changes their ordinal values.
     */
    TYPE_URL,//url地址数据源
    TYPE_STS,//Sts鉴权数据源
    TYPE_LIVE,//直播类型
    /**
     * 错误视频，不显示
     */
    TYPE_ERROR_NOT_SHOW
}
