package com.jalvobex.yishuproject.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @Description: 微信分享回调
 */
public class WXEntryActivity extends WXCallbackActivity {
}
