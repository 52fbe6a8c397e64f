/*
 * Receives WeChat Pay results: onCreate builds the API with the app ID and hands it the launching
 * intent, which the SDK dispatches to onReq or onResp on this activity. onResp shows a toast for
 * success, failure or cancel and then finishes, and on success also posts a WECHAT_PAY event on
 * EventBus.
 */
package com.jalvobex.yishuproject.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.utils.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 微信支付回调
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    //应用ID
    private static final String WXAPPID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXAPPID);
        // Must follow createWXAPI, since this activity is the handler that receives the callbacks
        // from the parsed intent.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the new intent so getIntent returns it; it is not passed to handleIntent
        // here.
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Posted before finish so subscribers hear of the payment.
                EventBus.getDefault().post(new MessageEvent(EventType.WECHAT_PAY));
                ToastUtils.show(WXPayEntryActivity.this,"支付成功");
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:  //签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等
                ToastUtils.show(WXPayEntryActivity.this,"支付失败");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户拒绝授权、用户取消分享、用户点击取消并返回
                ToastUtils.show(WXPayEntryActivity.this,"您取消了支付");
                finish();
                break;
            // Any other code keeps the activity open with no toast.
            default:
                break;
        }
    }
}
