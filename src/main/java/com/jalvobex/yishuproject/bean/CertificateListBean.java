/*
 * The list of the user's certificates, as received; null if the answer omits it.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's certificates.
 */
public class CertificateListBean implements Serializable {
    private List<CertificateBean> customerCertificateList;

    public List<CertificateBean> getCustomerCertificateList() {
        return customerCertificateList;
    }
}
