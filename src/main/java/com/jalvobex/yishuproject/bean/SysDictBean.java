package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A dictionary entry (SaiShiXiangQing and SignUpBodyStepOneBean sysDictList).
 */
public class SysDictBean implements Serializable {
}
