/*
 * Holds one global mutable device value, starting at -1.
 */
package com.jalvobex.yishuproject.common;

public class Constant {
    public static int DEVICE_FIRM = -1;
}
