package com.jalvobex.yishuproject.bean;

/**
 * A page of a sponsor's competitions: the same {competitionList, intmaxPage} page as
 * MatchSearchBean, under the name the sponsor screen uses.
 */
public class ZhuBanFangSaishi extends MatchSearchBean {
}
