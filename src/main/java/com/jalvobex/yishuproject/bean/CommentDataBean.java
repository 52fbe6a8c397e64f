/*
 * Holds one comment record as plain mutable state: identifiers, text, author display data, reply
 * and parent links, mention data and flags. Each value is read and written only through its own
 * getter and setter. No method validates, derives or cross-checks any value, so a pairing such as
 * a reply id and that reply user's nickname holds only if whoever fills the bean sets both.
 * Serializable lets it go through Java object serialization, which succeeds only if the
 * AtCustomerInfo elements and the list implementation are serializable as well.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it and makes previously serialized instances unreadable.
 */
public class CommentDataBean implements Serializable {
    /**
     * id : 评论id
     * userHeadPhoto : 评论用户头像
     * userNikeName : 评论用户昵称
     * videoId : 作品Id
     * commentText : 评论内容
     * createDate : 创建时间
     * statu : 试试数量,用户点击了多少次汪币
     */

    private int alyExamineStatus;
    /**
     * This single mention id sits alongside atCustomerInfoList, but the bean does not keep the two
     * in step, so either can be set without the other.
     */
    private String atUserInfoId;

    /**
     * String fields are null until set, and getters return them unchanged, so callers must handle
     * null and empty text themselves.
     */
    private String id;
    private String userHeadPhoto;
    private String userNikeName;
    private String videoId;
    private String userInfoId;
    private String commentText;
    /**
     * Kept as raw text; nothing here parses it or checks its date format.
     */
    private String createDate;
    private int statu;

    private int commentLevel;
    private String parentCommentId;
    private String parentCommentUserId;
    private String replyCommentId;
    private String replyCommentUserId;
    private String replyCommentUserNickName;
    private String replyCommentUserHeadPhoto;

    /**
     * The getter and setter share this exact list reference, so adding to or clearing a list a
     * caller got back changes the bean's contents. Setting null leaves the getter returning null.
     */
    private List<AtCustomerInfo> atCustomerInfoList;

    public List<AtCustomerInfo> getAtCustomerInfoList() {
        return atCustomerInfoList;
    }

    public void setAtCustomerInfoList(List<AtCustomerInfo> atCustomerInfoList) {
        this.atCustomerInfoList = atCustomerInfoList;
    }

    private int isAuthor;

    public String getReplyCommentUserNickName() {
        return replyCommentUserNickName;
    }

    public void setReplyCommentUserNickName(String replyCommentUserNickName) {
        this.replyCommentUserNickName = replyCommentUserNickName;
    }

    public String getReplyCommentUserHeadPhoto() {
        return replyCommentUserHeadPhoto;
    }

    public void setReplyCommentUserHeadPhoto(String replyCommentUserHeadPhoto) {
        this.replyCommentUserHeadPhoto = replyCommentUserHeadPhoto;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserHeadPhoto() {
        return userHeadPhoto;
    }

    public void setUserHeadPhoto(String userHeadPhoto) {
        this.userHeadPhoto = userHeadPhoto;
    }

    public String getUserNikeName() {
        return userNikeName;
    }

    public void setUserNikeName(String userNikeName) {
        this.userNikeName = userNikeName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public int getAlyExamineStatus() {
        return alyExamineStatus;
    }

    public void setAlyExamineStatus(int alyExamineStatus) {
        this.alyExamineStatus = alyExamineStatus;
    }

    public String getAtUserInfoId() {
        return atUserInfoId;
    }

    public void setAtUserInfoId(String atUserInfoId) {
        this.atUserInfoId = atUserInfoId;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getParentCommentUserId() {
        return parentCommentUserId;
    }

    public void setParentCommentUserId(String parentCommentUserId) {
        this.parentCommentUserId = parentCommentUserId;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getReplyCommentUserId() {
        return replyCommentUserId;
    }

    public void setReplyCommentUserId(String replyCommentUserId) {
        this.replyCommentUserId = replyCommentUserId;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }
}
