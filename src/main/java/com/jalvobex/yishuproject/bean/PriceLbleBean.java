/*
 * Holds one filter choice: displayLabel as its text, with the minIntegral and maxIntegral bounds
 * kept as text to be parsed where numbers are needed.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A points range filter of the mall.
 */
public class PriceLbleBean implements Serializable {
    private String displayLabel;
    private String minIntegral;
    private String maxIntegral;

    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getMinIntegral() {
        return minIntegral;
    }

    public String getMaxIntegral() {
        return maxIntegral;
    }
}
