/*
 * Groups the data for a competition listing: sponsors, two advert lists, two lists of
 * ActivityDataBean and one featured ActivityDataBean. Each list field is null until its setter
 * runs, and the getters return the stored reference itself, so changes made through a returned
 * list show up in the bean. Serializing an instance also requires SponsorBean, SingleAdvert and
 * ActivityDataBean to be serializable.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class MatchBean implements Serializable {
    private List<SponsorBean> sponsorList; //活动赞助商列表

    private List<SingleAdvert> advertList;//全部赛事页面广告宣传列表
    private List<SingleAdvert> activityListCenterAdvertList;//正在进行页面广告宣传

    private List<ActivityDataBean> matchClassAppVOList;// 新匹配进度状态分类列表
    private List<ActivityDataBean> activityDataList;//赛事比赛列表
    /**
     * Despite the name, this holds one ActivityDataBean, not a list, and it is null when no
     * featured item was set.
     */
    private ActivityDataBean hotTopCompetitionList;//一个热门顶部赛事


    public ActivityDataBean getHotTopCompetitionList() {
        return hotTopCompetitionList;
    }

    public void setHotTopCompetitionList(ActivityDataBean hotTopCompetitionList) {
        this.hotTopCompetitionList = hotTopCompetitionList;
    }

    public List<ActivityDataBean> getMatchClassAppVOList() {
        return matchClassAppVOList;
    }

    public void setMatchClassAppVOList(List<ActivityDataBean> matchClassAppVOList) {
        this.matchClassAppVOList = matchClassAppVOList;
    }

    public List<SingleAdvert> getActivityListCenterAdvertList() {
        return activityListCenterAdvertList;
    }

    public void setActivityListCenterAdvertList(List<SingleAdvert> activityListCenterAdvertList) {
        this.activityListCenterAdvertList = activityListCenterAdvertList;
    }

    public List<SingleAdvert> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<SingleAdvert> advertList) {
        this.advertList = advertList;
    }

    public List<SponsorBean> getSponsorList() {
        return sponsorList;
    }

    public void setSponsorList(List<SponsorBean> sponsorList) {
        this.sponsorList = sponsorList;
    }

    public List<ActivityDataBean> getActivityDataList() {
        return activityDataList;
    }

    public void setActivityDataList(List<ActivityDataBean> activityDataList) {
        this.activityDataList = activityDataList;
    }
}
