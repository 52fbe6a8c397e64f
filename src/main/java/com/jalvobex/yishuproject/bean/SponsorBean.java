/*
 * Holds one sponsor's id, name, logo address, the address of its introduction page and two boolean
 * flags.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A competition sponsor.
 */
public class SponsorBean implements Serializable {
    private String id;
    private String sponsorName;
    private String logoUrl;
    private String sponsorIntroduceUrl;
    private boolean goldSponsorFlag;
    private boolean trustedFlag;

    public String getId() {
        return id;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getSponsorIntroduceUrl() {
        return sponsorIntroduceUrl;
    }

    /**
     * Primitive booleans, so a missing value reads as false, never null.
     */
    public boolean getGoldSponsorFlag() {
        return goldSponsorFlag;
    }

    public boolean getTrustedFlag() {
        return trustedFlag;
    }
}
