package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A goods category tab of the mall.
 */
public class CategoriesBean implements Serializable {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
