/*
 * Holds one advert: its picture, its name, the targets a click may go to (an activity id, a goods
 * id, a jump URL) and the jumpType and linkOpenMethod codes.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * An advert: jumpType (1 to 7) and linkOpenMethod tell AdverUtils where a click leads.
 */
public class SingleAdvert implements Serializable {
    private String id;
    private String advertPicUrl;
    private String advertName;
    private int jumpType;
    private String activityId;
    private String goodsId;
    /**
     * A boxed Boolean, so it may be null; test it with Boolean.TRUE.equals, since unboxing a null
     * throws a NullPointerException.
     */
    private Boolean comeBackMallHomePageFlag;
    private String advertJumpUrl;
    private int linkOpenMethod;

    public String getId() {
        return id;
    }

    public String getAdvertPicUrl() {
        return advertPicUrl;
    }

    public String getAdvertName() {
        return advertName;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public Boolean getComeBackMallHomePageFlag() {
        return comeBackMallHomePageFlag;
    }

    public String getAdvertJumpUrl() {
        return advertJumpUrl;
    }

    public int getLinkOpenMethod() {
        return linkOpenMethod;
    }
}
