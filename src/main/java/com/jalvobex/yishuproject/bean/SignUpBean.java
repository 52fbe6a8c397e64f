/*
 * Describes one sign-up record with baby and list ids, a nickname, a photo, and a result code plus
 * its label, with no logic beyond getters and setters.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class SignUpBean implements Serializable {
    /**
     * Several ids share this one String, so splitting it on the comma yields them: "a,b" gives two
     * ids.
     */
    private String babyId;//宝贝id  用逗号分割
    private String signUpBodyId;//名单id  用逗号分割
    private String babyNickname;//昵称
    private String babyHeadPhoto;//头像
    /**
     * This is an Integer, so null means no code was set, which differs from 0, the first listed
     * state.
     */
    private Integer signUpResultType;// 0 评选中 1 通过 2 未通过
    /**
     * The label is set separately and is never derived from signUpResultType here, so the two can
     * disagree.
     */
    private String signUpResultTypeLabel;

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public String getSignUpBodyId() {
        return signUpBodyId;
    }

    public void setSignUpBodyId(String signUpBodyId) {
        this.signUpBodyId = signUpBodyId;
    }

    public String getBabyNickname() {
        return babyNickname;
    }

    public void setBabyNickname(String babyNickname) {
        this.babyNickname = babyNickname;
    }

    public String getBabyHeadPhoto() {
        return babyHeadPhoto;
    }

    public void setBabyHeadPhoto(String babyHeadPhoto) {
        this.babyHeadPhoto = babyHeadPhoto;
    }

    public Integer getSignUpResultType() {
        return signUpResultType;
    }

    public void setSignUpResultType(Integer signUpResultType) {
        this.signUpResultType = signUpResultType;
    }

    public String getSignUpResultTypeLabel() {
        return signUpResultTypeLabel;
    }

    public void setSignUpResultTypeLabel(String signUpResultTypeLabel) {
        this.signUpResultTypeLabel = signUpResultTypeLabel;
    }
}
