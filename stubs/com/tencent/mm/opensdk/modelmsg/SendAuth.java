// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): see openapi.WXAPIFactory.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** WeChat login. */
public class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
