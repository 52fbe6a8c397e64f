/*
 * Carries one game points-task rule as plain fields, together with the game it links to
 * (gameInfoId, gameName, playGameUrl, linkOpenMethod) and the current user's progress on it.
 * Getters and setters copy values in and out unchanged, and no method checks, derives or relates
 * one field to another. It is Serializable without a declared serialVersionUID, so changing the
 * field list changes the computed serial version and breaks reading older serialized instances.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class GameTaskBean implements Serializable {
    private String id;//游戏积分任务配置表ID
    private String gameIntegralRuleName;//积分规则名称
    private String gameInfoId;//关联的游戏表id
    private String gameName;//游戏名称
    private String playGameUrl;//玩游戏链接
    private int linkOpenMethod;//链接打开方式，1：手机原生系统浏览器，2：APP内部H5界面
    private String gameIntegralRuleCoverImageUrl;//积分规则封面图片
    private String gameIntegralTaskDesc;//积分任务描述多行文本类型
    private String gameIntegralRewardDesc;//积分奖励描述
    private String clickBtnLabel;//前端按钮展示文案
    /**
     * The code list is documentation only: any int is stored, and an unset bean holds 0, which is
     * none of 1, 2 or 3.
     */
    private int gameIntegralRuleType;//游戏积分规则Type，用于区分前端展示什么图，1：广告宣传，2：分享给朋友，3：分享到朋友圈
    /**
     * A primitive boolean, so an unset bean reads as false, meaning no trigger-count limit;
     * isEnableTriggerCountLimitFlag is the JavaBean getter for the property
     * enableTriggerCountLimitFlag.
     */
    private boolean enableTriggerCountLimitFlag;//是否开启触发次数限制（即限时任务），true：开启，false：未开启
    /**
     * Nothing here compares this cap with currentTaskFinishedNum: a bean set to a limit of 3 with
     * 5 finished tasks is stored exactly as given, so any "limit reached" test has to happen
     * outside this class.
     */
    private int maxTriggerLimitCount;//最大触发次数
    /**
     * As with the other coded ints, values other than 10, 20 and 30 are accepted, and the default
     * 0 matches none of them.
     */
    private int rewardType;//奖励类型，10：为一次性，20：限时，30：不限时
    /**
     * Stored as an int, so amounts are whole numbers only, and no sign check is made, so a
     * negative value is kept as set.
     */
    private int integralAmount;//积分数量
    private int currentTaskFinishedNum;//当前已经完成任务的次数
    /**
     * Independent of currentTaskFinishedNum and integralAmount; the bean never multiplies, counts
     * or resets any of them.
     */
    private int behaviorNum;//行为操作所需次数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameIntegralRuleName() {
        return gameIntegralRuleName;
    }

    public void setGameIntegralRuleName(String gameIntegralRuleName) {
        this.gameIntegralRuleName = gameIntegralRuleName;
    }

    public String getGameInfoId() {
        return gameInfoId;
    }

    public void setGameInfoId(String gameInfoId) {
        this.gameInfoId = gameInfoId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getPlayGameUrl() {
        return playGameUrl;
    }

    public void setPlayGameUrl(String playGameUrl) {
        this.playGameUrl = playGameUrl;
    }

    public int getLinkOpenMethod() {
        return linkOpenMethod;
    }

    public void setLinkOpenMethod(int linkOpenMethod) {
        this.linkOpenMethod = linkOpenMethod;
    }

    public String getGameIntegralRuleCoverImageUrl() {
        return gameIntegralRuleCoverImageUrl;
    }

    public void setGameIntegralRuleCoverImageUrl(String gameIntegralRuleCoverImageUrl) {
        this.gameIntegralRuleCoverImageUrl = gameIntegralRuleCoverImageUrl;
    }

    public String getGameIntegralTaskDesc() {
        return gameIntegralTaskDesc;
    }

    public void setGameIntegralTaskDesc(String gameIntegralTaskDesc) {
        this.gameIntegralTaskDesc = gameIntegralTaskDesc;
    }

    public String getGameIntegralRewardDesc() {
        return gameIntegralRewardDesc;
    }

    public void setGameIntegralRewardDesc(String gameIntegralRewardDesc) {
        this.gameIntegralRewardDesc = gameIntegralRewardDesc;
    }

    public String getClickBtnLabel() {
        return clickBtnLabel;
    }

    public void setClickBtnLabel(String clickBtnLabel) {
        this.clickBtnLabel = clickBtnLabel;
    }

    public int getGameIntegralRuleType() {
        return gameIntegralRuleType;
    }

    public void setGameIntegralRuleType(int gameIntegralRuleType) {
        this.gameIntegralRuleType = gameIntegralRuleType;
    }

    public boolean isEnableTriggerCountLimitFlag() {
        return enableTriggerCountLimitFlag;
    }

    public void setEnableTriggerCountLimitFlag(boolean enableTriggerCountLimitFlag) {
        this.enableTriggerCountLimitFlag = enableTriggerCountLimitFlag;
    }

    public int getMaxTriggerLimitCount() {
        return maxTriggerLimitCount;
    }

    public void setMaxTriggerLimitCount(int maxTriggerLimitCount) {
        this.maxTriggerLimitCount = maxTriggerLimitCount;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public int getCurrentTaskFinishedNum() {
        return currentTaskFinishedNum;
    }

    public void setCurrentTaskFinishedNum(int currentTaskFinishedNum) {
        this.currentTaskFinishedNum = currentTaskFinishedNum;
    }

    public int getBehaviorNum() {
        return behaviorNum;
    }

    public void setBehaviorNum(int behaviorNum) {
        this.behaviorNum = behaviorNum;
    }
}
