package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * One of the user's babies in sign-up step one (SignUpBodyStepOneBean.babyShortList).
 */
public class BabyShortBean implements Serializable {
    private String id;
    private String babyName;
    private String headPortrait;

    public String getId() {
        return id;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }
}
