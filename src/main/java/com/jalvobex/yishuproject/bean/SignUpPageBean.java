/*
 * Carries one page of sign-up records together with paging counters, all through plain getters and
 * setters.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class SignUpPageBean implements Serializable {
    /**
     * The four int counters default to 0 and are set independently. Nothing here derives any one
     * of them from the others, so they agree only if the caller sets them consistently.
     */
    private int intpageSize;
    /**
     * Returned by reference and null until set, so code reading an empty page must handle both
     * null and an empty list.
     */
    private List<SignUpBean> signUpRecordResultList;
    private int intmaxPage;
    private int intmaxCount;
    private int intcurrentPage;

    public int getIntpageSize() {
        return intpageSize;
    }

    public void setIntpageSize(int intpageSize) {
        this.intpageSize = intpageSize;
    }

    public List<SignUpBean> getSignUpRecordResultList() {
        return signUpRecordResultList;
    }

    public void setSignUpRecordResultList(List<SignUpBean> signUpRecordResultList) {
        this.signUpRecordResultList = signUpRecordResultList;
    }

    public int getIntmaxPage() {
        return intmaxPage;
    }

    public void setIntmaxPage(int intmaxPage) {
        this.intmaxPage = intmaxPage;
    }

    public int getIntmaxCount() {
        return intmaxCount;
    }

    public void setIntmaxCount(int intmaxCount) {
        this.intmaxCount = intmaxCount;
    }

    public int getIntcurrentPage() {
        return intcurrentPage;
    }

    public void setIntcurrentPage(int intcurrentPage) {
        this.intcurrentPage = intcurrentPage;
    }
}
