package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A goods search word: a suggestion from the server, or one of the user's own searches.
 */
public class SearchLableBean implements Serializable {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
