/*
 * A baby's profile as received from the server. It is Serializable so it can travel as an Intent
 * extra. The fields have no setters, so only reflective deserialization fills them, and a field
 * the answer lacks keeps its Java default.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A baby's profile header (BabyFileBean.babyInfo), passed on as the Intent extra "data".
 */
public class BabyInfoBean implements Serializable {
    private String id;
    private String birthday;
    private String cityId;
    private String cityName;
    private String headPortrait;
    private String babyName;
    /**
     * age and sex are ints, so an absent value reads as 0. weight and height are kept as the
     * strings received.
     */
    private int age;
    private String weight;
    private String height;
    private int sex;
    private String skillIntroduce;
    /**
     * The skill labels as plain strings; null when the answer has no such list.
     */
    private List<String> skillLabelGroup;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getBabyName() {
        return babyName;
    }

    public int getAge() {
        return age;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public int getSex() {
        return sex;
    }

    public String getSkillIntroduce() {
        return skillIntroduce;
    }

    public List<String> getSkillLabelGroup() {
        return skillLabelGroup;
    }

    public String getId() {
        return id;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
