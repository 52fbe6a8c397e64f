/*
 * Mutable holder for one user's profile and account fields, read and written only through
 * per-field getters and setters with no logic between them. It does not implement Serializable, so
 * writing an instance with ObjectOutputStream throws NotSerializableException. Most fields are
 * typed Object and hand back whatever was stored. provinceName, cityName, myInvitationCode,
 * delFlag, userId, cityId, mobileNumber, id and provinceId are Strings, and sex, statu and
 * userUpdateNum are ints.
 */
package com.jalvobex.yishuproject.bean;

public class UserData {
    /**
     * provinceName and cityName sit beside provinceId and cityId, but nothing here keeps a name
     * matched to its id; each setter changes only its own field.
     */
    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }


    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    private String myInvitationCode;

    /**
     * myInvitationCode defaults to null, and nothing here generates or checks it.
     */
    public String getMyInvitationCode() {
        return myInvitationCode;
    }

    public void setMyInvitationCode(String myInvitationCode) {
        this.myInvitationCode = myInvitationCode;
    }

    /**
     * Object-typed fields such as userAccount, nickName and userHeadPortrait accept any value.
     * Code reading them must test the runtime type before casting, or a mismatch throws
     * ClassCastException.
     */
    private Object userAccount;
    private String delFlag;
    private Object wxNum;
    private Object createDate;
    private Object integral;

    /**
     * getIntegral returns Object, not a number, so callers doing arithmetic on it need a type
     * check and a null check; an unset value is null.
     */
    public Object getIntegral() {
        return integral;
    }

    public void setIntegral(Object integral) {
        this.integral = integral;
    }

    private Object tokenId;
    private int sex;
    private Object registerDate;
    private String userId;
    /**
     * This field's name itself begins with get, so its accessors are getGetThumbsupNum and
     * setGetThumbsupNum, and JavaBeans introspection reports the property as getThumbsupNum.
     */
    private Object getThumbsupNum;
    /**
     * The last...JsonData fields and lastSignInData are Object, so they can hold a String or any
     * other structure. Nothing here parses or validates them.
     */
    private Object lastShareCompJsonData;
    /**
     * statu, userUpdateNum and sex read 0 when never set.
     */
    private int statu;
    private int userUpdateNum;
    /**
     * cityId and provinceId are Strings here, while SignupBodyBean and SignupBabyInfoBean hold
     * cityId as an int. Moving values between them needs Integer.parseInt or String.valueOf, and
     * parseInt throws NumberFormatException on null or non-digit text.
     */
    private String cityId;
    private Object lastUploadVideoJsonData;
    private Object nickName;
    private Object lastLookVideoJsonData;
    private Object createBy;
    private Object updateDate;
    private Object areaId;
    private Object remarks;
    private Object userHeadPortrait;
    private Object password;
    private String mobileNumber;
    private Object wxOpenId;

    public Object getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(Object userAccount) {
        this.userAccount = userAccount;
    }

    private Object updateBy;
    private Object lastBuyGoodsJsonData;
    private String id;
    private String provinceId;

    private Object lastSignInData;
    private Object lastShareVideoJsonData;

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Object getWxNum() {
        return wxNum;
    }

    public void setWxNum(Object wxNum) {
        this.wxNum = wxNum;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public Object getTokenId() {
        return tokenId;
    }

    public void setTokenId(Object tokenId) {
        this.tokenId = tokenId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Object getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Object registerDate) {
        this.registerDate = registerDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getGetThumbsupNum() {
        return getThumbsupNum;
    }

    public void setGetThumbsupNum(Object getThumbsupNum) {
        this.getThumbsupNum = getThumbsupNum;
    }

    public Object getLastShareCompJsonData() {
        return lastShareCompJsonData;
    }

    public void setLastShareCompJsonData(Object lastShareCompJsonData) {
        this.lastShareCompJsonData = lastShareCompJsonData;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public int getUserUpdateNum() {
        return userUpdateNum;
    }

    public void setUserUpdateNum(int userUpdateNum) {
        this.userUpdateNum = userUpdateNum;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Object getLastUploadVideoJsonData() {
        return lastUploadVideoJsonData;
    }

    public void setLastUploadVideoJsonData(Object lastUploadVideoJsonData) {
        this.lastUploadVideoJsonData = lastUploadVideoJsonData;
    }

    public Object getNickName() {
        return nickName;
    }

    public void setNickName(Object nickName) {
        this.nickName = nickName;
    }

    public Object getLastLookVideoJsonData() {
        return lastLookVideoJsonData;
    }

    public void setLastLookVideoJsonData(Object lastLookVideoJsonData) {
        this.lastLookVideoJsonData = lastLookVideoJsonData;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }
    public Object getAreaId() {
        return areaId;
    }

    public void setAreaId(Object areaId) {
        this.areaId = areaId;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getUserHeadPortrait() {
        return userHeadPortrait;
    }

    public void setUserHeadPortrait(Object userHeadPortrait) {
        this.userHeadPortrait = userHeadPortrait;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Object getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(Object wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Object getLastBuyGoodsJsonData() {
        return lastBuyGoodsJsonData;
    }

    public void setLastBuyGoodsJsonData(Object lastBuyGoodsJsonData) {
        this.lastBuyGoodsJsonData = lastBuyGoodsJsonData;
    }

    /**
     * id and userId are independent fields; setting one does not change the other.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public Object getLastSignInData() {
        return lastSignInData;
    }

    public void setLastSignInData(Object lastSignInData) {
        this.lastSignInData = lastSignInData;
    }

    public Object getLastShareVideoJsonData() {
        return lastShareVideoJsonData;
    }

    public void setLastShareVideoJsonData(Object lastShareVideoJsonData) {
        this.lastShareVideoJsonData = lastShareVideoJsonData;
    }
}
