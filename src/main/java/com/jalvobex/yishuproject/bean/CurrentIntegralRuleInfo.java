/*
 * Describes one points rule as plain values: a behavior code, name, amount, display text, picture
 * and completion message. Each has a getter and setter that only copy the field.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class CurrentIntegralRuleInfo implements Serializable {

    /**
     * The int fields start at 0 when unset, so an unset behavior or integralAmount reads as an
     * explicit 0.
     */
    private int behavior;
    private String integralName;
    private int integralAmount;
    private String integralDisplayMessage;
    /**
     * behaviorNum is a String here, whereas CustomerIntegralRuleVO stores its behaviorNum as
     * Integer. Copying between the two needs a parse and a null check, for example "3" becoming 3.
     */
    private String behaviorNum;
    private String integralDisplayPicture;
    private String completeTaskMessage;

    public String getCompleteTaskMessage() {
        return completeTaskMessage;
    }

    public void setCompleteTaskMessage(String completeTaskMessage) {
        this.completeTaskMessage = completeTaskMessage;
    }

    public String getIntegralDisplayPicture() {
        return integralDisplayPicture;
    }

    public void setIntegralDisplayPicture(String integralDisplayPicture) {
        this.integralDisplayPicture = integralDisplayPicture;
    }

    public String getIntegralName() {
        return integralName;
    }

    public void setIntegralName(String integralName) {
        this.integralName = integralName;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public int getBehavior() {
        return behavior;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
    }

    public String getBehaviorNum() {
        return behaviorNum;
    }

    public void setBehaviorNum(String behaviorNum) {
        this.behaviorNum = behaviorNum;
    }

    public String getIntegralDisplayMessage() {
        return integralDisplayMessage;
    }

    public void setIntegralDisplayMessage(String integralDisplayMessage) {
        this.integralDisplayMessage = integralDisplayMessage;
    }
}
