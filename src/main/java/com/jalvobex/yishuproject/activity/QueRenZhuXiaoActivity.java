/*
 * Lets the user request a verification code for a phone number and then send an
 * account-destruction request with that code. onCreate binds the views, creates a non-cancelable
 * loading dialog, attaches one text watcher that gates the submit button, and builds a 60-second
 * countdown. huoquyzm posts the phone number; a ret of "200" starts the countdown and sets
 * isStart, which blocks further requests until the countdown finishes. zhuxiao posts the phone,
 * the code, the reason from the launching intent and the stored tokenId; on "200" it clears
 * tokenId and opens MainActivity. Each request shows the loading dialog, and both of its callbacks
 * dismiss it.
 */
package com.jalvobex.yishuproject.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.base.utils.IntentExtraKey;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.MainActivity;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.ui.ExtAlertDialog;

import java.util.HashMap;

import okhttp3.Call;

public class QueRenZhuXiaoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.txt_phone)
    AppCompatEditText mTxtPhone;
    @BindView(R.id.txt_yzm)
    AppCompatEditText mTxtYzm;
    @BindView(R.id.btn_zhuxiao)
    Button btn_zhuxiao;
    @BindView(R.id.huoquyzm)
    TextView huoquyzm;
    /**
     * Static handle to the live instance, set in onCreate; onDestroy clears it only when it still
     * points to this instance, so a newer instance's value survives.
     */
    public static Activity mActivity;

    private Dialog mRequestDialog;
    private CountDownTimer timer;
    /**
     * True from a ret "200" on the code request until the countdown finishes; while true, taps on
     * huoquyzm send nothing.
     */
    private boolean isStart = false;
    /**
     * Read from the intent extra under IntentExtraKey.ZHUXIAOYUANYIN and sent unchanged as
     * destroyAccountReason; getStringExtra yields null when the extra is absent.
     */
    private String zhuxiaoyuanyin;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the bound fields below are touched, since it fills them through the
        // generated binding class.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRequestDialog = ExtAlertDialog.creatRequestDialog2(QueRenZhuXiaoActivity.this,"加载中...");
        mRequestDialog.setCancelable(false);
        // Clickable only while the check in the fields' watcher passes: a non-empty phone and a
        // code of exactly six characters.
        btn_zhuxiao.setClickable(false);
        zhuxiaoyuanyin = getIntent().getStringExtra(IntentExtraKey.ZHUXIAOYUANYIN);
        // A single watcher is shared by both fields so either change re-checks the same condition;
        // e.g. a filled phone with a five-digit code stays unclickable until the sixth digit
        // arrives.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs when either the code field or the phone field changes.
                if(!mTxtPhone.getText().toString().equals("") && !mTxtYzm.getText().toString().equals("") &&  mTxtYzm.getText().toString().length()==6){
                    btn_zhuxiao.setBackground(getResources().getDrawable(R.drawable.btn_border2));
                    btn_zhuxiao.setClickable(true);
                } else {
                    btn_zhuxiao.setClickable(false);
                }
            }
        };
        mTxtYzm.addTextChangedListener(watcher);
        mTxtPhone.addTextChangedListener(watcher);
        mActivity=this;
        // 60000 ms total with 1000 ms ticks; integer division turns 42500 ms left into "42" plus
        // the seconds suffix.
        timer = new CountDownTimer(60000,1000) {

            public void onTick(long millisUntilFinished) {
                huoquyzm.setText(millisUntilFinished / 1000 + "秒");
            }

            public void onFinish() {
                // Re-allows code requests and restores the label.
                isStart = false;
                huoquyzm.setText("获取验证码");

            }
        };
    }

    @Override
    public int setLayout() {
        // Layout resource this screen hands to BaseActivity.
        return R.layout.activity_querenzhuxiao;
    }

    @Override
    public void init() {

    }
    @OnClick(R.id.huoquyzm)
    void huoquyzm(){
        // An empty phone number only shows a toast; no request is sent.
        if (mTxtPhone.getText().toString().equals("")){
            ToastUtils.show(this,"请输入手机号");
        }else {
            // While the countdown runs, the tap is ignored without any message.
            if(!isStart) {
                mRequestDialog.show();
                try {
                    String Url="https://beta-api.shortvideo.example/leapfrog-video/prod-api/user/mobile/getcode";
                    HashMap<String, String> paramsMap = new HashMap<>();
                    // The number is trimmed of surrounding whitespace here before sending.
                    paramsMap.put("mobileNumber", mTxtPhone.getText().toString().trim());
                    OkhttpUtil.okHttpPost(Url, paramsMap, new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(Call call, Exception e) {
                            if (mRequestDialog != null) {
                                mRequestDialog.dismiss();
                            }
                            ToastUtils.show(QueRenZhuXiaoActivity.this, e.toString());

                        }

                        @Override
                        public void onResponse(String response) {
                            if (mRequestDialog != null) {
                                mRequestDialog.dismiss();
                            }
                            if (response != null) {
                                Success success = JSONUtil.fromJson(response, Success.class);
                                // Only this result starts the countdown, so a rejected number can
                                // be retried at once.
                                if (success.getRet().equals("200")) {
                                    timer.start();
                                    isStart = true;
                                } else if(success.getRet().equals("202")){
                                    PreferencesUtils.putString(QueRenZhuXiaoActivity.this, "tokenId", null);
                                    startActivity(new Intent(QueRenZhuXiaoActivity.this,RegisterActivity.class));
                                }else {
                                    ToastUtils.show(QueRenZhuXiaoActivity.this, success.getMsg());
                                }
                            } else {
                                ToastUtils.show(QueRenZhuXiaoActivity.this, "发送验证码失败");
                            }
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.show(this, e.toString());
                }
            }
        }
    }
    @OnClick(R.id.btn_zhuxiao)
    void zhuxiao(){
        // Dismissed by whichever callback fires first for this request.
        mRequestDialog.show();
        try {
            String Url="https://beta-api.shortvideo.example/leapfrog-video/prod-api/customer-service/destroyCustomerAccount.do";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("mobilePhone", mTxtPhone.getText().toString());
            paramsMap.put("destroyAccountReason", zhuxiaoyuanyin);
            paramsMap.put("verificationCode", mTxtYzm.getText().toString());
            // Same preference key that a successful response clears below.
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
            OkhttpUtil.okHttpPost(Url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    if (mRequestDialog != null) {
                        mRequestDialog.dismiss();
                    }
                    ToastUtils.show(QueRenZhuXiaoActivity.this, e.toString());

                }

                @Override
                public void onResponse(String response) {
                    if (mRequestDialog != null) {
                        mRequestDialog.dismiss();
                    }
                    if (response != null) {
                        try {
                            Success success = JSONUtil.fromJson(response, Success.class);
                            if (success.getRet().equals("200")) {
                                // Success stores an empty string under tokenId, unlike the null
                                // stored in the "202" branch of the code request.
                                PreferencesUtils.putString(QueRenZhuXiaoActivity.this, "tokenId", "");
                                ToastUtils.show(QueRenZhuXiaoActivity.this, "注销成功！");
                                startActivity(new Intent(QueRenZhuXiaoActivity.this,MainActivity.class));

                            }else {
                                ToastUtils.show(QueRenZhuXiaoActivity.this, ""+success.getMsg());
                            }
                        }catch (Exception e){
                            Log.d("error",e.toString());
                        }
                    }
                }
            });
        }catch (Exception e){
            ToastUtils.show(this,e.toString());
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives with this id; finish closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so onTick does not write to the label after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }
}
