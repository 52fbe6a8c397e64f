/*
 * Holds one entry in a user's competition list: sign-up and competition ids, the child's id,
 * title, city, sign-up dates, images and two status values. Accessors only store and return
 * values, with no parsing or checks, and the class is Serializable without a declared
 * serialVersionUID.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class MyCompetitionListBean implements Serializable {
    private String signupBodyId;//报名主体id
    private String competitionId;//赛事id
    private String babyInfoId;//宝贝信息id
    private String title;//赛事标题
    private int cityId;//所在城市id
    private String cityName;//所在城市
    /**
     * Dates are kept as Strings in whatever format they arrive in, so ordering or date arithmetic
     * requires parsing first, because comparing the strings compares text, not times.
     */
    private String compstartDate;//开始报名时间
    private String compEndDate;//结束报名时间
    private String headPortrait;//赛事封面图
    private String competitionImage;//精彩赛事介绍-图片
    /**
     * Typed Object, unlike the int compActivtyStatus, so a reader gets whatever object was stored
     * and must check its type before comparing it with 10 or 20.
     */
    private Object status;//赛事状态：10:已发布,20:未发布
    /**
     * Any int is stored, the default 0 is not one of the listed stages, and nothing here prevents
     * going from one stage code back to an earlier one.
     */
    private int compActivtyStatus;// 赛事状态:10:builder(正在搭建),20:operation(运营中),30:VoteStart(投票开始),40:VoteEnd(投票结束),50:PrizeStart(颁奖开始),60:PrizeEnd(颁奖结束),70:Clear(清盘结束）100:赛事取消

    public String getSignupBodyId() {
        return signupBodyId;
    }

    public void setSignupBodyId(String signupBodyId) {
        this.signupBodyId = signupBodyId;
    }

    public int getCompActivtyStatus() {
        return compActivtyStatus;
    }

    public void setCompActivtyStatus(int compActivtyStatus) {
        this.compActivtyStatus = compActivtyStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public String getBabyInfoId() {
        return babyInfoId;
    }

    public void setBabyInfoId(String babyInfoId) {
        this.babyInfoId = babyInfoId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCompstartDate() {
        return compstartDate;
    }

    public void setCompstartDate(String compstartDate) {
        this.compstartDate = compstartDate;
    }

    public String getCompEndDate() {
        return compEndDate;
    }

    public void setCompEndDate(String compEndDate) {
        this.compEndDate = compEndDate;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCompetitionImage() {
        return competitionImage;
    }

    public void setCompetitionImage(String competitionImage) {
        this.competitionImage = competitionImage;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }
}
