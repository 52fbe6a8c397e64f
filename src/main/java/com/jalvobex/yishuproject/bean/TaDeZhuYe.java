/*
 * Serializable holder of three int flags and a nested UserInfoBean, each reached only through its
 * own getter and setter. The ints read 0 and myInfo reads null until set.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class TaDeZhuYe implements Serializable {
    private int isUserBlackMy;
    public  int getIsUserBlackMy() {
        return isUserBlackMy;
    }

    public void setIsUserBlackMy(int isUserBlackMy) {
        this.isUserBlackMy = isUserBlackMy;
    }

    private int isMyBlackUser;

    public int getIsMyBlackUser() {
        return isMyBlackUser;
    }

    public void setIsMyBlackUser(int isMyBlackUser) {
        this.isMyBlackUser = isMyBlackUser;
    }

    private int isFollow;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * setMyInfo keeps the caller's object, not a copy.
     */
    private UserInfoBean myInfo;

    public UserInfoBean getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(UserInfoBean myInfo) {
        this.myInfo = myInfo;
    }


}
