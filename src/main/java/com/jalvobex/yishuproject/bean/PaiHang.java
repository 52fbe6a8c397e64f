/*
 * Bundles one ranking page: the competition it belongs to, the current user's babies' ranks, the
 * ranking rows and intmaxPage.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a competition's ranking, with the current user's babies' ranks.
 */
public class PaiHang implements Serializable {
    private CompetitionBean competition;
    /**
     * Kept apart from rankingList; either list is null when the data omits it.
     */
    private List<BabyRankBean> currentBabyRankData;
    private List<RankingBean> rankingList;
    private int intmaxPage;

    public CompetitionBean getCompetition() {
        return competition;
    }

    public List<BabyRankBean> getCurrentBabyRankData() {
        return currentBabyRankData;
    }

    public List<RankingBean> getRankingList() {
        return rankingList;
    }

    public int getIntmaxPage() {
        return intmaxPage;
    }
}
