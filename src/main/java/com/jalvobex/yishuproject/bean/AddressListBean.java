/*
 * Serializable wrapper around one list of SysArea entries; the getter returns the stored list,
 * which is null until it is set.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean implements Serializable {

    /**
     * list : []
     */

    private List<SysArea> list;

    public List<SysArea> getList() {
        return list;
    }

    public void setList(List<SysArea> list) {
        this.list = list;
    }
}
