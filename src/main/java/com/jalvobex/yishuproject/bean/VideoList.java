package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of videos, with the competition they belong to where there is one.
 */
public class VideoList implements Serializable {
    private List<VideoListBean> videoList;
    private CompetitionBean competition;
    private int intmaxPage;

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public CompetitionBean getCompetition() {
        return competition;
    }

    public int getIntmaxPage() {
        return intmaxPage;
    }
}
