/*
 * One baby in a user's profile. The photo and video counts stay strings as received, and baby_name
 * keeps its snake-case form.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A baby in a user's profile (UserInfoBean.babys).
 */
public class BabysBean implements Serializable {
    private String id;
    private String baby_name;
    private String photoNum;
    private String videoNum;
    private String userHeadPortrait;

    public String getId() {
        return id;
    }

    public String getBaby_name() {
        return baby_name;
    }

    /**
     * Counts come back as strings and need parsing before any arithmetic.
     */
    public String getPhotoNum() {
        return photoNum;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public String getUserHeadPortrait() {
        return userHeadPortrait;
    }
}
