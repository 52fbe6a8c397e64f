/*
 * Carries the full description of one competition as mutable state: titles, dates, location,
 * pricing, counters, links, reward lists, status codes and audit fields, with one plain getter and
 * setter per field. Fields are declared between the accessors rather than at the top, which
 * changes nothing at runtime, and each accessor only reads or writes its own field. No method
 * derives one value from another, so values such as the dates, the second counters and the status
 * codes stay consistent only when the code filling the bean sets them together. Serialization also
 * requires RewardBean and IntegralRewardBeanBean elements to be serializable.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the derived one changes whenever a field is added, removed
 * or retyped, and earlier serialized instances then fail to load.
 */
public class CompetitionBean implements Serializable{

    private String cityName;
    /**
     * signUpNumber and applyNumber are separate int counters that default to 0; nothing here keeps
     * either in step with the other.
     */
    private int signUpNumber;
    /**
     * Dates here and in startDate, createDate, updateDate and updateRankDate are kept as raw
     * strings with no parsing or ordering check, so an end date earlier than the start date is
     * stored as given.
     */
    private String endDate;
    private String title;
    private int applyNumber;
    private String imgBigUrl;
    private String id;
    /**
     * charge is an int and chargePrice a String, with no link between them: setting charge to 0
     * leaves any chargePrice untouched, so readers must decide which one to trust.
     */
    private int charge;
    private String cityId;
    private String startDate;
    private String compDetailsUrl;
    private String compShareUrl;
    /**
     * Both reward lists are returned as the same references the setters received, so edits through
     * a getter reach the bean. An unset list is null, not empty.
     */
    private List<RewardBean> matchRewardAppVOList;
    private List<IntegralRewardBeanBean> integralRewardBeanList;

    /**
     * Returns the boxed Boolean, which is null until set. Unboxing it in a plain if-condition then
     * throws NullPointerException, so compare with Boolean.TRUE or check for null first.
     */
    public Boolean getDisplaySignUpCountFlag() {
        return displaySignUpCountFlag;
    }

    public void setDisplaySignUpCountFlag(Boolean displaySignUpCountFlag) {
        this.displaySignUpCountFlag = displaySignUpCountFlag;
    }

    private Boolean displaySignUpCountFlag;

    public List<RewardBean> getMatchRewardAppVOList() {
        return matchRewardAppVOList;
    }

    public void setMatchRewardAppVOList(List<RewardBean> matchRewardAppVOList) {
        this.matchRewardAppVOList = matchRewardAppVOList;
    }

    /**
     * A primitive boolean, so it reads false both when explicitly cleared and when never set.
     */
    private boolean enableInstructorOrganization;

    public boolean isEnableInstructorOrganization() {
        return enableInstructorOrganization;
    }

    public void setEnableInstructorOrganization(boolean enableInstructorOrganization) {
        this.enableInstructorOrganization = enableInstructorOrganization;
    }

    public String getCountDownDeadLineDay() {
        return countDownDeadLineDay;
    }

    public void setCountDownDeadLineDay(String countDownDeadLineDay) {
        this.countDownDeadLineDay = countDownDeadLineDay;
    }

    public String getSignupBabyShareUrl() {
        return signupBabyShareUrl;
    }

    public void setSignupBabyShareUrl(String signupBabyShareUrl) {
        this.signupBabyShareUrl = signupBabyShareUrl;
    }

    /**
     * Kept as text, not a number, so any countdown arithmetic needs the caller to parse it and
     * handle null.
     */
    private String countDownDeadLineDay;
    private String signupBabyShareUrl;

    public String getCompShareUrl() {
        return compShareUrl;
    }

    public void setCompShareUrl(String compShareUrl) {
        this.compShareUrl = compShareUrl;
    }

    public String getCompDetailsUrl() {
        return compDetailsUrl;
    }

    public void setCompDetailsUrl(String compDetailsUrl) {
        this.compDetailsUrl = compDetailsUrl;
    }

    /**
     * Defaults to 0, so an unset bean's sort value is indistinguishable from an explicit 0.
     */
    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }




    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * delFlag is a String rather than a boolean, so any test must compare text and handle null.
     */
    private String delFlag;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }




    public int getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(int applyNumber) {
        this.applyNumber = applyNumber;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public String getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(String chargePrice) {
        this.chargePrice = chargePrice;
    }

    private String chargePrice;


    /**赛事头图
     */
    public String getImgBigUrl() {
        return imgBigUrl;
    }

    public void setImgBigUrl(String imgBigUrl) {
        this.imgBigUrl = imgBigUrl;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * provinceId, like remarks and imgThumbnailsUrl, is typed Object, so the getter returns
     * whatever instance was stored. Callers must check its runtime type before casting.
     */
    public Object getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Object provinceId) {
        this.provinceId = provinceId;
    }

    private Object provinceId;
    /**
     * 赛事所在地(市)
     */
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getSignUpNumber() {
        return signUpNumber;
    }

    public void setSignUpNumber(int signUpNumber) {
        this.signUpNumber = signUpNumber;
    }


    /**奖励说明
     */
    public String getRewardExplain() {
        return rewardExplain;
    }

    public void setRewardExplain(String rewardExplain) {
        this.rewardExplain = rewardExplain;
    }

    private String rewardExplain;

    public String getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    private String sponsorId;

    public String getCompType() {
        return compType;
    }

    public void setCompType(String compType) {
        this.compType = compType;
    }

    private String compType;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    private String createBy;
    private String updateBy;
    private String createDate;
    private String updateDate;
    private Object remarks;

    /**
     * These ints default to 0 when unset, so an unset status or second count cannot be told apart
     * from a real 0.
     */
    private int compActivtyStatus;
    /**
     * disStartSeconds and disEndSeconds are independent ints with no range check. A negative value
     * is stored unchanged, and each is capped at 2,147,483,647 seconds by the int type.
     */
    private int disStartSeconds;
    private int disEndSeconds;
    private int isExtension;
    private String compClass;

    public List<IntegralRewardBeanBean> getIntegralRewardBeanList() {
        return integralRewardBeanList;
    }

    public void setIntegralRewardBeanList(List<IntegralRewardBeanBean> integralRewardBeanList) {
        this.integralRewardBeanList = integralRewardBeanList;
    }

    public int getCompActivtyStatus() {
        return compActivtyStatus;
    }

    public void setCompActivtyStatus(int compActivtyStatus) {
        this.compActivtyStatus = compActivtyStatus;
    }

    public int getDisStartSeconds() {
        return disStartSeconds;
    }

    public void setDisStartSeconds(int disStartSeconds) {
        this.disStartSeconds = disStartSeconds;
    }

    public int getDisEndSeconds() {
        return disEndSeconds;
    }

    public void setDisEndSeconds(int disEndSeconds) {
        this.disEndSeconds = disEndSeconds;
    }

    public int getIsExtension() {
        return isExtension;
    }

    public void setIsExtension(int isExtension) {
        this.isExtension = isExtension;
    }

    public String getCompClass() {
        return compClass;
    }

    public void setCompClass(String compClass) {
        this.compClass = compClass;
    }

    public String getImgFigUrl() {
        return imgFigUrl;
    }

    public void setImgFigUrl(String imgFigUrl) {
        this.imgFigUrl = imgFigUrl;
    }

    public Object getImgThumbnailsUrl() {
        return imgThumbnailsUrl;
    }

    public void setImgThumbnailsUrl(Object imgThumbnailsUrl) {
        this.imgThumbnailsUrl = imgThumbnailsUrl;
    }

    public String getInstructorTeacher() {
        return instructorTeacher;
    }

    public void setInstructorTeacher(String instructorTeacher) {
        this.instructorTeacher = instructorTeacher;
    }

    private String imgFigUrl;
    private Object imgThumbnailsUrl;
    private String instructorTeacher;
    private String ageTag;

    public String getAgeTag() {
        return ageTag;
    }

    public void setAgeTag(String ageTag) {
        this.ageTag = ageTag;
    }

    public int getReleaseResults() {
        return releaseResults;
    }

    public void setReleaseResults(int releaseResults) {
        this.releaseResults = releaseResults;
    }

    /**
     * releaseResults defaults to 0. Nothing here ties it to updateRankDate, which may be set or
     * null independently.
     */
    private int releaseResults;
    private String updateRankDate;

    public String getUpdateRankDate() {
        return updateRankDate;
    }

    public void setUpdateRankDate(String updateRankDate) {
        this.updateRankDate = updateRankDate;
    }

    private String compDetails;

    public String getCompDetails() {
        return compDetails;
    }

    public void setCompDetails(String compDetails) {
        this.compDetails = compDetails;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * status is declared apart from compActivtyStatus, and both are ints read and written
     * independently; neither accessor consults the other.
     */
    private int status;

}
