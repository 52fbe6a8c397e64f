/*
 * Serializable data holder for one catalog of competitions: its name, class id, logo and icon
 * addresses, the list of competitions, and a display-type code. Each member is a plain getter or
 * setter with no checks, so values come back exactly as they were set. Until set, the strings and
 * the list are null and the display type is 0.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityDataBean implements Serializable {

    /**
     * catalogName : 附加赛/清凉一夏
     * competitionClassId : follow_up_match_id
     * competitionList : []
     */

    private String catalogName;
    private String competitionClassId;
    /**
     * When never set this stays 0, the first case in the trailing note; the setter accepts any
     * int, including values outside that list.
     */
    private int displayListType; //展示列表类型。0：横向滑动，1纵向, 2不展示直接访问活动主页
    private String matchClassLogoUrl;
    private List<CompetitionBean> competitionList;
    private String newMatchInfoIconUrl;

    public String getNewMatchInfoIconUrl() {
        return newMatchInfoIconUrl;
    }

    public void setNewMatchInfoIconUrl(String newMatchInfoIconUrl) {
        this.newMatchInfoIconUrl = newMatchInfoIconUrl;
    }

    public int getDisplayListType() {
        return displayListType;
    }

    public void setDisplayListType(int displayListType) {
        this.displayListType = displayListType;
    }

    public String getMatchClassLogoUrl() {
        return matchClassLogoUrl;
    }

    public void setMatchClassLogoUrl(String matchClassLogoUrl) {
        this.matchClassLogoUrl = matchClassLogoUrl;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getCompetitionClassId() {
        return competitionClassId;
    }

    public void setCompetitionClassId(String competitionClassId) {
        this.competitionClassId = competitionClassId;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes to it show up in
     * this bean.
     */
    public List<CompetitionBean> getCompetitionList() {
        return competitionList;
    }

    public void setCompetitionList(List<CompetitionBean> competitionList) {
        this.competitionList = competitionList;
    }
}
