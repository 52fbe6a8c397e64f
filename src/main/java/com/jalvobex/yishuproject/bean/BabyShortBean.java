package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * One of the user's babies in sign-up step one (SignUpBodyStepOneBean.babyShortList).
 */
public class BabyShortBean implements Serializable {
}
