/*
 * Holds one video tag as an id and a display label. This type fills VideoListBean's videoTagList,
 * and it is Serializable so the list can be serialized along with that bean.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class VideoTagAppVO implements Serializable {
    /**
     * videoTagId : 2b4b4575b151d2eebd511128bea857a2
     * videoTagLabel : 甜美可爱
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
