/*
 * Serializable record that links a user, a competition and a baby, with advert, donation,
 * certificate, payment, scoring and ranking fields. The typed fields (booleans, ints, Strings,
 * UserGoodsCertificate, SingleAdvert) are read with a known type. The many Object fields keep
 * whatever value is set, with no conversion, so a caller must check the runtime type before
 * casting. Each accessor reads or writes exactly one field and validates nothing. Primitive fields
 * start at false or 0, and reference fields start at null.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class BaoMingJieGuo implements Serializable {
    /**
     * Defaults to false, and nothing here links it to singleAdvert, which may be set or null
     * either way.
     */
    private boolean enableAdvert;
    private SingleAdvert singleAdvert;
    /**
     * Stored apart from defaultGoodsId; no code here requires a goods id when this flag is true.
     */
    private boolean supportContinueDonate;
    private String defaultGoodsId;
    /**
     * Starts null; its getter and setter use the same UserGoodsCertificate type as the field.
     */
    private UserGoodsCertificate userActivityCertificateVO;
    /**
     * From here on, the Object-typed fields accept any value, so reading one as a number or a
     * string needs an instanceof check first.
     */
    private Object examineStatus;
    /**
     * A primitive int, so an unset pay mode reads as 0, not null.
     */
    private int payMode;
    private Object delFlag;
    private Object remarks;
    /**
     * userInfoId, competitionId, babyId, ageGroup and instructorId are the String fields in this
     * group; each starts null.
     */
    private String userInfoId;
    private String competitionId;
    private String babyId;
    private String ageGroup;
    private String instructorId;
    /**
     * video, videoUrl, videoDesc, imgUrl and videoId are all Object, so each must be type-checked
     * before being used as a string address.
     */
    private Object video;
    private Object videoUrl;
    private Object videoDesc;
    private Object imgUrl;
    private Object voteNum;
    private Object provinceId;
    private Object cityId;
    /**
     * signupPrice and payPrice are Object, so no numeric type or rounding is fixed here; check
     * their types before comparing them.
     */
    private Object signupPrice;
    private Object payPrice;
    private String id;
    private Object createBy;
    private Object createDate;
    private Object updateBy;
    private Object updateDate;
    private Object signupDate;
    private Object payStatus;
    private Object paySerialNumber;
    private Object payOrderNum;
    /**
     * charge, status and signUpNumber are ints that default to 0, while the Object fields around
     * them default to null.
     */
    private int charge;
    private int status;
    /**
     * achievement, teacherScore and teacherComment start null and are stored without any
     * conversion.
     */
    private Object achievement;
    private Object teacherScore;
    private Object teacherComment;
    private Object thumbsNum;
    private Object lastFractionDate;
    private Object rankList;
    private Object commentTime;
    private Object rankListDate;
    /**
     * signUpNumber is an int and signUpNumberStr is an Object; they are stored separately, and
     * nothing here keeps them in step.
     */
    private int signUpNumber;
    private Object signUpNumberStr;
    /**
     * Typed as Object here, unlike the CompetitionBean in BaoBeiXiangQing, so it must be cast
     * before use.
     */
    private Object competition;
    private Object videoId;

    /**
     * Each getter and setter pair below touches exactly one field, and no accessor reads another
     * field, so the order of calls does not matter.
     */
    public boolean isEnableAdvert() {
        return enableAdvert;
    }

    public void setEnableAdvert(boolean enableAdvert) {
        this.enableAdvert = enableAdvert;
    }

    public SingleAdvert getSingleAdvert() {
        return singleAdvert;
    }

    public void setSingleAdvert(SingleAdvert singleAdvert) {
        this.singleAdvert = singleAdvert;
    }

    public boolean isSupportContinueDonate() {
        return supportContinueDonate;
    }

    public void setSupportContinueDonate(boolean supportContinueDonate) {
        this.supportContinueDonate = supportContinueDonate;
    }

    public String getDefaultGoodsId() {
        return defaultGoodsId;
    }

    public void setDefaultGoodsId(String defaultGoodsId) {
        this.defaultGoodsId = defaultGoodsId;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this record.
     */
    public UserGoodsCertificate getUserActivityCertificateVO() {
        return userActivityCertificateVO;
    }

    public void setUserActivityCertificateVO(UserGoodsCertificate userActivityCertificateVO) {
        this.userActivityCertificateVO = userActivityCertificateVO;
    }

    /**
     * Returns whatever was stored, possibly null; callers cast according to the runtime type.
     */
    public Object getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(Object examineStatus) {
        this.examineStatus = examineStatus;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from an explicit 0.
     */
    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public Object getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Object delFlag) {
        this.delFlag = delFlag;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public Object getVideoId() {
        return videoId;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }

    public Object getCityId() {
        return cityId;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    public Object getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Object provinceId) {
        this.provinceId = provinceId;
    }

    public Object getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Object payStatus) {
        this.payStatus = payStatus;
    }

    public Object getSignupPrice() {
        return signupPrice;
    }

    public void setSignupPrice(Object signupPrice) {
        this.signupPrice = signupPrice;
    }

    /**
     * Reads the int count; signUpNumberStr has its own accessor and is not derived from this
     * value.
     */
    public int getSignUpNumber() {
        return signUpNumber;
    }

    public void setSignUpNumber(int signUpNumber) {
        this.signUpNumber = signUpNumber;
    }

    /**
     * Returns the Object as it was set; it is never formatted from signUpNumber here, so the two
     * can disagree.
     */
    public Object getSignUpNumberStr() {
        return signUpNumberStr;
    }

    public void setSignUpNumberStr(Object signUpNumberStr) {
        this.signUpNumberStr = signUpNumberStr;
    }



    /**
     * createDate, updateDate, signupDate and the other date fields are Object, so their format
     * depends on whatever set them.
     */
    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }


    public Object getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(Object videoUrl) {
        this.videoUrl = videoUrl;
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

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }



    public Object getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(Object payPrice) {
        this.payPrice = payPrice;
    }

    /**
     * Returns an Object; a caller that expects a competition bean must check its type and cast it.
     */
    public Object getCompetition() {
        return competition;
    }

    public void setCompetition(Object competition) {
        this.competition = competition;
    }

    /**
     * Returns the raw Object; video and videoId are separate fields, so setting one leaves the
     * other unchanged.
     */
    public Object getVideo() {
        return video;
    }

    public void setVideo(Object video) {
        this.video = video;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public Object getSignupDate() {
        return signupDate;
    }

    public void setSignupDate(Object signupDate) {
        this.signupDate = signupDate;
    }

    public Object getPaySerialNumber() {
        return paySerialNumber;
    }

    public void setPaySerialNumber(Object paySerialNumber) {
        this.paySerialNumber = paySerialNumber;
    }

    public Object getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(Object payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public Object getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(Object imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Object getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(Object videoDesc) {
        this.videoDesc = videoDesc;
    }

    public Object getVoteNum() {
        return voteNum;
    }

    /**
     * voteNum and thumbsNum are Object counts, so adding to them needs a cast to a numeric type
     * first.
     */
    public void setVoteNum(Object voteNum) {
        this.voteNum = voteNum;
    }

    public Object getThumbsNum() {
        return thumbsNum;
    }

    public void setThumbsNum(Object thumbsNum) {
        this.thumbsNum = thumbsNum;
    }

    public Object getAchievement() {
        return achievement;
    }

    public void setAchievement(Object achievement) {
        this.achievement = achievement;
    }

    public Object getTeacherScore() {
        return teacherScore;
    }

    public void setTeacherScore(Object teacherScore) {
        this.teacherScore = teacherScore;
    }

    public Object getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(Object teacherComment) {
        this.teacherComment = teacherComment;
    }

    /**
     * rankList is an Object here, while BabyRankBean stores rankList as an int.
     */
    public Object getRankList() {
        return rankList;
    }

    public void setRankList(Object rankList) {
        this.rankList = rankList;
    }

    public Object getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(Object commentTime) {
        this.commentTime = commentTime;
    }

    public Object getRankListDate() {
        return rankListDate;
    }

    public void setRankListDate(Object rankListDate) {
        this.rankListDate = rankListDate;
    }

    /**
     * Stored as an Object like the other date fields; no ordering between the dates is checked.
     */
    public Object getLastFractionDate() {
        return lastFractionDate;
    }

    public void setLastFractionDate(Object lastFractionDate) {
        this.lastFractionDate = lastFractionDate;
    }

    /**
     * id has no default and is not checked for duplicates or blanks; it holds whatever was last
     * set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * status is an int that starts at 0; the setter stores any value without range checks.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
