/*
 * Serializable detail record that joins a signed-up baby's info with its competition and two int
 * flags, each documented above its field.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
    *宝贝详情
*/
public class BaoBeiXiangQing implements Serializable {
    /**
     * 是否点赞过老师 取值:0 否 1是
     */
    private int isVote;
    /** 是否为默认吐槽点赞 取值:0 否 1是 */
    private int isThumbsUp;
    /**
     * Both nested objects start null, so callers must check them before reading their fields.
     */
    private SignupBabyInfoBean signupBabyInfo;
    private CompetitionBean competition;

    /**
     * Returns the raw int; the setter accepts any value, not only 0 or 1.
     */
    public int getIsVote() {
        return isVote;
    }

    public void setIsVote(int isVote) {
        this.isVote = isVote;
    }

    public int getIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(int isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public SignupBabyInfoBean getSignupBabyInfo() {
        return signupBabyInfo;
    }

    public void setSignupBabyInfo(SignupBabyInfoBean signupBabyInfo) {
        this.signupBabyInfo = signupBabyInfo;
    }

    public CompetitionBean getCompetition() {
        return competition;
    }

    public void setCompetition(CompetitionBean competition) {
        this.competition = competition;
    }
}
