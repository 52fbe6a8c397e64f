/*
 * Holds an organization's id and organizationName; being Serializable, it can travel in a Bundle
 * or Intent extra.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * An instructor organization.
 */
public class MechanismBean implements Serializable {
    private String id;
    private String organizationName;

    public String getId() {
        return id;
    }

    public String getOrganizationName() {
        return organizationName;
    }
}
