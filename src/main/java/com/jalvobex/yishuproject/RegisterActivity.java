/*
 * Phone login in two steps: yzm asks the server to text a code and, on ret "200", startCountdown
 * locks the code button for 60 seconds; login then posts the phone and code and reads a
 * BaseBean<UserData>. loggedIn stores the session, registers the push alias and finishes with
 * RESULT_OK. wechat instead hands an auth request to the WeChat app. login and wechat are gated by
 * agreed(), the checkbox of the agreements, while asking for a code is not. The one CountDownTimer
 * is cancelled in onDestroy.
 */
package com.jalvobex.yishuproject;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.activity.YinSiXieYiActivity;
import com.jalvobex.yishuproject.activity.YongHuXieYiActivity;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.BaseUrl;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.UserData;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Log in (a new phone number signs up): phone plus the SMS code, or WeChat. Both need the
 * agreement box ticked. On success it stores tokenId, HxId (the user id) and MyNickName and
 * answers RESULT_OK, so the screen that sent the user here can go on.
 */
public class RegisterActivity extends BaseActivity {
    /**
     * The same id creates the WeChat API object and registers the app in wechat().
     */
    private static final String WXAPPID = "YOUR_WECHAT_APP_ID";

    ImageView mLogo;
    AppCompatEditText mTxtPhone;
    AppCompatEditText mTxtYzm;
    RelativeLayout mYzm;
    Button mLogin;
    RelativeLayout mOther;
    LinearLayout mWechat;
    TextView mHuoquYzm;
    Toolbar mToolbar;
    TextView watiaoxieyi;
    TextView yinsizhengce;
    LinearLayout xiexi;
    CheckBox check_box;

    /**
     * Set only once a code has been sent, so it stays null until then and onDestroy checks for
     * that.
     */
    private CountDownTimer timer;

    @Override
    public int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {
        // Leaving by the back arrow sets no result, so the caller sees RESULT_CANCELED.
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Trimmed, so a phone field of spaces alone counts as empty in the checks of yzm and login.
     */
    private String phone() {
        return mTxtPhone.getText().toString().trim();
    }

    /**
     * Asks the server to text a code to the phone, then waits a minute before another may be asked.
     */
    void yzm() {
        // Only emptiness is checked here; the server judges the number and answers with ret and
        // msg.
        if (TextUtils.isEmpty(phone())) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobileNumber", phone());
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "user/mobile/getcode", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    ToastUtils.show(RegisterActivity.this, "发送验证码失败");
                    return;
                }
                Success success = JSONUtil.fromJson(response, Success.class);
                // The countdown starts only on ret "200"; any other ret shows the server's msg and
                // leaves the button usable for another try.
                if (success.getRet().equals("200")) {
                    ToastUtils.show(RegisterActivity.this, "验证码已发送");
                    startCountdown();
                } else {
                    ToastUtils.show(RegisterActivity.this, success.getMsg());
                }
            }
        });
    }

    private void startCountdown() {
        // Disabled first so a second tap cannot ask for another code while the minute runs.
        mHuoquYzm.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, because ticks do not land on whole seconds: 59400 ms left gives
                // (59400 + 999) / 1000 = 60, shown as "60s后重发".
                mHuoquYzm.setText((millisUntilFinished + 999) / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                mHuoquYzm.setEnabled(true);
                mHuoquYzm.setText("重新获取");
            }
        }.start();
    }

    private boolean agreed() {
        // Shows the hint when unticked but still returns the box's state, so callers just stop on
        // false.
        if (!check_box.isChecked()) {
            ToastUtils.show(this, "请先阅读并同意《用户协议》和《隐私政策》");
        }
        return check_box.isChecked();
    }

    void login() {
        // Checks run phone, code, then agreement; the first that fails shows its toast and
        // returns, so the user sees one hint at a time.
        String code = mTxtYzm.getText().toString().trim();
        if (TextUtils.isEmpty(phone())) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, "请输入验证码");
            return;
        }
        if (!agreed()) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobileNumber", phone());
        paramsMap.put("verificationCode", code);
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "user/mobile/login", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                // With no text nothing happens and the screen stays as it was.
                if (response != null) {
                    // Any exception from parsing the answer or from storing the user lands in the
                    // catch and shows the generic error.
                    try {
                        // The TypeToken gives Gson the full generic type, so data is built as a
                        // UserData rather than a map.
                        BaseBean<UserData> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<UserData>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            loggedIn(baseBean.getData());
                        } else {
                            ToastUtils.show(RegisterActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                        ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.isError));
                    }
                }
            }
        });
    }

    private void loggedIn(UserData user) {
        // MainActivity.shoot reads this key to tell guests from logged-in users.
        PreferencesUtils.putString(this, "tokenId", String.valueOf(user.getTokenId()));
        PreferencesUtils.putString(this, "HxId", user.getId());
        // The user id becomes the push alias, so pushes for this user reach this device.
        MyAppLication.addAlias(user.getId());
        // A missing nickname is stored as an empty string.
        PreferencesUtils.putString(this, "MyNickName", user.getNickName() == null ? "" : user.getNickName().toString());
        ToastUtils.show(this, "登录成功");
        // Answers the startActivityForResult call of the screen that sent the user here, so it can
        // go on.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * WeChat login goes through the WeChat app; without it there is nothing to ask.
     */
    void wechat() {
        // The agreement is checked before WeChat is even looked up.
        if (!agreed()) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, WXAPPID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(this, "您还没有安装微信");
            return;
        }
        // The app id is registered before the request is sent so the answer is tied to it.
        api.registerApp(WXAPPID);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user's profile; WeChat hands state back with its answer, so
        // "login" marks where the request came from.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    void xieyi() {
        startActivity(new Intent(this, YongHuXieYiActivity.class));
    }

    void yinsizhengce() {
        startActivity(new Intent(this, YinSiXieYiActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null when no code was ever sent; cancelling stops onTick from writing to the
        // views of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
    }
}
