// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the served wechat-sdk-android fails to
// load under Robolectric (VerifyError), and WeChat login and payment are outside services. As the
// SDK does, it works only through an installed WeChat app (package com.tencent.mm): without one,
// registerApp and sendReq answer false; with one, sendReq opens it. handleIntent passes the result
// code of an answering intent to the handler, except success: a login or payment never completes here.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static final String WECHAT = "com.tencent.mm";
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent wechat = context.getPackageManager().getLaunchIntentForPackage(WECHAT);
                if (wechat == null) {
                    return false;
                }
                context.startActivity(wechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                };
                int code = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.errCode = code == BaseResp.ErrCode.ERR_OK ? BaseResp.ErrCode.ERR_COMM : code;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
