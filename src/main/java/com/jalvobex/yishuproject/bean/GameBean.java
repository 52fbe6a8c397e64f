/*
 * Holds one game entry's display and launch data as plain fields, each read and written only
 * through its paired getter and setter, with no validation and no derived values. Because it is
 * Serializable with no declared serialVersionUID, its computed serial version changes whenever
 * fields are added, removed or retyped, and instances written before such a change then fail to
 * deserialize.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class GameBean implements Serializable {

    private String id;//id
    private int numberId;//加密id(用来跳转链接)
    private String gameName;//游戏名称
    private String gameOverviewDesc;//游戏概要说明
    private String gameCoverImageUrl;//游戏封面图片
    private int displaySort;//显示排序
    /**
     * Unset, this is false, the "not open" state; isStatus follows the JavaBean boolean naming, so
     * the property name is status.
     */
    private boolean status;//状态：true：开启，false：不开启
    private String clickBtnLabel;//前端按钮展示文案
    private String playGameUrl;//玩游戏链接
    /**
     * Any int is accepted, and a fresh instance holds 0, which matches neither listed code, so
     * callers that branch only on 1 and 2 must decide what 0 means.
     */
    private int linkOpenMethod;//链接打开方式，1：手机原生系统浏览器，2：APP内部H5界面

    public int getNumberId() {
        return numberId;
    }

    public void setNumberId(int numberId) {
        this.numberId = numberId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameOverviewDesc() {
        return gameOverviewDesc;
    }

    public void setGameOverviewDesc(String gameOverviewDesc) {
        this.gameOverviewDesc = gameOverviewDesc;
    }

    public String getGameCoverImageUrl() {
        return gameCoverImageUrl;
    }

    public void setGameCoverImageUrl(String gameCoverImageUrl) {
        this.gameCoverImageUrl = gameCoverImageUrl;
    }

    public int getDisplaySort() {
        return displaySort;
    }

    public void setDisplaySort(int displaySort) {
        this.displaySort = displaySort;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getClickBtnLabel() {
        return clickBtnLabel;
    }

    public void setClickBtnLabel(String clickBtnLabel) {
        this.clickBtnLabel = clickBtnLabel;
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
}
