package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A sign-up option; children are the options below it, null or empty at a leaf.
 */
public class MatchProjectOptionTree implements Serializable {
    private String id;
    private String label;
    private List<MatchProjectOptionTree> children;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<MatchProjectOptionTree> getChildren() {
        return children;
    }
}
