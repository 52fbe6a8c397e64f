/*
 * One page of followed users as UserInfoBean entries plus intmaxPage; setFollow on each entry is
 * the only way to change what it holds.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the users someone follows.
 */
public class WodeGuanzhu implements Serializable {
    private List<UserInfoBean> userList;
    private int intmaxPage;

    public List<UserInfoBean> getUserList() {
        return userList;
    }

    public int getIntmaxPage() {
        return intmaxPage;
    }
}
