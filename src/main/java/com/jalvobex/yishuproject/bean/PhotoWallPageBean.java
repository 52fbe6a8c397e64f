package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a baby's photo or video wall; editAccessFlag says whether the user may edit it.
 */
public class PhotoWallPageBean implements Serializable {
    private boolean editAccessFlag;
    private List<PhotoWallGroupBean> babyInfoAttachmentList;
    private int intmaxPage;

    public boolean isEditAccessFlag() {
        return editAccessFlag;
    }

    public List<PhotoWallGroupBean> getBabyInfoAttachmentList() {
        return babyInfoAttachmentList;
    }

    public int getIntmaxPage() {
        return intmaxPage;
    }
}
