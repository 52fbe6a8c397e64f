/*
 * Mutable holder for one entry's sign-up data: each private field is read and written only through
 * its matching get/set pair, with no validation, derived values or calls between methods.
 * Implementing Serializable lets an instance go through standard Java object serialization, which
 * also writes the nested video field. Int fields start at 0 and object fields start at null until
 * set, so callers cannot tell an unset count from a real zero.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class SignupBabyInfoBean implements Serializable {


    /**
     * sex is an int that reads 0 when never set; no range is enforced, so any int passed to setSex
     * is stored as given.
     */
    private int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    private String signupShareUrl;

    public String getSignupShareUrl() {
        return signupShareUrl;
    }

    public void setSignupShareUrl(String signupShareUrl) {
        this.signupShareUrl = signupShareUrl;
    }

    private String userInfoId;

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    /**
     * The counters and identifiers here (age, cityId, thumbsUpNum, voteNum, rankList) are ints,
     * while height, weight and teacherScore are Strings. Any arithmetic or comparison on those
     * three needs the caller to parse them first.
     */
    private int age;
    private String competitionId;
    private String videoId;
    private String babyInfoId;
    private int cityId;
    private String cityName;
    private String height;
    private String babyName;
    private String sponsorBabyId;
    private String weight;
    private int thumbsUpNum;
    private String babyHeadPortrait;
    /**
     * setVideo stores the caller's VideoListBean object itself, not a copy, so later changes to
     * that object show through getVideo.
     */
    private VideoListBean video;
    private int voteNum;
    private String teacherScore;
    /**
     * rankList is an int here but an Object in SignupBodyBean, so copying a value between the two
     * classes needs an explicit conversion.
     */
    private int rankList;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getBabyInfoId() {
        return babyInfoId;
    }

    public void setBabyInfoId(String babyInfoId) {
        this.babyInfoId = babyInfoId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getSponsorBabyId() {
        return sponsorBabyId;
    }

    public void setSponsorBabyId(String sponsorBabyId) {
        this.sponsorBabyId = sponsorBabyId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getThumbsUpNum() {
        return thumbsUpNum;
    }

    public void setThumbsUpNum(int thumbsUpNum) {
        this.thumbsUpNum = thumbsUpNum;
    }

    public String getBabyHeadPortrait() {
        return babyHeadPortrait;
    }

    public void setBabyHeadPortrait(String babyHeadPortrait) {
        this.babyHeadPortrait = babyHeadPortrait;
    }

    public VideoListBean getVideo() {
        return video;
    }

    public void setVideo(VideoListBean video) {
        this.video = video;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public String getTeacherScore() {
        return teacherScore;
    }

    public void setTeacherScore(String teacherScore) {
        this.teacherScore = teacherScore;
    }

    public int getRankList() {
        return rankList;
    }

    public void setRankList(int rankList) {
        this.rankList = rankList;
    }


}
