/*
 * Wraps one page of FetchAddressBean options together with four int paging counters, all stored
 * and returned unchanged. No method checks the counters against each other or against the list, so
 * intcurrentPage 5 with intmaxPage 2, or intmaxCount 25 with a list of 10 entries, is accepted as
 * given.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class FetchAddressOptionVOListBean implements Serializable {

    /**
     * The counters are ints that default to 0, so a bean whose paging values were never set reads
     * as page 0 of 0.
     */
    private int intmaxPage;
    private int intmaxCount;
    private int intcurrentPage;
    private int intpageSizeintpageSize;
    private List<FetchAddressBean> fetchAddressOptionVOList;

    public int getIntmaxPage() {
        return intmaxPage;
    }

    public void setIntmaxPage(int intmaxPage) {
        this.intmaxPage = intmaxPage;
    }

    public List<FetchAddressBean> getFetchAddressOptionVOList() {
        return fetchAddressOptionVOList;
    }

    public void setFetchAddressOptionVOList(List<FetchAddressBean> fetchAddressOptionVOList) {
        this.fetchAddressOptionVOList = fetchAddressOptionVOList;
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

    public int getIntpageSizeintpageSize() {
        return intpageSizeintpageSize;
    }

    public void setIntpageSizeintpageSize(int intpageSizeintpageSize) {
        this.intpageSizeintpageSize = intpageSizeintpageSize;
    }
}
