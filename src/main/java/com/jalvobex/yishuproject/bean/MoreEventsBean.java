/*
 * Pairs a competition list with a separate total count, and neither is derived from the other, so
 * the count can differ from the list size; the list is null until it is set.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class MoreEventsBean implements Serializable {
    private int currentCompetitionListTotalCount;//赛事对应数量

    private List<CompetitionBean> currentCompetitionList;//当前赛事列表

    public int getCurrentCompetitionListTotalCount() {
        return currentCompetitionListTotalCount;
    }

    public void setCurrentCompetitionListTotalCount(int currentCompetitionListTotalCount) {
        this.currentCompetitionListTotalCount = currentCompetitionListTotalCount;
    }

    public List<CompetitionBean> getCurrentCompetitionList() {
        return currentCompetitionList;
    }

    public void setCurrentCompetitionList(List<CompetitionBean> currentCompetitionList) {
        this.currentCompetitionList = currentCompetitionList;
    }
}
