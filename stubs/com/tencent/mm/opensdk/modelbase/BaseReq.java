// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): see openapi.WXAPIFactory.
package com.tencent.mm.opensdk.modelbase;

/** A request the app hands to WeChat. */
public abstract class BaseReq {
}
