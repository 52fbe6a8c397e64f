/*
 * Holds the display data for one reward as five String fields, each passed through its getter and
 * setter unchanged.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class RewardBean implements Serializable {
    private String rewardGoodsName;
    private String rewardLabel;
    private String integralLabel;
    /**
     * The count and integral values are kept as label Strings rather than numbers. Any arithmetic
     * on them needs parsing first, and the parse fails on text that is not a number.
     */
    private String rewardCountLabel;
    /**
     * Stored as given, with no check on the URL form.
     */
    private String rewardPictureUrl;

    public String getRewardGoodsName() {
        return rewardGoodsName;
    }

    public void setRewardGoodsName(String rewardGoodsName) {
        this.rewardGoodsName = rewardGoodsName;
    }

    public String getRewardLabel() {
        return rewardLabel;
    }

    public void setRewardLabel(String rewardLabel) {
        this.rewardLabel = rewardLabel;
    }

    public String getIntegralLabel() {
        return integralLabel;
    }

    public void setIntegralLabel(String integralLabel) {
        this.integralLabel = integralLabel;
    }

    public String getRewardCountLabel() {
        return rewardCountLabel;
    }

    public void setRewardCountLabel(String rewardCountLabel) {
        this.rewardCountLabel = rewardCountLabel;
    }

    public String getRewardPictureUrl() {
        return rewardPictureUrl;
    }

    public void setRewardPictureUrl(String rewardPictureUrl) {
        this.rewardPictureUrl = rewardPictureUrl;
    }
}
