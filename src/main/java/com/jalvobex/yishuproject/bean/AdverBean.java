package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * The advert caption shown on an advert page of the video feed (VideoListBean.adver).
 */
public class AdverBean implements Serializable {
    private String adverName;
    private String describ;

    public String getAdverName() {
        return adverName;
    }

    public String getDescrib() {
        return describ;
    }
}
