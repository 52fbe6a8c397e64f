/*
 * Handles a tap on an advert. It posts the advert id, plus the stored token when one exists, to
 * the server to record the click. Without waiting for the reply, it opens a destination chosen by
 * the advert's jump type. Jump types 1 to 7 each lead somewhere, and any other value opens
 * nothing. The reply is only checked for a non-"200" status or a parse error, each shown as a
 * toast, and a failed request shows the generic error string.
 */
package com.jalvobex.yishuproject.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.MainActivity;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.AdActivity;
import com.jalvobex.yishuproject.activity.GoodsDetailActivity;
import com.jalvobex.yishuproject.activity.SaiShiXiangQingActivity;
import com.jalvobex.yishuproject.activity.WelfareCenterActivity;
import com.jalvobex.yishuproject.activity.YiZhiYouXiActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.Advertising;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.SingleAdvert;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AdverUtils {
    public static void adverClick(Context context, SingleAdvert singleAdvert) {

        final String url = "https://beta-api.example/leapfrog-video/prod-api/adver/update/list";
        HashMap<String, String> paramsMap = new HashMap<>();
        // token_id is sent only when a non-empty token is stored, so a signed-out user still
        // reports the click, just without a token.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(context, "tokenId"));
        }
        paramsMap.put("adverId", singleAdvert.getId());

        // The post is asynchronous and the jump below runs straight after it, so the destination
        // opens even if recording the click fails.
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(context, context.getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        BaseBean<Advertising> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<Advertising>>() {
                        }.getType());
                        // ret is compared as the string "200"; for any other code the server's msg
                        // is shown, and the Advertising payload is not used.
                        if (!baseBean.getRet().equals("200")) {
                            ToastUtils.show(context, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        // A parse failure, or a null bean or ret, lands here and is shown as the
                        // exception text.
                        ToastUtils.show(context, e.toString());
                    }
                }
            }
        });
        // Type 1 opens competition details, passing the advert's activityId under the key
        // competitionId.
        if (singleAdvert.getJumpType() == 1) {
            Intent intent = new Intent(context, SaiShiXiangQingActivity.class);
            intent.putExtra("competitionId", singleAdvert.getActivityId());
            context.startActivity(intent);
        } else if (singleAdvert.getJumpType() == 2) {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsId", singleAdvert.getGoodsId());
            // The flag is a Boolean, so the null check keeps unboxing from throwing; only an
            // explicit true adds goods_back.
            if (singleAdvert.getComeBackMallHomePageFlag()!=null&&singleAdvert.getComeBackMallHomePageFlag()) {
                intent.putExtra("goods_back", true);
            }
            context.startActivity(intent);
        } else if (singleAdvert.getJumpType() == 3) {
            // Type 3 with an empty link does nothing at all, not even the analytics event.
            if (!TextUtils.isEmpty(singleAdvert.getAdvertJumpUrl())) {
                Map<String, String> map = new HashMap<>();
                String nickName = PreferencesUtils.getString(context, "MyNickName");
                map.put(UMUtils.nickname, nickName);
                // The analytics event carries the stored nickname under UMUtils.nickname.
                MobclickAgent.onEvent(context, UMUtils.EXTERNAL_ADVERTISING_LINK, map);
                // linkOpenMethod 1 loads the link inside AdActivity; any other value hands the URL
                // to whatever external app handles ACTION_VIEW.
                if (singleAdvert.getLinkOpenMethod() == 1) {
                    Intent intent = new Intent(context, AdActivity.class);
                    intent.putExtra("url", singleAdvert.getAdvertJumpUrl());
                    context.startActivity(intent);
                } else {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(singleAdvert.getAdvertJumpUrl());
                    intent.setData(content_url);
                    // A link that no installed app opens is only logged.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        } else if (singleAdvert.getJumpType() == 4) {
            Intent intent = new Intent(context, WelfareCenterActivity.class);
            context.startActivity(intent);
        } else if (singleAdvert.getJumpType() == 5) {
            // Type 5 posts SHANGCHENG on the default bus first and then starts MainActivity, so
            // what is shown there depends on that event's subscribers.
            EventBus.getDefault().post(new MessageEvent(EventType.SHANGCHENG));
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        } else if (singleAdvert.getJumpType() == 6) {
            // Types 6 and 7 open the same activity and differ only in the isTask extra, false
            // here.
            Intent intent = new Intent(context, YiZhiYouXiActivity.class);
            intent.putExtra("isTask", false);
            context.startActivity(intent);
        }else if (singleAdvert.getJumpType() == 7) {
            Intent intent = new Intent(context, YiZhiYouXiActivity.class);
            intent.putExtra("isTask", true);
            context.startActivity(intent);
        }

    }
}
