/*
 * One page of MyCompetitionListBean entries plus intmaxPage; with getters only, the page is read
 * as received and never changed here.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of my competitions.
 */
public class WoDeSaiShi implements Serializable {
    private List<MyCompetitionListBean> myCompetitionList;
    private int intmaxPage;

    public List<MyCompetitionListBean> getMyCompetitionList() {
        return myCompetitionList;
    }

    public int getIntmaxPage() {
        return intmaxPage;
    }
}
