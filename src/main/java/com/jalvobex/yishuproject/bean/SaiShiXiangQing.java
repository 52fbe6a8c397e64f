/*
 * Groups the detail data for one competition: a sponsor object, a competition object, a list of
 * dictionary entries and a set of boolean switches. All of them are exposed through plain getters
 * and setters with no logic.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class SaiShiXiangQing implements Serializable{
    /**
     * Java serialization of this object also serializes the sponsor, competition and list it
     * references. Each of those objects must be Serializable at runtime, or writeObject throws
     * NotSerializableException.
     */
    private SponsorBean sponsor;
    private CompetitionBean competition;
    /**
     * The getter returns this stored list itself, so any change a caller makes to it shows up in
     * this object.
     */
    private List<SysDictBean> sysDictList;
    private boolean haveSignUpRecordFlag;
    /**
     * Every switch is a primitive boolean and reads false until set, so an unset instance looks
     * the same as one with every option off.
     */
    private boolean supportAliPay;
    private boolean supportWebChatPay;
    private boolean supportReceiveAddress;
    private boolean supportGoodsDiscountFree;



    public boolean isSupportGoodsDiscountFree() {
        return supportGoodsDiscountFree;
    }

    public void setSupportGoodsDiscountFree(boolean supportGoodsDiscountFree) {
        this.supportGoodsDiscountFree = supportGoodsDiscountFree;
    }



    public boolean isSupportReceiveAddress() {
        return supportReceiveAddress;
    }

    public void setSupportReceiveAddress(boolean supportReceiveAddress) {
        this.supportReceiveAddress = supportReceiveAddress;
    }

    public boolean isSupportWebChatPay() {
        return supportWebChatPay;
    }

    public void setSupportWebChatPay(boolean supportWebChatPay) {
        this.supportWebChatPay = supportWebChatPay;
    }

    public boolean isSupportAliPay() {
        return supportAliPay;
    }

    public void setSupportAliPay(boolean supportAliPay) {
        this.supportAliPay = supportAliPay;
    }

    public boolean isHaveSignUpRecordFlag() {
        return haveSignUpRecordFlag;
    }

    public void setHaveSignUpRecordFlag(boolean haveSignUpRecordFlag) {
        this.haveSignUpRecordFlag = haveSignUpRecordFlag;
    }

    public SponsorBean getSponsor() {
        return sponsor;
    }

    public void setSponsor(SponsorBean sponsor) {
        this.sponsor = sponsor;
    }

    public CompetitionBean getCompetition() {
        return competition;
    }

    public void setCompetition(CompetitionBean competition) {
        this.competition = competition;
    }

    public List<SysDictBean> getSysDictList() {
        return sysDictList;
    }

    public void setSysDictList(List<SysDictBean> sysDictList) {
        this.sysDictList = sysDictList;
    }
}
