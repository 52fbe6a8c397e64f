/*
 * Bundles an advert, a points total, a sign-in flag and day count, sign-in records and a list of
 * CustomerIntegralRuleVO rules in one object. Every field is a boxed type or reference, so each
 * getter returns null until its setter runs.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerIntegralBenefitsVO implements Serializable {
    private SingleAdvert advertAppVO;
    /**
     * Unboxing myIntegral, todaySignInFlag or signInDayCount into int or boolean throws
     * NullPointerException when unset, so callers need a null check or a default.
     */
    private Integer myIntegral;
    private Boolean todaySignInFlag;
    private Integer signInDayCount;
    /**
     * Both lists are kept by reference, so changes made through a returned list show up in the
     * bean.
     */
    private List<SignInRecordVO> signInRecordVOList;
    private List<CustomerIntegralRuleVO> integralRuleAppVOList;

    public SingleAdvert getAdvertAppVO() {
        return advertAppVO;
    }

    public void setAdvertAppVO(SingleAdvert advertAppVO) {
        this.advertAppVO = advertAppVO;
    }

    public Integer getMyIntegral() {
        return myIntegral;
    }

    public void setMyIntegral(Integer myIntegral) {
        this.myIntegral = myIntegral;
    }

    public Boolean getTodaySignInFlag() {
        return todaySignInFlag;
    }

    public void setTodaySignInFlag(Boolean todaySignInFlag) {
        this.todaySignInFlag = todaySignInFlag;
    }

    public Integer getSignInDayCount() {
        return signInDayCount;
    }

    public void setSignInDayCount(Integer signInDayCount) {
        this.signInDayCount = signInDayCount;
    }

    public List<SignInRecordVO> getSignInRecordVOList() {
        return signInRecordVOList;
    }

    public void setSignInRecordVOList(List<SignInRecordVO> signInRecordVOList) {
        this.signInRecordVOList = signInRecordVOList;
    }

    public List<CustomerIntegralRuleVO> getIntegralRuleAppVOList() {
        return integralRuleAppVOList;
    }

    public void setIntegralRuleAppVOList(List<CustomerIntegralRuleVO> integralRuleAppVOList) {
        this.integralRuleAppVOList = integralRuleAppVOList;
    }
}
