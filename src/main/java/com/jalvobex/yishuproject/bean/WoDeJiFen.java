/*
 * Holds one integer integral value, which reads 0 until set.
 */
package com.jalvobex.yishuproject.bean;

public class WoDeJiFen {

    /**
     * 	integral: 86
     */
    private int integral;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
