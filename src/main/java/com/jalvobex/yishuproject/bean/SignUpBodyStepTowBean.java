/*
 * Holds the form settings for the second sign-up step. Most fields come in pairs of a boolean
 * switch and a String label, one pair for each optional input, alongside an instructor value, a
 * tree list of project options and a charge. Each field is reached only through its own getter and
 * setter, and no method reads one field to decide another. Fields and accessors are interleaved,
 * with several fields sitting below the accessors that use them, which Java allows.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

public class SignUpBodyStepTowBean implements Serializable {
    /**
     * Each supportXxxFlag pairs with a supportXxxLabel that is set separately. Nothing here links
     * the two, so a label stays stored even when its flag is false.
     */
    private boolean supportMatchProjectOptionFlag;//是否支持参赛项目
    private boolean supportIdCardFlag;//是否支持身份证标记
    private boolean supportSchoolFlag;//是否支持学校标记
    private boolean supportClassFlag;//是否支持班级标记
    private boolean supportWorksIdeaFlag;//是否支持作品理念

    /**
     * This switch pairs with enableInstructorOrganizationLabel, and instructorTeacher pairs with
     * instructorTeacherLabel. Unlike the other pairs, instructorTeacher holds a String value
     * rather than a boolean.
     */
    private boolean enableInstructorOrganization;//是否启用辅导机构
    private String instructorTeacher;//指导老师
    /**
     * The list is stored and returned by reference and stays null until
     * setMatchProjectOptionTreeList runs, so code that iterates it must check for null first.
     */
    private List<MatchProjectOptionTree>  matchProjectOptionTreeList;

    private String supportMatchProjectOptionLabel;//        	参赛项目label

    /**
     * Accessor for the primitive boolean declared just below, which is false until set.
     */
    public boolean isSupportFetchAddressFlag() {
        return supportFetchAddressFlag;
    }

    public void setSupportFetchAddressFlag(boolean supportFetchAddressFlag) {
        this.supportFetchAddressFlag = supportFetchAddressFlag;
    }

    private boolean supportFetchAddressFlag;//是否支持领取证书地址

    public String getSupportFetchAddressLabel() {
        return supportFetchAddressLabel;
    }

    public void setSupportFetchAddressLabel(String supportFetchAddressLabel) {
        this.supportFetchAddressLabel = supportFetchAddressLabel;
    }

    private String supportFetchAddressLabel;


    public String getSupportIdCardLabel() {
        return supportIdCardLabel;
    }

    public void setSupportIdCardLabel(String supportIdCardLabel) {
        this.supportIdCardLabel = supportIdCardLabel;
    }

    public String getSupportSchoolLabel() {
        return supportSchoolLabel;
    }

    public void setSupportSchoolLabel(String supportSchoolLabel) {
        this.supportSchoolLabel = supportSchoolLabel;
    }

    public String getSupportClassLabel() {
        return supportClassLabel;
    }

    public void setSupportClassLabel(String supportClassLabel) {
        this.supportClassLabel = supportClassLabel;
    }

    /**
     * These three labels belong to the id-card, school and class switches declared at the top of
     * the class.
     */
    private String supportIdCardLabel;//                身份证label
    private String supportSchoolLabel;//              	学校label
    private String supportClassLabel;//              	班级label

    /**
     * The charge is an int in the smallest currency unit, so 990 is 9.90 of the main unit, the
     * same encoding SignUpBodyStepOneBean uses.
     */
    private int charge; //收费(分)

    public String getSupportWorksIdeaLabel() {
        return supportWorksIdeaLabel;
    }

    public void setSupportWorksIdeaLabel(String supportWorksIdeaLabel) {
        this.supportWorksIdeaLabel = supportWorksIdeaLabel;
    }

    private String supportWorksIdeaLabel;

    public String getEnableInstructorOrganizationLabel() {
        return enableInstructorOrganizationLabel;
    }

    public void setEnableInstructorOrganizationLabel(String enableInstructorOrganizationLabel) {
        this.enableInstructorOrganizationLabel = enableInstructorOrganizationLabel;
    }

    public String getInstructorTeacherLabel() {
        return instructorTeacherLabel;
    }

    public void setInstructorTeacherLabel(String instructorTeacherLabel) {
        this.instructorTeacherLabel = instructorTeacherLabel;
    }

    /**
     * These two labels are read by the getters just above them. Nothing fills them in from the
     * related switch or from the teacher value.
     */
    private String enableInstructorOrganizationLabel;//        		辅导机构label
    private String instructorTeacherLabel;//           	指导老师label


    /**
     * Returns the label declared near the top with the other fields, or null until it is set.
     */
    public String getSupportMatchProjectOptionLabel() {
        return supportMatchProjectOptionLabel;
    }

    public void setSupportMatchProjectOptionLabel(String supportMatchProjectOptionLabel) {
        this.supportMatchProjectOptionLabel = supportMatchProjectOptionLabel;
    }

    public boolean isSupportMatchProjectOptionFlag() {
        return supportMatchProjectOptionFlag;
    }

    public void setSupportMatchProjectOptionFlag(boolean supportMatchProjectOptionFlag) {
        this.supportMatchProjectOptionFlag = supportMatchProjectOptionFlag;
    }

    public List<MatchProjectOptionTree> getMatchProjectOptionTreeList() {
        return matchProjectOptionTreeList;
    }

    public void setMatchProjectOptionTreeList(List<MatchProjectOptionTree> matchProjectOptionTreeList) {
        this.matchProjectOptionTreeList = matchProjectOptionTreeList;
    }



    public boolean isSupportIdCardFlag() {
        return supportIdCardFlag;
    }

    public void setSupportIdCardFlag(boolean supportIdCardFlag) {
        this.supportIdCardFlag = supportIdCardFlag;
    }

    public boolean isSupportSchoolFlag() {
        return supportSchoolFlag;
    }

    public void setSupportSchoolFlag(boolean supportSchoolFlag) {
        this.supportSchoolFlag = supportSchoolFlag;
    }

    public boolean isSupportClassFlag() {
        return supportClassFlag;
    }

    public void setSupportClassFlag(boolean supportClassFlag) {
        this.supportClassFlag = supportClassFlag;
    }

    public boolean isSupportWorksIdeaFlag() {
        return supportWorksIdeaFlag;
    }

    public void setSupportWorksIdeaFlag(boolean supportWorksIdeaFlag) {
        this.supportWorksIdeaFlag = supportWorksIdeaFlag;
    }

    public boolean isEnableInstructorOrganization() {
        return enableInstructorOrganization;
    }

    public void setEnableInstructorOrganization(boolean enableInstructorOrganization) {
        this.enableInstructorOrganization = enableInstructorOrganization;
    }

    public String getInstructorTeacher() {
        return instructorTeacher;
    }

    public void setInstructorTeacher(String instructorTeacher) {
        this.instructorTeacher = instructorTeacher;
    }

    /**
     * Returns the raw int in units, with no formatting into a price String.
     */
    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }
}
