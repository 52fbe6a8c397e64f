/*
 * Serializable pair of strings that identifies one mentioned user by id and nickname; both start
 * null, and the sample values above are empty.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class AtCustomerInfo implements Serializable {


    /**
     * atUserInfoId :
     * atUserNickName :
     */

    private String atUserInfoId;
    private String atUserNickName;

    public String getAtUserInfoId() {
        return atUserInfoId;
    }

    public void setAtUserInfoId(String atUserInfoId) {
        this.atUserInfoId = atUserInfoId;
    }

    public String getAtUserNickName() {
        return atUserNickName;
    }

    public void setAtUserNickName(String atUserNickName) {
        this.atUserNickName = atUserNickName;
    }
}
