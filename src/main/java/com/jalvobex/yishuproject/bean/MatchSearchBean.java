/*
 * Carries one page of competitions plus intmaxPage; ZhuBanFangSaishi extends this class, so any
 * field added here also appears on the sponsor's page.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of competitions.
 */
public class MatchSearchBean implements Serializable {
    private List<CompetitionBean> competitionList;
    /**
     * Stays 0 when the data never sets it.
     */
    private int intmaxPage;

    public List<CompetitionBean> getCompetitionList() {
        return competitionList;
    }

    public int getIntmaxPage() {
        return intmaxPage;
    }
}
