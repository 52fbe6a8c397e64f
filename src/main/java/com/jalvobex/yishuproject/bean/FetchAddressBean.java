/*
 * Holds one address option as an id string and a detail string, both null until set. The two are
 * stored independently and never checked against each other.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class FetchAddressBean implements Serializable {

    private String fetchAddressId;
    private String fetchAddressDetail;

    public String getFetchAddressId() {
        return fetchAddressId;
    }

    public void setFetchAddressId(String fetchAddressId) {
        this.fetchAddressId = fetchAddressId;
    }

    public String getFetchAddressDetail() {
        return fetchAddressDetail;
    }

    public void setFetchAddressDetail(String fetchAddressDetail) {
        this.fetchAddressDetail = fetchAddressDetail;
    }
}
