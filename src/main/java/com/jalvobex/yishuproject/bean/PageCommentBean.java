/*
 * Holds one page of video comments with a running total and paging numbers; each accessor just
 * stores or returns its value, so the class keeps no relation among them.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class PageCommentBean implements Serializable {

    /**
     * Kept apart from intmaxCount and from the size of commentList; none is derived from another,
     * so they can disagree.
     */
    private int totalCommentCount;//截止目前总的评论数量
    /**
     * A plain int that defaults to 0, and a page size of 0 is stored without complaint.
     */
    private int intpageSize;
    private int intcurrentPage;
    /**
     * Null until set, and the getter returns the stored list itself, not a copy.
     */
    private List<VideoCommentBean> commentList;
    private int intmaxPage;
    private int intmaxCount;

    public int getTotalCommentCount() {
        return totalCommentCount;
    }

    public void setTotalCommentCount(int totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    public int getIntpageSize() {
        return intpageSize;
    }

    public void setIntpageSize(int intpageSize) {
        this.intpageSize = intpageSize;
    }

    public int getIntcurrentPage() {
        return intcurrentPage;
    }

    public void setIntcurrentPage(int intcurrentPage) {
        this.intcurrentPage = intcurrentPage;
    }

    public List<VideoCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<VideoCommentBean> commentList) {
        this.commentList = commentList;
    }

    public int getIntmaxPage() {
        return intmaxPage;
    }

    public void setIntmaxPage(int intmaxPage) {
        this.intmaxPage = intmaxPage;
    }

    public int getIntmaxCount() {
        return intmaxCount;
    }

    public void setIntmaxCount(int intmaxCount) {
        this.intmaxCount = intmaxCount;
    }
}
