package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A city: its id is kept as the chosen city.
 */
public class CityBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
