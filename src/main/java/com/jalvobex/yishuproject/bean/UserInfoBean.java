package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user as lists, profiles and videos show it. follow is 1 or 2 when followed, -1 when not.
 */
public class UserInfoBean implements Serializable {
    private String id;
    private String userId;
    private String nickName;
    private String userHeadPortrait;
    private int follow;
    private int sex;
    /**
     * The field itself is named getThumbsupNum, so its getter comes out as getGetThumbsupNum.
     */
    private String getThumbsupNum;
    private String myFans;
    private String myNotice;
    private List<BabysBean> babys;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserHeadPortrait() {
        return userHeadPortrait;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getSex() {
        return sex;
    }

    public String getGetThumbsupNum() {
        return getThumbsupNum;
    }

    public String getMyFans() {
        return myFans;
    }

    public String getMyNotice() {
        return myNotice;
    }

    public List<BabysBean> getBabys() {
        return babys;
    }
}
