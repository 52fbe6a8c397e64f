/*
 * Carries the result of a task-completion check, pairing a message string with an int status code.
 * The sample shows status 2 together with an explanatory message.
 */
package com.jalvobex.yishuproject.bean;

public class VideoMisson {
    /**
     * completeTaskMessage : 不满足！
     * isComplete : 2
     */

    private String completeTaskMessage;
    /**
     * An int that reads 0 when the status is never set. getIsComplete returns it as stored,
     * without interpreting it.
     */
    private int isComplete;

    public String getCompleteTaskMessage() {
        return completeTaskMessage;
    }

    public void setCompleteTaskMessage(String completeTaskMessage) {
        this.completeTaskMessage = completeTaskMessage;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }
}
