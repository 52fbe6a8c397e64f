/*
 * init sets up the toolbar, locks the account field and loads the profile. Every server answer
 * runs through user, which returns the UserData for ret "200" and otherwise handles the failure;
 * UserCallBack calls onUser only with that data. The profile answer fills the form and the sex
 * buttons. Saving sends the nickname, the chosen sex, any newly picked province and city, and the
 * phone number while its edit row shows, all in one update. The avatar goes as a separate
 * multipart upload the moment a picture is picked.
 */
package com.jalvobex.yishuproject.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.BaseUrl;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.SysArea;
import com.jalvobex.yishuproject.bean.UserData;
import com.jalvobex.yishuproject.enums.AddressTyep;
import com.jalvobex.yishuproject.ui.SLEditTextView;
import com.jalvobex.yishuproject.utils.AddressManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.album.Album;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * My profile: avatar (uploaded as soon as it is picked), nickname, sex, city and phone number,
 * saved together; WeChat binding and my invitation code to copy.
 */
public class GeRenZiLiaoActivity extends BaseActivity {
    /**
     * Used both to create the WeChat API object and to register the app with it.
     */
    private static final String WXAPPID = "YOUR_WECHAT_APP_ID";
    /**
     * Sex codes sent as "sex"; any other value leaves both buttons unselected.
     */
    private static final int MAN = 1, WOMAN = 2;

    TextView baocun;
    RelativeLayout xingbie;
    Toolbar mToolbar;
    CircleImageView mLogo;
    TextView mTips;
    SLEditTextView mTxtName;
    RelativeLayout mNicheng;
    SLEditTextView mTxtPhone;
    RelativeLayout mShoujihao;
    TextView mBangding;
    RelativeLayout mBangdingweixin;
    TextView mQingxuanze;
    RelativeLayout mChengshi;
    TextView mZhanghaoTitle;
    RelativeLayout mGuigongzhanghao;
    SLEditTextView mZhanghaoEdit;
    TextView mNichdeng;
    TextView mPhoneNum;
    Button mNan;
    Button mNv;
    TextView tv_yaoqingma;

    /**
     * The sex shown last: 0 until the profile arrives, then set by the profile or by the buttons,
     * and sent as-is when saving.
     */
    private int sex;
    /**
     * The newly picked province and city; null until the city picker reports a choice.
     */
    private SysArea province, city;

    @Override
    public int setLayout() {
        return R.layout.activity_ge_ren_zi_liao;
    }

    @Override
    public void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The account number is shown but cannot be edited.
        mZhanghaoEdit.setEnabled(false);
        getData();
    }

    private HashMap<String, String> params() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        return paramsMap;
    }

    /**
     * The answer's user, or null after handling a failed answer (a stale login opens the login).
     */
    private UserData user(String response) {
        try {
            BaseBean<UserData> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<UserData>>() {
            }.getType());
            // "200" returns the data. "202" clears the token and opens the login. Any other ret,
            // "202" included, shows the msg, and every path but "200" returns null.
            if (baseBean.getRet().equals("200")) {
                return baseBean.getData();
            } else if (baseBean.getRet().equals("202")) {
                PreferencesUtils.putString(this, "tokenId", null);
                startActivity(new Intent(this, RegisterActivity.class));
            }
            ToastUtils.show(this, baseBean.getMsg());
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
        return null;
    }

    /**
     * Shares the failure toast and the answer handling of user; each request supplies only onUser.
     */
    private abstract class UserCallBack extends CallBackUtil.CallBackString {
        @Override
        public void onFailure(Call call, Exception e) {
            ToastUtils.show(GeRenZiLiaoActivity.this, getResources().getString(R.string.isError));
        }

        @Override
        public void onResponse(String response) {
            UserData user = user(response);
            if (user != null) {
                onUser(user);
            }
        }

        abstract void onUser(UserData user);
    }

    private void getData() {
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "user/userinfo/my", params(), new UserCallBack() {
            @Override
            void onUser(UserData user) {
                Glide.with(GeRenZiLiaoActivity.this).load(user.getUserHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(mLogo);
                // getNickName is turned into text with toString; null gives an empty field.
                mTxtName.setText(user.getNickName() == null ? "" : user.getNickName().toString());
                mPhoneNum.setText(user.getMobileNumber());
                mTxtPhone.setText(user.getMobileNumber());
                // The binding state shows only whether a wxOpenId is present.
                mBangding.setText(user.getWxOpenId() == null ? "未绑定" : "已绑定");
                // The city is shown only when known, prefixed by the province when there is one,
                // e.g. 广东 and 广州 show "广东 广州".
                if (!TextUtils.isEmpty(user.getCityName())) {
                    mQingxuanze.setText(TextUtils.isEmpty(user.getProvinceName()) ? user.getCityName() : user.getProvinceName() + " " + user.getCityName());
                }
                mZhanghaoEdit.setText(user.getUserId());
                tv_yaoqingma.setText(user.getMyInvitationCode());
                showSex(user.getSex());
            }
        });
    }

    /**
     * Stores the value and selects only the button that matches it.
     */
    private void showSex(int sex) {
        this.sex = sex;
        mNan.setSelected(sex == MAN);
        mNv.setSelected(sex == WOMAN);
    }

    void baocun() {
        // Both values are trimmed, and a nickname of only spaces is refused.
        String name = mTxtName.getText().toString().trim();
        String phone = mTxtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请输入昵称");
            return;
        }
        HashMap<String, String> paramsMap = params();
        paramsMap.put("nickName", name);
        paramsMap.put("sex", String.valueOf(sex));
        // The phone number is sent only after xiugaishouji has opened its edit row, and it is then
        // required.
        if (mShoujihao.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(this, "请输入手机号");
                return;
            }
            paramsMap.put("mobileNumber", phone);
        }
        // A non-null city means the picker listener has also set province, so both are sent
        // together.
        if (city != null) {
            paramsMap.put("provinceId", province.getId());
            paramsMap.put("provinceName", province.getName());
            paramsMap.put("cityId", city.getId());
            paramsMap.put("cityName", city.getName());
        }
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "user/userinfo/update", paramsMap, new UserCallBack() {
            @Override
            void onUser(UserData user) {
                // On success the trimmed nickname is also stored under MyNickName before the
                // screen closes.
                PreferencesUtils.putString(GeRenZiLiaoActivity.this, "MyNickName", name);
                ToastUtils.show(GeRenZiLiaoActivity.this, "保存成功");
                finish();
            }
        });
    }

    /**
     * Picks one picture and uploads it as the new avatar.
     */
    void touxiang() {
        // selectCount(1) limits the multiple-choice picker to one picture, with the camera off; an
        // empty result uploads nothing.
        Album.image(this).multipleChoice().camera(false).selectCount(1).onResult(result -> {
            if (!result.isEmpty()) {
                upload(new File(result.get(0).getPath()));
            }
        }).start();
    }

    private void upload(File file) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token_id", PreferencesUtils.getString(this, "tokenId"))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build();
        Request request = new Request.Builder().url(BaseUrl.BASE_URL + "user/userinfo/update").post(body).build();
        // Reuses UserCallBack so the upload answer is handled like the others; onUser only
        // refreshes the avatar.
        final UserCallBack callBack = new UserCallBack() {
            @Override
            void onUser(UserData user) {
                Glide.with(GeRenZiLiaoActivity.this).load(user.getUserHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(mLogo);
            }
        };
        // OkHttp calls enqueue callbacks off the main thread, so both paths switch to the UI
        // thread before touching views or toasts.
        OkhttpUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the background thread; string() consumes it, so it can
                // be read only once.
                String text = response.body().string();
                runOnUiThread(() -> callBack.onResponse(text));
            }
        });
    }

    /**
     * WeChat binding goes through the WeChat app; without it there is nothing to ask.
     */
    void bangdingweixin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WXAPPID, true);
        // Without the WeChat app no auth request can be sent, so only a toast is shown.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(this, "您还没有安装微信");
            return;
        }
        // The app is registered with its id before the request is sent.
        api.registerApp(WXAPPID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The SDK returns state unchanged with the auth response, so its receiver can tell this
        // binding from other auth requests.
        req.state = "bind";
        api.sendReq(req);
    }

    void chengshi() {
        // The picker offers province and city levels only; the listener stores both choices and
        // ignores district.
        AddressManager addressManager = new AddressManager(this);
        addressManager.setOnOptionsSelectListener((province, city, district) -> {
            this.province = province;
            this.city = city;
            // Uses the same "province city" form that the profile answer shows.
            mQingxuanze.setText(province.getName() + " " + city.getName());
        });
        addressManager.showBottom(new ArrayList<>(), AddressTyep.PROVINCE_CITY);
    }

    /**
     * Opens the phone number for editing; it is saved with the rest.
     */
    void xiugaishouji() {
        // Swaps the read-only number for the edit row, which also makes baocun send and require
        // the phone.
        mPhoneNum.setVisibility(View.GONE);
        mShoujihao.setVisibility(View.VISIBLE);
        mTxtPhone.requestFocus();
    }

    void nan() {
        showSex(MAN);
    }

    void nv() {
        showSex(WOMAN);
    }

    void fuzhi() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the shown invitation code as plain text labelled yaoqingma.
        clipboard.setPrimaryClip(ClipData.newPlainText("yaoqingma", tv_yaoqingma.getText()));
        ToastUtils.show(this, "复制成功");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
