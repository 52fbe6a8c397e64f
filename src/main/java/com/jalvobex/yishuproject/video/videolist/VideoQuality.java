/*
 * Names three video quality levels, each carrying a short code string that getValue returns to
 * callers.
 */
package com.jalvobex.yishuproject.video.videolist;

/**
 * 视频画质
 */
public enum VideoQuality {
    /**
     * 默认画质
     */
    DEFAULT("OD"),
    /**
     * 下载画质
     */
    DOWNLOAD("LD"),
    /**
     * 播放画质
     */
    PLAY("FD");

    private String mValue;
    //构造器默认也只能是private, 从而保证构造函数只能在内部使用
    VideoQuality(String value) {
        mValue = value;
    }

    public String getValue(){
        return mValue;
    }
}
