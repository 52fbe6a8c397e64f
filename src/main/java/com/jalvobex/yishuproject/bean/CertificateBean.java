/*
 * Serializable certificate record. It holds the text shown on a certificate (nickname, number,
 * date, activity, baby name, title), picture addresses for a seal, extra marks and a combined
 * image, and enableShow flags named after three of those pictures. Each accessor reads or writes
 * one field with no checks, so the flags and the addresses are independent: a flag can be true
 * while its picture is null. Int fields start at 0 and booleans at false when not set.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/** 银杯等级奖励证书
 *
 */
public class CertificateBean implements Serializable {
    /**
     * nickname :
     * userCertificateNumber :
     * obtainCertificationDate : 2023年04月21日
     * activityName : null
     * signUpBabyName :
     * orderId : null
     * goodsId : null
     * goodsName : null
     * invalidCertification : false
     * templateType : 5
     * honoraryTitle : 优秀学员
     */

    private String nickname;
    private String userCertificateNumber;
    /**
     * Held as a formatted string, as the sample shows, not as a date type, so sorting or comparing
     * needs parsing first.
     */
    private String obtainCertificationDate;
    private String activityName;
    private String signUpBabyName;
    /**
     * orderId, goodsId and goodsName are Object and null in the sample, so they must be
     * type-checked before use.
     */
    private Object orderId;
    private Object goodsId;
    private Object goodsName;
    /**
     * False by default, so a certificate reads as not invalid unless the setter is called with
     * true.
     */
    private boolean invalidCertification;
    /**
     * An int template number; the sample holds 5, and no range is enforced here.
     */
    private int templateType;
    private String honoraryTitle;
    /**
     * Defaults to 0 when unset, which is neither of the two types the note lists.
     */
    private int customerCertificateType; //证书类型：1-级别证书 2-其他证书（铂金证书 赛事证书 夏令营证书）
    private String certificatePictureUrl; //证书图片地址
    private String officialSealPic;
    private String leapfrogPic;
    private String cooperationAgencyPic;
    /**
     * An int rather than a boolean, so it is 0 when unset; no other values are checked here.
     */
    private int donationType; //是否是电信抽取图章和落款
    private String donationOrganization;

    /**
     * These three flags default to false and are stored separately from the picture fields they
     * are named after.
     */
    private boolean enableShowCombinedPicture;
    /**
     * An int count that starts at 0; the setter stores negative values too.
     */
    private int donationCount;
    private boolean enableShowLeapfrogPic;
    private boolean enableShowCooperationAgencyPic;
    /**
     * An Object, unlike the String picture fields, so its content type is not fixed here.
     */
    private Object combinedPicture;

    public String getCertificatePictureUrl() {
        return certificatePictureUrl;
    }

    public void setCertificatePictureUrl(String certificatePictureUrl) {
        this.certificatePictureUrl = certificatePictureUrl;
    }

    /**
     * Returns the raw type code; callers choose between the types in the note above the field.
     */
    public int getCustomerCertificateType() {
        return customerCertificateType;
    }

    public void setCustomerCertificateType(int customerCertificateType) {
        this.customerCertificateType = customerCertificateType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserCertificateNumber() {
        return userCertificateNumber;
    }

    public void setUserCertificateNumber(String userCertificateNumber) {
        this.userCertificateNumber = userCertificateNumber;
    }

    /**
     * Returns the stored text unchanged; no date parsing happens here.
     */
    public String getObtainCertificationDate() {
        return obtainCertificationDate;
    }

    public void setObtainCertificationDate(String obtainCertificationDate) {
        this.obtainCertificationDate = obtainCertificationDate;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getSignUpBabyName() {
        return signUpBabyName;
    }

    public void setSignUpBabyName(String signUpBabyName) {
        this.signUpBabyName = signUpBabyName;
    }

    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public Object getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Object goodsId) {
        this.goodsId = goodsId;
    }

    public Object getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(Object goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the stored flag; nothing here derives it from the date or from any other field.
     */
    public boolean isInvalidCertification() {
        return invalidCertification;
    }

    public void setInvalidCertification(boolean invalidCertification) {
        this.invalidCertification = invalidCertification;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getHonoraryTitle() {
        return honoraryTitle;
    }

    public void setHonoraryTitle(String honoraryTitle) {
        this.honoraryTitle = honoraryTitle;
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

    public String getOfficialSealPic() {
        return officialSealPic;
    }

    public void setOfficialSealPic(String officialSealPic) {
        this.officialSealPic = officialSealPic;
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

    /**
     * Returns the raw Object; check its type before treating it as an address or an image.
     */
    public Object getCombinedPicture() {
        return combinedPicture;
    }

    public void setCombinedPicture(Object combinedPicture) {
        this.combinedPicture = combinedPicture;
    }

    public boolean isEnableShowLeapfrogPic() {
        return enableShowLeapfrogPic;
    }

    public void setEnableShowLeapfrogPic(boolean enableShowLeapfrogPic) {
        this.enableShowLeapfrogPic = enableShowLeapfrogPic;
    }

    public boolean isEnableShowCooperationAgencyPic() {
        return enableShowCooperationAgencyPic;
    }

    public void setEnableShowCooperationAgencyPic(boolean enableShowCooperationAgencyPic) {
        this.enableShowCooperationAgencyPic = enableShowCooperationAgencyPic;
    }

    /**
     * Independent of combinedPicture; a true value here does not guarantee that field is set.
     */
    public boolean isEnableShowCombinedPicture() {
        return enableShowCombinedPicture;
    }

    public void setEnableShowCombinedPicture(boolean enableShowCombinedPicture) {
        this.enableShowCombinedPicture = enableShowCombinedPicture;
    }

    /**
     * Returns the stored text, null until set; nothing here ties it to donationType.
     */
    public String getDonationOrganization() {
        return donationOrganization;
    }

    public void setDonationOrganization(String donationOrganization) {
        this.donationOrganization = donationOrganization;
    }
}
