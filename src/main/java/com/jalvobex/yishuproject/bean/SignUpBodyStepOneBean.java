/*
 * Holds the data for the first sign-up step: dictionary and baby lists, one receiving address, a
 * charge, and switches that turn optional inputs on. Each field has a plain getter and setter and
 * no other logic.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class SignUpBodyStepOneBean implements Serializable {
    /**
     * The lists and the address are stored and returned by reference. They stay null until set,
     * and a caller editing a returned list changes the list held here.
     */
    private List<SysDictBean> sysDictList;
    private List<BabyShortBean> babyShortList;
    private ReceivingAddressListBean receivingAddress;
    /**
     * The charge is an int in the smallest currency unit, so 1250 stands for 12.50 of the main
     * unit. An int tops out at 2147483647 of these units.
     */
    private int charge; //收费(分)
    private boolean supportAgeTagFlag;//是否标记年龄
    private boolean supportReceiveAddressFlag;//是否支持收货地
    private boolean supportExtendInfoFlag;//是否支持拓展信息

    /**
     * Fields may be declared after the accessors that use them, as with supportInvitationCodeLabel
     * below, and Java resolves them regardless of position.
     */
    private boolean supportInvitationCodeFlag;//是否支持邀请码

    public boolean isSupportInvitationCodeFlag() {
        return supportInvitationCodeFlag;
    }

    public void setSupportInvitationCodeFlag(boolean supportInvitationCodeFlag) {
        this.supportInvitationCodeFlag = supportInvitationCodeFlag;
    }

    /**
     * The label is independent of supportInvitationCodeFlag, and nothing here clears it when the
     * flag is false.
     */
    public String getSupportInvitationCodeLabel() {
        return supportInvitationCodeLabel;
    }

    public void setSupportInvitationCodeLabel(String supportInvitationCodeLabel) {
        this.supportInvitationCodeLabel = supportInvitationCodeLabel;
    }

    private String supportInvitationCodeLabel;


    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public boolean isSupportAgeTagFlag() {
        return supportAgeTagFlag;
    }

    public void setSupportAgeTagFlag(boolean supportAgeTagFlag) {
        this.supportAgeTagFlag = supportAgeTagFlag;
    }

    public boolean isSupportReceiveAddressFlag() {
        return supportReceiveAddressFlag;
    }

    public void setSupportReceiveAddressFlag(boolean supportReceiveAddressFlag) {
        this.supportReceiveAddressFlag = supportReceiveAddressFlag;
    }

    public boolean isSupportExtendInfoFlag() {
        return supportExtendInfoFlag;
    }

    public void setSupportExtendInfoFlag(boolean supportExtendInfoFlag) {
        this.supportExtendInfoFlag = supportExtendInfoFlag;
    }

    public List<SysDictBean> getSysDictList() {
        return sysDictList;
    }

    public void setSysDictList(List<SysDictBean> sysDictList) {
        this.sysDictList = sysDictList;
    }

    public List<BabyShortBean> getBabyShortList() {
        return babyShortList;
    }

    public void setBabyShortList(List<BabyShortBean> babyShortList) {
        this.babyShortList = babyShortList;
    }

    public ReceivingAddressListBean getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(ReceivingAddressListBean receivingAddress) {
        this.receivingAddress = receivingAddress;
    }
}
