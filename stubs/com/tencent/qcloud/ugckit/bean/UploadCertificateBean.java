// Stand-in for Tencent UGCKit's upload credentials (com.tencent.qcloud.ugckit.bean.UploadCertificateBean):
// the "data" of the app's signature answer, parsed by Gson. The stand-in publisher sends the
// signature along with the upload.
package com.tencent.qcloud.ugckit.bean;

public class UploadCertificateBean {

    private String signature;

    public String getSignature() {
        return signature;
    }
}
