package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The cities matching a located city name.
 */
public class City implements Serializable {
    private List<CityBean> list;

    public List<CityBean> getList() {
        return list;
    }
}
