/*
 * Holds one region entry: its id, name and firstLetter, each null when the data omits it.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A province, city or area.
 */
public class SysArea implements Serializable {
    private String id;
    private String name;
    private String firstLetter;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
