/*
 * Serializable entry for one ranked baby: a name, a portrait address, a support count and a rank.
 * Each value is stored and returned as is, with no parsing.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class BabyRankBean implements Serializable {

    /**
     * babyName : null
     * babyHeadPortrait : null
     * supportCount : 0
     * rankList : 1
     */

    private String babyName;
    private String babyHeadPortrait;
    /**
     * Kept as a String, unlike the int rank, so any arithmetic needs parsing first; the sample
     * shows 0.
     */
    private String supportCount;
    /**
     * An int, so a missing value reads as 0 rather than null; the sample shows 1.
     */
    private int rankList;

    public String getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(String supportCount) {
        this.supportCount = supportCount;
    }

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
}
