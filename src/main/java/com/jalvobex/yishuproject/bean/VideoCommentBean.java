/*
 * Serializable pairing of one first-level comment with a list of second-level comments, each
 * accessed through a plain getter and setter; both read null until set.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class VideoCommentBean implements Serializable {

    private CommentDataBean videoFirstLevelComment;
    private List<CommentDataBean> videoSecondLevelCommentList;

    public CommentDataBean getVideoFirstLevelComment() {
        return videoFirstLevelComment;
    }

    public void setVideoFirstLevelComment(CommentDataBean videoFirstLevelComment) {
        this.videoFirstLevelComment = videoFirstLevelComment;
    }

    public List<CommentDataBean> getVideoSecondLevelCommentList() {
        return videoSecondLevelCommentList;
    }

    /**
     * The setter keeps the caller's list itself, so later additions to that list show through the
     * getter.
     */
    public void setVideoSecondLevelCommentList(List<CommentDataBean> videoSecondLevelCommentList) {
        this.videoSecondLevelCommentList = videoSecondLevelCommentList;
    }

}
