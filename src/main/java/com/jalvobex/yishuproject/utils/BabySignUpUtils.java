/*
 * Submits a competition sign-up. It copies the fields of MatchBabySignUpInfo into form parameters,
 * posts them, and passes the parsed reply to the listener set beforehand. A progress dialog is
 * shown first and dismissed on every exit path: network failure, any response, or an exception
 * while building the request. setBabySignUponResult must be called before the reply arrives,
 * because onResponse calls the listener directly.
 */
package com.jalvobex.yishuproject.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.BaoMingJieGuo;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.MatchBabySignUpInfo;

import java.util.HashMap;

import okhttp3.Call;

public class BabySignUpUtils {

    /**
     * Receives the parsed bean whatever its ret code; checking success is left to the listener.
     */
    private BabySignUponResult babySignUponResult;

    public void setBabySignUponResult(BabySignUponResult babySignUponResult) {
        this.babySignUponResult = babySignUponResult;
    }

    public interface BabySignUponResult {
        void onResult(BaseBean<BaoMingJieGuo> responseBody);
    }

    public void babySignUp(final MatchBabySignUpInfo babySignUpInfo,  final Activity activity) {
        try {
            // Shown inside the try, so the outer catch can dismiss it if building the request
            // throws.
            ProgressDialog.getInstance().show(activity);
            HashMap<String,String> paramsMap = new HashMap<>();

            // Each optional field is added only when non-empty, so the server sees the key as
            // absent rather than empty.
            if (!TextUtils.isEmpty(babySignUpInfo.getInvitationCode())) {

                paramsMap.put("invitationCode",babySignUpInfo.getInvitationCode());
            }
            if (!TextUtils.isEmpty(babySignUpInfo.getCompetitionId())) {
                paramsMap.put("competitionId",babySignUpInfo.getCompetitionId());
            }
            if (!TextUtils.isEmpty(babySignUpInfo.getBabyId())) {
                paramsMap.put("babyId",babySignUpInfo.getBabyId());
            }
            // payMode is always sent, as its decimal text; for example, payMode 4 becomes "4".
            paramsMap.put("payMode",""+babySignUpInfo.getPayMode());
            if (!TextUtils.isEmpty(babySignUpInfo.getToken_id())) {
                paramsMap.put("token_id",babySignUpInfo.getToken_id());

            }
            if (!TextUtils.isEmpty(babySignUpInfo.getAgeGroup())) {
                paramsMap.put("ageGroup",babySignUpInfo.getAgeGroup());

            }
            if (!TextUtils.isEmpty(babySignUpInfo.getReceivingAddressId())) {
                paramsMap.put("receivingAddressId",babySignUpInfo.getReceivingAddressId());
            }
            if (!TextUtils.isEmpty(babySignUpInfo.getInstructorOrganizationId())) {
                paramsMap.put("instructorOrganizationId",babySignUpInfo.getInstructorOrganizationId());
            }
            if (!TextUtils.isEmpty(babySignUpInfo.getInstructorId())) {
                paramsMap.put("instructorId",babySignUpInfo.getInstructorId());
            }
            if (!TextUtils.isEmpty(babySignUpInfo.getIdCard())) {
                paramsMap.put("idCard",babySignUpInfo.getIdCard());
            }
            if (!TextUtils.isEmpty(babySignUpInfo.getSchoolName())) {
                paramsMap.put("schoolName",babySignUpInfo.getSchoolName());
            }
            if (!TextUtils.isEmpty(babySignUpInfo.getSchoolClassName())) {
                paramsMap.put("schoolClassName",babySignUpInfo.getSchoolClassName());
            }
            if (!TextUtils.isEmpty(babySignUpInfo.getWorksIdeaIntroduce())) {
                paramsMap.put("worksIdeaIntroduce",babySignUpInfo.getWorksIdeaIntroduce());
            }
            if (!TextUtils.isEmpty(babySignUpInfo.getTheMatchProjectOptions())) {
                paramsMap.put("theMatchProjectOptions",babySignUpInfo.getTheMatchProjectOptions());
            }
            // goodsOrderId is sent only for payMode 4; a value set under any other mode is
            // dropped.
            if (babySignUpInfo.getPayMode() == 4) {
                if (!TextUtils.isEmpty(babySignUpInfo.getGoodsOrderId())) {
                    paramsMap.put("goodsOrderId",babySignUpInfo.getGoodsOrderId());
                }
            }
            if (!TextUtils.isEmpty(babySignUpInfo.getFetchAddressId())) {
                paramsMap.put("fetchAddressId",babySignUpInfo.getFetchAddressId());
            }

            final String url = "https://beta-api.example/leapfrog-video/prod-api/signupbody/matchBabySignUp.do";
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    ToastUtils.show(activity, activity.getResources().getString(R.string.isError));
                }

                @Override
                public void onResponse(String response) {
                    // Dismissing first closes the dialog even when the response is null or fails
                    // to parse.
                    ProgressDialog.getInstance().dismiss();
                    if (response != null) {
                        try {
                        BaseBean<BaoMingJieGuo> baseBean = JSONUtil.fromJson(response,new TypeToken<BaseBean<BaoMingJieGuo> >(){}.getType());
                            // The whole bean goes to the listener, including error codes and
                            // messages.
                            babySignUponResult.onResult(baseBean);

                        }catch (Exception e){
                            // Exceptions from parsing and from the listener itself both end up
                            // here, shown as their message.
                            ToastUtils.show(activity,e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while reading babySignUpInfo or starting the request, for example a
            // null babySignUpInfo.
            ProgressDialog.getInstance().dismiss();
            ToastUtils.show(activity, activity.getResources().getString(R.string.isError));
        }
    }

}
