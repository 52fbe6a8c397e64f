/*
 * Holds one category tab as read from data: its id and displayName, each null when the data omits
 * it.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A video category tab.
 */
public class LableBean implements Serializable {
    private String id;
    private String displayName;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
