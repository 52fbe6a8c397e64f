/*
 * Lets the user write a comment for an order and submit it. The orderId and userInfoId come from
 * the Intent in onCreate and are sent with the text and the stored token when the submit button is
 * tapped. Empty text is refused with a toast before any request is made. On success it posts an
 * EVALUATED event and closes; if the server rejects the token, the token is cleared and
 * RegisterActivity is opened.
 */
package com.jalvobex.yishuproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.ui.ExtAlertDialog;
import com.jalvobex.yishuproject.utils.EventType;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PingJiaActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.quit)
    RelativeLayout mQuit;
    @BindView(R.id.text)
    EditText mText;
    @BindView(R.id.login)
    Button mLogin;
    /**
     * Non-cancelable dialog shown while a submit is in flight; both callbacks dismiss it first.
     */
    private Dialog mRequestDialog;

    /**
     * Both ids are read from the Intent in onCreate and sent unchanged with each submit.
     */
    private String orderId;
    private String userInfoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRequestDialog = ExtAlertDialog.creatRequestDialog2(this, "提交中...");
        mRequestDialog.setCancelable(false);

        orderId=getIntent().getStringExtra("orderId");
        userInfoId=getIntent().getStringExtra("userInfoId");
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ping_jia;
    }

    @Override
    public void init() {

    }

    @OnClick(R.id.login)
    void submit(){
        // Only the empty string is refused; text made only of spaces passes and is submitted as
        // written.
        if (mText.getText().toString().equals("")){
            ToastUtils.show(PingJiaActivity.this, "请填写评价后再提交");
        }else {
            // Shown before the request is built, so the button cannot be used again behind the
            // dialog while it is open.
            mRequestDialog.show();

            String url = "https://beta-api.example/leapfrog-video/prod-api/goodscomment/save";
            HashMap<String, String> paramsMap = new HashMap<>();
            // The request carries orderId, commentText and userInfoId, plus the token when one is
            // stored.
            paramsMap.put("orderId", orderId);
            paramsMap.put("commentText", mText.getText().toString());
            paramsMap.put("userInfoId", userInfoId);

            // A missing or empty stored token means the request is sent without token_id.
            if (!TextUtils.isEmpty(PreferencesUtils.getString(PingJiaActivity.this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(PingJiaActivity.this, "tokenId"));
            }

            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    if (mRequestDialog != null) {
                        mRequestDialog.dismiss();
                    }
                    ToastUtils.show(PingJiaActivity.this, e.toString());
                }

                @Override
                public void onResponse(String response) {
                    if (mRequestDialog != null) {
                        mRequestDialog.dismiss();
                    }

                    if (response != null) {
                        try {
                            Success userData = JSONUtil.fromJson(response, Success.class);
                            // "200" confirms, posts EVALUATED so other screens can update, and
                            // closes; "202" clears the token and opens RegisterActivity; any other
                            // code shows the server message and leaves the text in place for
                            // another try.
                            if (userData.getRet().equals("200")) {
                                ToastUtils.show(PingJiaActivity.this, "评论成功");

                                EventBus.getDefault().post(new MessageEvent(EventType.EVALUATED));
                                finish();
                            } else if (userData.getRet().equals("202")) {
                                // The token is cleared before RegisterActivity starts, so later
                                // requests go out without the rejected token.
                                PreferencesUtils.putString(PingJiaActivity.this, "tokenId", null);
                                ToastUtils.show(PingJiaActivity.this, userData.getMsg());
                                startActivity(new Intent(PingJiaActivity.this, RegisterActivity.class));
                            } else {
                                ToastUtils.show(PingJiaActivity.this, userData.getMsg());
                            }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                            // Parse failures are both logged and shown, and the screen stays open
                            // with the text kept.
                            ToastUtils.show(PingJiaActivity.this, e.toString());
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Hides the keyboard before finishing so it does not stay open over the previous
            // screen.
            hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
