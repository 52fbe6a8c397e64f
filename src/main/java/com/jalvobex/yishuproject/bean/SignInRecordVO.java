/*
 * Describes one day of a sign-in record as a display message, an integral amount and a set of
 * flags, with no logic beyond getters and setters.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class SignInRecordVO implements Serializable{
    private String itemDayDisplayMessage;
    /**
     * The Integer and Boolean wrapper fields can be null. Unboxing a null, as in if
     * (getItemDaySignFlag()), throws NullPointerException, so check for null first.
     */
    private Integer itemDayIntegral;
    private Boolean itemDaySignFlag;
    private Boolean itemSpecialFlag;
    /**
     * Unlike the wrapper fields, this int cannot be null and defaults to 0, so an unset value
     * reads as the first listed category.
     */
    private int itemSpecialType;//特殊项类别 0 勤劳 1 学艺 2 不倒

    public int getItemSpecialType() {
        return itemSpecialType;
    }

    public void setItemSpecialType(int itemSpecialType) {
        this.itemSpecialType = itemSpecialType;
    }

    public Boolean getItemDaySignFlag() {
        return itemDaySignFlag;
    }

    public void setItemDaySignFlag(Boolean itemDaySignFlag) {
        this.itemDaySignFlag = itemDaySignFlag;
    }

    public Integer getItemDayIntegral() {
        return itemDayIntegral;
    }

    public void setItemDayIntegral(Integer itemDayIntegral) {
        this.itemDayIntegral = itemDayIntegral;
    }

    public Boolean getItemSpecialFlag() {
        return itemSpecialFlag;
    }

    public void setItemSpecialFlag(Boolean itemSpecialFlag) {
        this.itemSpecialFlag = itemSpecialFlag;
    }

    public String getItemDayDisplayMessage() {
        return itemDayDisplayMessage;
    }

    public void setItemDayDisplayMessage(String itemDayDisplayMessage) {
        this.itemDayDisplayMessage = itemDayDisplayMessage;
    }
}
