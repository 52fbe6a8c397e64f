/*
 * Carries two SearchLableBean lists for product search, past searches and suggested searches; each
 * is null until set and is returned as the stored reference without copying.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class ProductSearchBean implements Serializable {
    private List<SearchLableBean> searchRecordList;//搜索记录列表
    private List<SearchLableBean> guessYouSearchList;//猜你想搜列表

    public List<SearchLableBean> getSearchRecordList() {
        return searchRecordList;
    }

    public void setSearchRecordList(List<SearchLableBean> searchRecordList) {
        this.searchRecordList = searchRecordList;
    }

    public List<SearchLableBean> getGuessYouSearchList() {
        return guessYouSearchList;
    }

    public void setGuessYouSearchList(List<SearchLableBean> guessYouSearchList) {
        this.guessYouSearchList = guessYouSearchList;
    }
}
