/*
 * One page of MechanismBean entries with intmaxPage; the list is null when the data lacks it, so
 * check it before iterating.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of instructor organizations.
 */
public class MechanismListBean implements Serializable {
    private List<MechanismBean> instructorOrganizationList;
    private int intmaxPage;

    public List<MechanismBean> getInstructorOrganizationList() {
        return instructorOrganizationList;
    }

    public int getIntmaxPage() {
        return intmaxPage;
    }
}
