/*
 * Holds a video tag id and label with the same fields as VideoTagAppVO. The two are separate
 * types, and no conversion between them exists here.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class VideoTagBean implements Serializable {
    /**
     * videoTagId : 061bb84c62c14e2f807d46e07d3e5788
     * videoTagLabel : 带宝宝远行
     */

    private String videoTagId;
    private String videoTagLabel;

    public String getVideoTagId() {
        return videoTagId;
    }

    public void setVideoTagId(String videoTagId) {
        this.videoTagId = videoTagId;
    }

    public String getVideoTagLabel() {
        return videoTagLabel;
    }

    public void setVideoTagLabel(String videoTagLabel) {
        this.videoTagLabel = videoTagLabel;
    }
}
