/*
 * Holds one points record: its name, a behavior code, the reason points were used, a creation date
 * as text and the amount as text.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A points record; behavior tells earning from spending.
 */
public class RecordsBean implements Serializable {
    private String integralName;
    /**
     * Read as an int code; JiFenMingXi keeps earned and spent records in two separate lists of
     * this same type.
     */
    private int behavior;
    private String useIntegralReason;
    private String createDate;
    private String integralNum;

    public String getIntegralName() {
        return integralName;
    }

    public int getBehavior() {
        return behavior;
    }

    public String getUseIntegralReason() {
        return useIntegralReason;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIntegralNum() {
        return integralNum;
    }
}
