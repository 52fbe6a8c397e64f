/*
 * Mutable, Serializable record of one sign-up: identifiers linking user, baby, video, competition,
 * city and province, plus payment details, scoring and audit fields. Every method is a plain
 * accessor that returns or replaces one field and reads no other, so there is no call order to
 * follow. Nothing keeps related values consistent, such as signupPrice with payPrice or
 * signUpNumber with signUpNumberStr. Fields typed Object accept any value and hand it back
 * unchanged, so callers must check the runtime type before casting.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class SignupBodyBean implements Serializable {


    private String delFlag;
    /**
     * Dates (createDate, signupDate, commentTime, updateDate) are Strings with no format checked,
     * while rankListDate and lastFractionDate are Object. Anything that compares or sorts them
     * must parse them first.
     */
    private String createDate;
    private String userInfoId;
    private String videoId;
    /**
     * ageGroup, instructorId, signUpNumber, examineStatus, videoDesc, rankList, rankListDate and
     * lastFractionDate are typed Object, so each may hold any reference or null. An unchecked cast
     * in calling code throws ClassCastException when the runtime type differs.
     */
    private Object ageGroup;
    /**
     * signUpNumberStr and signUpNumber are separate fields; setting one leaves the other
     * unchanged.
     */
    private String signUpNumberStr;
    /**
     * cityId, provinceId, payMode, status, thumbsNum and voteNum are ints that read 0 until set,
     * the same value a real zero would give.
     */
    private int cityId;
    private Object instructorId;
    private String id;
    private String babyId;
    private String signupDate;
    /**
     * Prices are Strings, so no rounding or currency arithmetic happens here. A caller combining
     * them must parse first: "9.90" + "0.10" concatenates to "9.900.10", while as BigDecimal they
     * sum to 10.00.
     */
    private String signupPrice;
    private String competitionId;
    private int payMode;
    private int provinceId;
    private String payPrice;
    private Object signUpNumber;
    private Object examineStatus;
    private String paySerialNumber;
    /**
     * No allowed range is enforced on status; setStatus stores any int.
     */
    private int status;
    private String payOrderNum;
    private Object videoDesc;
    private String videoUrl;
    private int thumbsNum;
    private String achievement;
    private String teacherScore;
    private String teacherComment;
    /**
     * rankList is Object here but int in SignupBabyInfoBean.
     */
    private Object rankList;
    private String commentTime;
    private Object rankListDate;
    private Object lastFractionDate;
    private String createBy;
    private String updateBy;
    private String updateDate;
    private String remarks;
    private String imgUrl;
    private int voteNum;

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

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    /**
     * Returns the stored Object unchanged, or null if setSignUpNumber was never called.
     */
    public Object getSignUpNumber() {
        return signUpNumber;
    }

    public void setSignUpNumber(Object signUpNumber) {
        this.signUpNumber = signUpNumber;
    }

    public Object getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(Object examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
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

    public Object getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(Object ageGroup) {
        this.ageGroup = ageGroup;
    }

    public String getSignUpNumberStr() {
        return signUpNumberStr;
    }

    public void setSignUpNumberStr(String signUpNumberStr) {
        this.signUpNumberStr = signUpNumberStr;
    }

    public Object getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(Object instructorId) {
        this.instructorId = instructorId;
    }


    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public String getSignupDate() {
        return signupDate;
    }

    public void setSignupDate(String signupDate) {
        this.signupDate = signupDate;
    }

    public String getSignupPrice() {
        return signupPrice;
    }

    public void setSignupPrice(String signupPrice) {
        this.signupPrice = signupPrice;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPaySerialNumber() {
        return paySerialNumber;
    }

    public void setPaySerialNumber(String paySerialNumber) {
        this.paySerialNumber = paySerialNumber;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public Object getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(Object videoDesc) {
        this.videoDesc = videoDesc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public int getThumbsNum() {
        return thumbsNum;
    }

    public void setThumbsNum(int thumbsNum) {
        this.thumbsNum = thumbsNum;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getTeacherScore() {
        return teacherScore;
    }

    public void setTeacherScore(String teacherScore) {
        this.teacherScore = teacherScore;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }


    /**
     * Because the return type is Object, callers must test with instanceof before using the value
     * as a number.
     */
    public Object getRankList() {
        return rankList;
    }

    public void setRankList(Object rankList) {
        this.rankList = rankList;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public Object getRankListDate() {
        return rankListDate;
    }

    public void setRankListDate(Object rankListDate) {
        this.rankListDate = rankListDate;
    }

    public Object getLastFractionDate() {
        return lastFractionDate;
    }

    public void setLastFractionDate(Object lastFractionDate) {
        this.lastFractionDate = lastFractionDate;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * id defaults to null, and nothing in this class generates or checks it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
