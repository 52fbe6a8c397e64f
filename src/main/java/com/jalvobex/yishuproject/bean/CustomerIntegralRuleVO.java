/*
 * Describes one points task as mutable values: name, amount, condition text, behavior code,
 * progress counts, display strings, target ids and jump settings, each read and written by a plain
 * accessor. No method computes anything, so finishedIntegralFlag is stored, not derived:
 * currentTaskFinishedNum 2, behaviorNum 3 and finishedIntegralFlag TRUE can all sit in one bean
 * unchallenged. Boxed fields are null until set, while the primitive toFinishJumpType and
 * enableIntegralRuleDetail read 0 and false.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class CustomerIntegralRuleVO implements Serializable {
    private String integralName;
    private Integer integralAmount;
    private String integralRuleCondition;
    private Integer behavior;
    /**
     * Both counts are Integer and may be null. Comparing them with == compares references, so use
     * equals, or unbox after null checks. For example, two separately boxed 200 values are not ==
     * because Integer caching by default only covers -128 to 127.
     */
    private Integer currentTaskFinishedNum;
    private Integer behaviorNum;
    private String integralDisplayMessage;

    public String getDisplayTaskIconPicture() {
        return displayTaskIconPicture;
    }

    public void setDisplayTaskIconPicture(String displayTaskIconPicture) {
        this.displayTaskIconPicture = displayTaskIconPicture;
    }

    private String displayTaskIconPicture;


    public Boolean getFinishedIntegralFlag() {
        return finishedIntegralFlag;
    }

    public void setFinishedIntegralFlag(Boolean finishedIntegralFlag) {
        this.finishedIntegralFlag = finishedIntegralFlag;
    }

    /**
     * A boxed Boolean: null when unset, and unboxing it directly in a condition throws
     * NullPointerException.
     */
    private Boolean finishedIntegralFlag;

    public String getIntegralName() {
        return integralName;
    }

    public void setIntegralName(String integralName) {
        this.integralName = integralName;
    }

    public Integer getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(Integer integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getIntegralRuleCondition() {
        return integralRuleCondition;
    }

    public void setIntegralRuleCondition(String integralRuleCondition) {
        this.integralRuleCondition = integralRuleCondition;
    }

    public Integer getBehavior() {
        return behavior;
    }

    public void setBehavior(Integer behavior) {
        this.behavior = behavior;
    }

    public Integer getCurrentTaskFinishedNum() {
        return currentTaskFinishedNum;
    }

    public void setCurrentTaskFinishedNum(Integer currentTaskFinishedNum) {
        this.currentTaskFinishedNum = currentTaskFinishedNum;
    }

    public Integer getBehaviorNum() {
        return behaviorNum;
    }

    public void setBehaviorNum(Integer behaviorNum) {
        this.behaviorNum = behaviorNum;
    }

    public String getIntegralDisplayMessage() {
        return integralDisplayMessage;
    }

    public void setIntegralDisplayMessage(String integralDisplayMessage) {
        this.integralDisplayMessage = integralDisplayMessage;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * matchId and goodsId are independent: both, one or neither may be set, and nothing here
     * chooses between them.
     */
    private String matchId;
    private String goodsId;

    public int getToFinishJumpType() {
        return toFinishJumpType;
    }

    public void setToFinishJumpType(int toFinishJumpType) {
        this.toFinishJumpType = toFinishJumpType;
    }

    public String getToFinishJumpLabel() {
        return toFinishJumpLabel;
    }

    public void setToFinishJumpLabel(String toFinishJumpLabel) {
        this.toFinishJumpLabel = toFinishJumpLabel;
    }

    /**
     * The label and jump type are not tied together. A type of 0 is also what an unset value reads
     * as.
     */
    private String toFinishJumpLabel;
    private int toFinishJumpType;

    public String getIntegralRuleDetail() {
        return integralRuleDetail;
    }

    public void setIntegralRuleDetail(String integralRuleDetail) {
        this.integralRuleDetail = integralRuleDetail;
    }

    private String integralRuleDetail;

    public boolean isEnableIntegralRuleDetail() {
        return enableIntegralRuleDetail;
    }

    public void setEnableIntegralRuleDetail(boolean enableIntegralRuleDetail) {
        this.enableIntegralRuleDetail = enableIntegralRuleDetail;
    }

    /**
     * This primitive flag is kept separately from integralRuleDetail, so it can be true while the
     * detail text is null.
     */
    private boolean enableIntegralRuleDetail;
}
