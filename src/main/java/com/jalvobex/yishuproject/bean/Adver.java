/*
 * Wraps a list of SingleAdvert entries; unlike AddressListBean, it does not implement
 * Serializable.
 */
package com.jalvobex.yishuproject.bean;

import java.util.List;

public class Adver {

    /**
     * list : []
     */

    private List<SingleAdvert> list;

    public List<SingleAdvert> getList() {
        return list;
    }

    public void setList(List<SingleAdvert> list) {
        this.list = list;
    }
}
