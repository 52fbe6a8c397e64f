/*
 * A goods review: the reviewer as a UserInfoBean, plus the review's creation date and text, all as
 * received.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A review of a goods item.
 */
public class GoodsCommentBean implements Serializable {
    private UserInfoBean userInfo;
    private String createDate;
    private String commentText;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCommentText() {
        return commentText;
    }
}
