/*
 * Collects the fields of one child's competition sign-up: competition and child ids, entry
 * options, teacher or organization, school details, the related goods order, payment mode,
 * addresses and an invitation code. Every accessor just stores or returns its value, and the class
 * enforces none of the pairings described in the field comments, such as which address goes with
 * which payment mode. It is Serializable with no declared serialVersionUID, so changing its fields
 * changes the computed serial version.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class MatchBabySignUpInfo implements Serializable {
    private String competitionId;//精彩赛事id
    /**
     * The underscore carries into the accessors getToken_id and setToken_id, so JavaBean
     * introspection derives the property name token_id, not tokenId.
     */
    private String token_id;//用户本地的标识token_id
    private String babyId;//待选择的宝贝id
    private String theMatchProjectOptions;//参赛项目选项
    /**
     * Stored separately from instructorId, and nothing here requires one, both or neither to be
     * set, or keeps the two consistent.
     */
    private String instructorOrganizationId;//老师和机构id（这里可选老师id，也可以选机构）
    private String instructorId;//老师id
    private String idCard;//宝贝身份证
    private String ageGroup;//年龄组
    private String schoolName;//学校名
    private String schoolClassName;//班级名
    private String worksIdeaIntroduce;//作品创意说明
    private String goodsOrderId;//当前提交报名参赛信息生成的赛事报名商品订单id
    /**
     * Any int is kept, and a new instance holds 0, which is none of 10, 20, 30 or 100, so a
     * submission built without calling setPayMode carries 0.
     */
    private int payMode;//支付方式(10：线上微信支付，默认微信，20：线下支付，比如现金、转账，30：线上支付宝，100：免费赠送)
    /**
     * Neither address is cleared or checked against payMode: a bean with payMode 20 can still hold
     * a receivingAddressId, and fetchAddressId can be set alongside payMode 10.
     */
    private String receivingAddressId;//收货地址（当支付方式是线上支付时）
    private String fetchAddressId;//自取地址（当支付方式是线下支付时）
    private String invitationCode;//邀请码

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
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

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getToken_id() {
        return token_id;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public String getReceivingAddressId() {
        return receivingAddressId;
    }

    public void setReceivingAddressId(String receivingAddressId) {
        this.receivingAddressId = receivingAddressId;
    }

    public String getInstructorOrganizationId() {
        return instructorOrganizationId;
    }

    public void setInstructorOrganizationId(String instructorOrganizationId) {
        this.instructorOrganizationId = instructorOrganizationId;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolClassName() {
        return schoolClassName;
    }

    public void setSchoolClassName(String schoolClassName) {
        this.schoolClassName = schoolClassName;
    }

    public String getWorksIdeaIntroduce() {
        return worksIdeaIntroduce;
    }

    public void setWorksIdeaIntroduce(String worksIdeaIntroduce) {
        this.worksIdeaIntroduce = worksIdeaIntroduce;
    }

    public String getTheMatchProjectOptions() {
        return theMatchProjectOptions;
    }

    public void setTheMatchProjectOptions(String theMatchProjectOptions) {
        this.theMatchProjectOptions = theMatchProjectOptions;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public String getFetchAddressId() {
        return fetchAddressId;
    }

    public void setFetchAddressId(String fetchAddressId) {
        this.fetchAddressId = fetchAddressId;
    }
}
