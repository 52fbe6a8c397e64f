package com.jalvobex.yishuproject.bean;

/**
 * A fan in a fan list. A fan is a user, so it is read with UserInfoBean's fields (id, nickName,
 * userHeadPortrait, follow).
 */
public class FansListBean extends UserInfoBean {
}
