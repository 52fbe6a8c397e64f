/*
 * Wraps the search results as a list of UserInfoBean; the list is null when the data omits it.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Users found by a search.
 */
public class UserInfo implements Serializable {
    private List<UserInfoBean> userInfoList;

    public List<UserInfoBean> getUserInfoList() {
        return userInfoList;
    }
}
