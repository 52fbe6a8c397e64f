package com.jalvobex.yishuproject.utils;

/**
 * The list or screen a video was opened from, one constant per source.
 */
public  enum VideoType {

    /**
     * 宝贝详情
     */
    BAOBEIXIANGQING,
    /**
     * 赛事资料
     */
    SAISHIZILIAO,
    /**
     * 他的
     */
    TADE,
    /**
     * 搜索视频
     */
    SOUSUOSHIPIN,
    /**
     * 我的点赞
     */
    WODEDIANZAN,
    /**
     * 我的视频
     */
    WODESHIPIN,
    /**
     * 活动视频
     */
    HUODONGSHIPIN,
    /**
     * 评论通知视频
     */
    PINGLUNTONGZHI

}
