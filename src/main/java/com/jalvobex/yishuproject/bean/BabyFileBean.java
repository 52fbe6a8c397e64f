/*
 * Serializable holder that pairs a BabyInfoBean with a boolean flag; editAccessFlag is false
 * unless set, and babyInfo is null until set.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class BabyFileBean implements Serializable {


    private BabyInfoBean babyInfo;

    private boolean editAccessFlag;


    public boolean isEditAccessFlag() {
        return editAccessFlag;
    }

    public void setEditAccessFlag(boolean editAccessFlag) {
        this.editAccessFlag = editAccessFlag;
    }

    public BabyInfoBean getBabyInfo() {
        return babyInfo;
    }

    public void setBabyInfo(BabyInfoBean babyInfo) {
        this.babyInfo = babyInfo;
    }
}
