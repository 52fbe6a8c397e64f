/*
 * Mutable, Serializable record of one certificate: ids linking user, activity, goods, order and
 * sign-up, display text, picture URLs with matching show flags, and donation figures. Each method
 * returns or replaces a single field without touching another. Nothing keeps, for example,
 * enableShowCombinedPicture in step with combinedPicture being non-null, so a reader has to check
 * both. The four Boolean fields are wrapper objects that read null until set.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class UserGoodsCertificate implements Serializable {
    /**
     * createCertificateDate and obtainCertificationFormatDate are kept as Strings; no date format
     * is parsed or checked here.
     */
    private String createCertificateDate;
    private String activityId;
    /**
     * uid and userInfoId are two separate String fields, each with its own pair; nothing links
     * their values.
     */
    private String uid;
    private String signUpBodyId;
    /**
     * invalidCertification and the three enableShow flags are Boolean, not boolean, so each can be
     * true, false or null. Writing if (cert.getInvalidCertification()) unboxes and throws
     * NullPointerException on null, while Boolean.TRUE.equals(...) treats null as false.
     */
    private Boolean invalidCertification;
    private String leapfrogPic;
    private String cooperationAgencyPic;
    private String combinedPicture;
    /**
     * Each enableShow flag pairs by name with a picture field (leapfrogPic, cooperationAgencyPic,
     * combinedPicture), but each setter changes only one side of its pair.
     */
    private Boolean enableShowLeapfrogPic;
    private Boolean enableShowCooperationAgencyPic;
    private Boolean enableShowCombinedPicture;
    /**
     * templateType, donationType and donationCount are ints that read 0 until set; any value,
     * including a negative one, is stored as given.
     */
    private int templateType;
    /**
     * userCertificateNumber is a String, so leading zeros survive: "000123" stays six characters,
     * where an int would hold 123.
     */
    private String userCertificateNumber;
    private String userInfoId;
    private String nickname;
    private String goodsName;
    private int donationType;
    private int donationCount;
    private String donationOrganization;
    private String certificateAuthority;
    private String officialSealPic;
    private String honoraryTitle;
    private String goodsId;
    private String orderId;
    private String obtainCertificationFormatDate;
    /**
     * certificatePictureUrl is separate from the combined, leapfrog and cooperation agency picture
     * fields and has no show flag of its own.
     */
    private String certificatePictureUrl;

    /**
     * The accessors are not declared in field order; certificatePictureUrl's pair sits between
     * createCertificateDate's getter and setter. Declaration order does not affect behaviour.
     */
    public String getCreateCertificateDate() {
        return createCertificateDate;
    }

    public String getCertificatePictureUrl() {
        return certificatePictureUrl;
    }

    public void setCertificatePictureUrl(String certificatePictureUrl) {
        this.certificatePictureUrl = certificatePictureUrl;
    }

    public void setCreateCertificateDate(String createCertificateDate) {
        this.createCertificateDate = createCertificateDate;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSignUpBodyId() {
        return signUpBodyId;
    }

    public void setSignUpBodyId(String signUpBodyId) {
        this.signUpBodyId = signUpBodyId;
    }

    public Boolean getInvalidCertification() {
        return invalidCertification;
    }

    public void setInvalidCertification(Boolean invalidCertification) {
        this.invalidCertification = invalidCertification;
    }

    public String getLeapfrogPic() {
        return leapfrogPic;
    }

    public void setLeapfrogPic(String leapfrogPic) {
        this.leapfrogPic = leapfrogPic;
    }

    public String getCooperationAgencyPic() {
        return cooperationAgencyPic;
    }

    public void setCooperationAgencyPic(String cooperationAgencyPic) {
        this.cooperationAgencyPic = cooperationAgencyPic;
    }

    public String getCombinedPicture() {
        return combinedPicture;
    }

    public void setCombinedPicture(String combinedPicture) {
        this.combinedPicture = combinedPicture;
    }

    public Boolean getEnableShowLeapfrogPic() {
        return enableShowLeapfrogPic;
    }

    public void setEnableShowLeapfrogPic(Boolean enableShowLeapfrogPic) {
        this.enableShowLeapfrogPic = enableShowLeapfrogPic;
    }

    public Boolean getEnableShowCooperationAgencyPic() {
        return enableShowCooperationAgencyPic;
    }

    public void setEnableShowCooperationAgencyPic(Boolean enableShowCooperationAgencyPic) {
        this.enableShowCooperationAgencyPic = enableShowCooperationAgencyPic;
    }

    public Boolean getEnableShowCombinedPicture() {
        return enableShowCombinedPicture;
    }

    public void setEnableShowCombinedPicture(Boolean enableShowCombinedPicture) {
        this.enableShowCombinedPicture = enableShowCombinedPicture;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getUserCertificateNumber() {
        return userCertificateNumber;
    }

    public void setUserCertificateNumber(String userCertificateNumber) {
        this.userCertificateNumber = userCertificateNumber;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getDonationType() {
        return donationType;
    }

    public void setDonationType(int donationType) {
        this.donationType = donationType;
    }

    public int getDonationCount() {
        return donationCount;
    }

    public void setDonationCount(int donationCount) {
        this.donationCount = donationCount;
    }

    public String getDonationOrganization() {
        return donationOrganization;
    }

    public void setDonationOrganization(String donationOrganization) {
        this.donationOrganization = donationOrganization;
    }

    public String getCertificateAuthority() {
        return certificateAuthority;
    }

    public void setCertificateAuthority(String certificateAuthority) {
        this.certificateAuthority = certificateAuthority;
    }

    public String getOfficialSealPic() {
        return officialSealPic;
    }

    public void setOfficialSealPic(String officialSealPic) {
        this.officialSealPic = officialSealPic;
    }

    public String getHonoraryTitle() {
        return honoraryTitle;
    }

    public void setHonoraryTitle(String honoraryTitle) {
        this.honoraryTitle = honoraryTitle;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getObtainCertificationFormatDate() {
        return obtainCertificationFormatDate;
    }

    public void setObtainCertificationFormatDate(String obtainCertificationFormatDate) {
        this.obtainCertificationFormatDate = obtainCertificationFormatDate;
    }
}
