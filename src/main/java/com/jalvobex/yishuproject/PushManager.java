/*
 * Turns push messages and a server-side rule lookup into screens the user sees. pushStart maps an
 * integer message key to one activity, always launched as a new task, and passes keyId along only
 * for order and goods screens. showDialog posts behavior 3 to a rule endpoint. When the reply
 * carries a display picture, it shows an IntegralDialog over MyAppLication.currentActivity and
 * records a flag in preferences. The two static methods share no state and can be called in either
 * order.
 */
package com.jalvobex.yishuproject;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.activity.DingDanDetailActivity;
import com.jalvobex.yishuproject.activity.GoodsDetailActivity;
import com.jalvobex.yishuproject.activity.JiFenMingXiActivity;
import com.jalvobex.yishuproject.activity.ShouHouActivity;
import com.jalvobex.yishuproject.activity.WelfareCenterActivity;
import com.jalvobex.yishuproject.activity.XIaoXiTiShiActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CurrentIntegralRuleInfo;
import com.jalvobex.yishuproject.dialog.IntegralDialog;
import com.jalvobex.yishuproject.utils.PreferenceManager;

import java.util.HashMap;

import okhttp3.Call;

public class PushManager {
    // Opens the screen that belongs to the given push message key
    public static void pushStart(int key, String keyId, Context mContext) {
         // Any exception thrown while building or starting an intent is printed here rather than
         // passed to the caller.
         try {
             Intent mubiaoIntent;
             // Keys 1, 6, 7, 8, 9, 13 and 14 all open XIaoXiTiShiActivity with no extras. Keys 10,
             // 11, anything below 1 and anything above 16 match no branch and open nothing.
             if (key == 1) {
                 mubiaoIntent = new Intent(mContext, XIaoXiTiShiActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity, such as an application or service context; every branch sets it.
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mubiaoIntent);
            } else if (key == 2) {
                 // Keys 2 and 3 both open the order detail screen with keyId as the orderId extra;
                 // keyId is passed as is, even when null.
                 mubiaoIntent = new Intent(mContext, DingDanDetailActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mubiaoIntent.putExtra("orderId",keyId);
                mContext.startActivity(mubiaoIntent);
            } else if (key == 3) {
                 mubiaoIntent = new Intent(mContext, DingDanDetailActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mubiaoIntent.putExtra("orderId",keyId);
                mContext.startActivity(mubiaoIntent);
            } else if (key == 4) {

                 // Keys 4 and 5 open ShouHouActivity and ignore keyId.
                 mubiaoIntent = new Intent(mContext, ShouHouActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mubiaoIntent);
            } else if (key == 5) {
                 mubiaoIntent = new Intent(mContext, ShouHouActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mubiaoIntent);
            } else if (key == 6) {
                 mubiaoIntent = new Intent(mContext, XIaoXiTiShiActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mubiaoIntent);

            } else if (key == 7) {
                 mubiaoIntent = new Intent(mContext, XIaoXiTiShiActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mubiaoIntent);
            } else if (key == 8) {
                 mubiaoIntent = new Intent(mContext, XIaoXiTiShiActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mubiaoIntent);

            } else if (key == 9) {
                 mubiaoIntent = new Intent(mContext, XIaoXiTiShiActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mubiaoIntent);
            } else if (key == 12) {

                 // Key 12 opens JiFenMingXiActivity and key 15 opens WelfareCenterActivity,
                 // neither with extras.
                 mubiaoIntent = new Intent(mContext, JiFenMingXiActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mubiaoIntent);
            } else if (key == 13) {
                 mubiaoIntent = new Intent(mContext, XIaoXiTiShiActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mubiaoIntent);
            } else if (key == 14) {
                 mubiaoIntent = new Intent(mContext, XIaoXiTiShiActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mubiaoIntent);
            } else if (key == 15) {
                 mubiaoIntent = new Intent(mContext, WelfareCenterActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mubiaoIntent);
            } else if (key == 16) {

                 // Key 16 passes keyId as goodsId, so a message with key 16 and keyId 42 opens the
                 // goods screen with goodsId 42.
                 mubiaoIntent = new Intent(mContext, GoodsDetailActivity.class);
                mubiaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mubiaoIntent.putExtra("goodsId",keyId);
                mContext.startActivity(mubiaoIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends behavior 3 as a form parameter and acts only on a reply that parses and passes every
     * check; the failure callback is empty, so a failed request shows nothing.
     */
    public static void showDialog(Context context){
        String mUrl = "https://beta-api.app.example/leapfrog-video/prod-api/user/fetchCurrentBehaviorRule.do";
        HashMap<String, String> mParamsMap = new HashMap<>();
        mParamsMap.put("behavior", "3");
        OkhttpUtil.okHttpPost(mUrl, mParamsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // A null response is skipped; any parse or UI error inside the try is only logged
                // under the tag error.
                if (response != null) {
                    try {
                        BaseBean<CurrentIntegralRuleInfo> baseBean = (BaseBean) JSONUtil.fromJson(response, new TypeToken<BaseBean<CurrentIntegralRuleInfo>>() {
                        }.getType());
                        // All three checks must pass: ret equal to the string 200, non-null data,
                        // and a non-empty picture. If getRet returned null, equals would throw and
                        // the catch would log it.
                        if (baseBean.getRet().equals("200") && baseBean.getData() != null && !TextUtils.isEmpty(baseBean.getData().getIntegralDisplayPicture())) {
                            // The dialog is built on MyAppLication.currentActivity rather than the
                            // context argument, with R.mipmap.release_img passed alongside the
                            // picture.
                            IntegralDialog integralDialog = new IntegralDialog(MyAppLication.currentActivity, baseBean.getData().getIntegralDisplayPicture(), R.mipmap.release_img);
                            integralDialog.setContentView(R.layout.dialog_integral);
                            // A transparent window background leaves only the layout's own drawing
                            // visible around the dialog content.
                            integralDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            integralDialog.show();
                            // FIRST_VIDEO_UPLOAD_TASK is written only after show, so a reply that
                            // fails any check leaves the flag untouched.
                            PreferencesUtils.putBoolean(context, PreferenceManager.FIRST_VIDEO_UPLOAD_TASK, true);
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

}
