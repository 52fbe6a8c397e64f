/*
 * Wraps a single UserInfoBean, which is null until setMyInfo is called.
 */
package com.jalvobex.yishuproject.bean;

public class MyInfo {
    public UserInfoBean getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(UserInfoBean myInfo) {
        this.myInfo = myInfo;
    }

    private UserInfoBean myInfo;

}
