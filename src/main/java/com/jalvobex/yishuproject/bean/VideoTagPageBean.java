package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The video tags offered before shooting, and a tips picture.
 */
public class VideoTagPageBean implements Serializable {
    private List<VideoTagBean> videoTagList;
    private String videoTagUseTipsPicUrl;

    public List<VideoTagBean> getVideoTagList() {
        return videoTagList;
    }

    public String getVideoTagUseTipsPicUrl() {
        return videoTagUseTipsPicUrl;
    }
}
