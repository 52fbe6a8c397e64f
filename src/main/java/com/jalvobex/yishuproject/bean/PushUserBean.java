/*
 * Holds one push-message record as a mutable data object in which every field is read and written
 * only through its own getter and setter, with no validation, conversion or logic between them.
 * Nine fields are typed Object, so whatever is assigned comes back unchanged and callers must
 * check or cast it themselves. The class is Serializable with no declared serialVersionUID, so
 * Java computes the id from the class shape, and adding, removing or retyping a field changes it.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class PushUserBean implements Serializable {

    /**
     * Typed Object like the other Object fields, so a String, a number or null can all be stored
     * here. Equality or display code must not assume any one type.
     */
    private Object competitionId;
    private Object delFlag;
    private Object orderId;
    private Object signupBodyId;
    private Object babyInfoId;
    private String smsText;
    /**
     * pushType and isPush are primitive ints, so an instance that was never set reads 0, and that
     * cannot be told apart from an explicit 0.
     */
    private int pushType;
    /**
     * The create and update dates are plain Strings, and no format is checked or parsed here.
     * Sorting them as Strings gives date order only if every value uses the same zero-padded,
     * largest-unit-first layout.
     */
    private String createDate;
    private Object createBy;
    private Object updateBy;
    private String updateDate;
    private String remarks;
    private String sendUserInfoName;
    private String sendUserInfoHeadImgUrl;
    private Object pushId;
    private Object userPushToken;
    private int isPush;
    private String id;
    private String sendUserInfoId;
    private String userInfoId;
    private String videoId;

    /**
     * Reads a boolean field declared below these accessors, which Java allows anywhere in the
     * class body. As a primitive it stays false until a setter runs.
     */
    public boolean isUnReadMessageStatus() {
        return unReadMessageStatus;
    }

    public void setUnReadMessageStatus(boolean unReadMessageStatus) {
        this.unReadMessageStatus = unReadMessageStatus;
    }

    private boolean unReadMessageStatus;



    public String getSendUserInfoId() {
        return sendUserInfoId;
    }

    public void setSendUserInfoId(String sendUserInfoId) {
        this.sendUserInfoId = sendUserInfoId;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }



    public Object getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(Object competitionId) {
        this.competitionId = competitionId;
    }

    public Object getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Object delFlag) {
        this.delFlag = delFlag;
    }

    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public Object getSignupBodyId() {
        return signupBodyId;
    }

    public void setSignupBodyId(Object signupBodyId) {
        this.signupBodyId = signupBodyId;
    }

    public Object getBabyInfoId() {
        return babyInfoId;
    }

    public void setBabyInfoId(Object babyInfoId) {
        this.babyInfoId = babyInfoId;
    }

    public String getSmsText() {
        return smsText;
    }

    public void setSmsText(String smsText) {
        this.smsText = smsText;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSendUserInfoName() {
        return sendUserInfoName;
    }

    public void setSendUserInfoName(String sendUserInfoName) {
        this.sendUserInfoName = sendUserInfoName;
    }

    public String getSendUserInfoHeadImgUrl() {
        return sendUserInfoHeadImgUrl;
    }

    public void setSendUserInfoHeadImgUrl(String sendUserInfoHeadImgUrl) {
        this.sendUserInfoHeadImgUrl = sendUserInfoHeadImgUrl;
    }

    public Object getPushId() {
        return pushId;
    }

    public void setPushId(Object pushId) {
        this.pushId = pushId;
    }

    /**
     * Returns the stored Object as is, with no conversion to a String token.
     */
    public Object getUserPushToken() {
        return userPushToken;
    }

    public void setUserPushToken(Object userPushToken) {
        this.userPushToken = userPushToken;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    /**
     * The id is a String, while the other identifiers are Object, so it is the one identifier
     * callers can use without casting.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
