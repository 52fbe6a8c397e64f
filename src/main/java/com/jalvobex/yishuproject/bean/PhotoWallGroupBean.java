package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The photos or videos of a baby's wall under one timeline heading.
 */
public class PhotoWallGroupBean implements Serializable {
    private String timelineGroupName;
    private List<PhotoWallBean> babyAttachmentAppVOList;
    private List<VideoListBean> videoList;

    public String getTimelineGroupName() {
        return timelineGroupName;
    }

    public List<PhotoWallBean> getBabyAttachmentAppVOList() {
        return babyAttachmentAppVOList;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }
}
