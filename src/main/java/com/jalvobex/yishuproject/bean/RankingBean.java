/*
 * Carries one ranking row as plain fields with getters and setters and no logic. rankList is an
 * int and reads 0 when unset.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class RankingBean implements Serializable {
    private int rankList;
    private String babyHeadPortrait;
    private String babyName;
    /**
     * The count is kept as a String, so ordering by it as text puts "10" before "9". Numeric
     * ordering needs parsing first.
     */
    private String supportCount;
    private String signupBodyId;

    public int getRankList() {
        return rankList;
    }

    public void setRankList(int rankList) {
        this.rankList = rankList;
    }

    public String getBabyHeadPortrait() {
        return babyHeadPortrait;
    }

    public void setBabyHeadPortrait(String babyHeadPortrait) {
        this.babyHeadPortrait = babyHeadPortrait;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(String supportCount) {
        this.supportCount = supportCount;
    }

    public String getSignupBodyId() {
        return signupBodyId;
    }

    public void setSignupBodyId(String signupBodyId) {
        this.signupBodyId = signupBodyId;
    }
}
