/*
 * Reports unread-message state as two fields that are set independently. Nothing here keeps
 * haveUnReadMessage in step with unReadMessageCount, so a true flag can sit beside a count of 0.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class ReadMessageBean implements Serializable {
    private boolean haveUnReadMessage;
    private int unReadMessageCount;

    public boolean isHaveUnReadMessage() {
        return haveUnReadMessage;
    }

    public void setHaveUnReadMessage(boolean haveUnReadMessage) {
        this.haveUnReadMessage = haveUnReadMessage;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }
}
