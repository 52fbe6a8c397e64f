/*
 * Runs the launch flow: it either shows a guide pager or forwards straight to an advert or main
 * screen. onCreate reads saved state, reports a start-app event, and resets the push alias. If the
 * user has neither a token nor stored consent, onCreate shows a consent dialog and stops there.
 * Otherwise it requests an advert and the device ids. When the advert request fails, or returns a
 * non-null body, the handler is posted 1.5 s later. The handler compares the saved version and
 * start date to decide whether to show the guide or call nextPage. nextPage saves the current
 * version and date, which the next launch reads, and opens AdvertisingActivity when an advert was
 * received, otherwise MainActivity.
 */
package com.jalvobex.yishuproject;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.MD5Utils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.activity.AdvertisingActivity;
import com.jalvobex.yishuproject.activity.YinSiXieYiActivity;
import com.jalvobex.yishuproject.activity.YongHuXieYiActivity;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.Advertising;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.fragment.WelcomeFragment;
import com.jalvobex.yishuproject.utils.DateUtils;
import com.jalvobex.yishuproject.utils.OAIDHelper;
import com.jalvobex.yishuproject.utils.StatusBarUtil;
import com.jalvobex.yishuproject.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SplashActivity extends BaseActivity implements OAIDHelper.AppIdsUpdater {

    @BindView(R.id.fl_yindao)
    FrameLayout fl_yindao;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.director)
    LinearLayout indicator;
    @BindView(R.id.fl_log)
    FrameLayout fl_log;
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.tv_tiyan)
    TextView tv_tiyan;

    private List<Integer> imgs = null;
    private PagerAdapter pagerAdapter;
    /**
     * Saved date of the previous pass through nextPage, compared with endDateValue, which is
     * today's date formatted by DateUtils.DateToStr.
     */
    private String startDateValue;
    private String endDateValue;
    private String versionName;
    private String token_id;
    private String userid;
    private String allow;

    private AlertDialog dlg3;
    /**
     * Stays null unless the advert response has ret "200" and advertising enabled; this value
     * decides which screen nextPage opens.
     */
    private SingleAdvert singleAdvert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        startDateValue = PreferencesUtils.getString(SplashActivity.this, "splash_start_time");
        endDateValue = DateUtils.DateToStr(new Date());
        versionName = PreferencesUtils.getString(this, "version_name");

        imgs = new ArrayList<Integer>();

        imgs.add(R.mipmap.yindao_img1);
        imgs.add(R.mipmap.yindao_img2);
        imgs.add(R.mipmap.yindao_img3);

        pagerAdapter = new PagerAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Keeps the indicator and the tv_tiyan button in step with the page shown.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当ViewPager中的页面改变时调用
            @Override
            public void onPageSelected(int position) {
                int count = indicator.getChildCount();
                // Gives the on drawable only to the child whose index equals the selected page;
                // every other child gets the off drawable.
                for (int i = 0; i < count; i++) {
                    ImageView iv = (ImageView) indicator.getChildAt(i);
                    if (i == position) {
                        iv.setBackgroundResource(R.drawable.pageindicator_on);
                    } else {
                        iv.setBackgroundResource(R.drawable.pageindicator_off);

                    }
                }
                // With three images, tv_tiyan appears only on page index 2, so on the guide path
                // without a countdown the user leaves by paging to the end.
                if (position == imgs.size() - 1) {
                    tv_tiyan.setVisibility(View.VISIBLE);
                } else {
                    tv_tiyan.setVisibility(View.GONE);
                }
            }

            //该方法在ViewPager滑动过程中会一直被调用。arg0为当前所处页面，
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            // arg0有三个值，0表示静止状态，1表示正在滑动，2表示拖动结束
            // 该方法只有在滑动结束和开始滑动时调用
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        Map<String, String> map = new HashMap<>();
        // The event carries "wifi" when Wi-Fi is connected and the other literal otherwise.
        if (Utils.isWifiConnected(this)) {
            map.put(UMUtils.network_status, "wifi");
        } else {
            map.put(UMUtils.network_status, "network_status");
        }
        MobclickAgent.onEvent(this, UMUtils.USER_DID_START_APP, map);
        token_id = PreferencesUtils.getString(SplashActivity.this, "tokenId");
        allow = PreferencesUtils.getString(SplashActivity.this, "allow");
        userid = PreferencesUtils.getString(this, "HxId");
        // 删除推送别名
        if (!TextUtils.isEmpty(userid)) {
            // Any stored alias is removed first; it is added again only when a token exists, which
            // also records an app open on the server.
            MyAppLication.removeAlias(userid);
        }
        if (!TextUtils.isEmpty(token_id)) {
            MyAppLication.addAlias(userid);// 重新设置推送别名
            openAppRecord();
        }
        // With no token and no stored consent, the rest of startup waits for the dialog's allow
        // button, which calls getAdvertising itself.
        if (TextUtils.isEmpty(token_id) && TextUtils.isEmpty(allow)) {
            showXieYiDialog();
            return;
        }
        getAdvertising();
        OAIDHelper oaidHelper = new OAIDHelper(this);
        oaidHelper.getDeviceIds(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        StatusBarUtil.setStatusBarColor(this, R.color.theme_bg14);
    }

    public void showXieYiDialog() {
        // The dialog cannot be cancelled, so the user must press one of the two buttons.
        dlg3 = new AlertDialog.Builder(this).create();
        dlg3.setCancelable(false);
        dlg3.show();
        // The custom layout is set after show() because AlertDialog installs its own content when
        // first shown, and that content would replace a layout set earlier.
        dlg3.setContentView(R.layout.xieyi_dialog);
        dlg3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView yisi = dlg3.findViewById(R.id.yinsizhengce);
        TextView xieyi = dlg3.findViewById(R.id.watiaoxieyi);
        Button not_allow = dlg3.findViewById(R.id.not_allow);
        Button allow = dlg3.findViewById(R.id.allow);
        yisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, YinSiXieYiActivity.class));
            }
        });
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, YongHuXieYiActivity.class));
            }
        });
        not_allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing closes the splash screen without storing anything, so the dialog
                // appears again on the next launch.
                dlg3.dismiss();
                finish();
            }
        });
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg3.dismiss();
                // Storing the flag makes later launches skip the dialog, and startup then
                // continues with the advert request.
                PreferencesUtils.putString(SplashActivity.this, "allow", "allow");
                getAdvertising();
            }
        });
    }

    private void getAdvertising() {
        String url = "https://beta-api.example/prod-api/advert/advert/fetch-single-advert.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        // The literal advert type is sent as is; cityIds is added only when a city was saved
        // earlier.
        paramsMap.put("advertType", "5");
        String cityId = PreferencesUtils.getString(this, "cityId");
        if (!TextUtils.isEmpty(cityId)) {
            paramsMap.put("cityIds", cityId);
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request still moves the splash on after 1.5 s; singleAdvert stays null,
                // so the flow leads to MainActivity.
                handler.sendEmptyMessageDelayed(0, 1500);
            }

            @Override
            public void onResponse(String msg) {
                if (msg != null) {
                    try {
                        BaseBean<Advertising> baseBean = JSONUtil.fromJson(msg, new TypeToken<BaseBean<Advertising>>() {
                        }.getType());
                        // Any ret other than "200", or a disabled advert, leaves singleAdvert
                        // null; parse errors are caught and logged.
                        if (baseBean.getRet().equals("200")) {
                            if (baseBean.getData().isEnableAdvert()) {
                                singleAdvert = baseBean.getData().getSingleAdvert();
                            }
                        } else {
                            Log.e("error", baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.e("error", e.toString());
                    } finally {
                        // The handler is posted in finally, so it runs after success, a bad ret or
                        // a parse error alike.
                        handler.sendEmptyMessageDelayed(0, 1500);
                    }
                }
            }
        });
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs on the UI
     * thread and can change views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When the saved version equals the current one, a positive gap between the saved
            // start date and today shows the guide with the countdown button, and any other gap
            // goes straight on. A different or empty saved version shows the guide without a
            // countdown.
            if (Utils.getVersionName(SplashActivity.this).equals(versionName)) {
                int differ = DateUtils.getGapCount(DateUtils.StrToDate(startDateValue), DateUtils.StrToDate(endDateValue));
                if (differ > 0) {
                    fl_log.setVisibility(View.GONE);
                    fl_yindao.setVisibility(View.VISIBLE);
                    tv_countdown.setVisibility(View.VISIBLE);
                } else {
                    nextPage();
                }
            } else {
                fl_log.setVisibility(View.GONE);
                fl_yindao.setVisibility(View.VISIBLE);
            }
        }
    };

    private void nextPage() {
        // Saving these values is what makes the next launch take the same-version branch and
        // compare dates from today.
        PreferencesUtils.putString(SplashActivity.this, "version_name", Utils.getVersionName(SplashActivity.this));
        PreferencesUtils.putString(SplashActivity.this, "splash_start_time", endDateValue);
        Intent intent;
        if (singleAdvert != null) {
            intent = new Intent(SplashActivity.this, AdvertisingActivity.class);
            intent.putExtra("singleAdvert", singleAdvert);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash screen from the back stack, so pressing back does not
        // return to it.
        finish();
    }

    @OnClick(R.id.tv_tiyan)
    void click_tiyan() {
        nextPage();
    }

    @OnClick(R.id.tv_countdown)
    void click_countdown() {
        nextPage();
    }

    @Override
    public void onIdsValid(String ids) {
        // The ids callback may arrive off the main thread, so the parsing and the static writes
        // are posted to the UI thread.
        runOnUiThread(() -> {
            // Expects one "key:value" entry per line; for a line containing "OAID", such as
            // "OAID:abc", the text after the first colon ("abc") is stored together with its MD5.
            String[] prams = ids.split("\n");
            for (int k = 0; k < prams.length; k++) {
                if (prams[k].contains("OAID")) {
                    MyAppLication.oaid = prams[k].split(":")[1];
                    MyAppLication.oaid_md5 = MD5Utils.getMD5(MyAppLication.oaid);
                }
            }
        });
    }

    /**
     * Builds one WelcomeFragment for each entry of imgs, so the page count always matches the
     * image list.
     */
    class PagerAdapter extends FragmentPagerAdapter {


        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            WelcomeFragment fragment = new WelcomeFragment();
            fragment.setImg(imgs.get(position));
            return fragment;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

    }

    /**
     * Reports an app open with the stored token; the response and any failure are ignored.
     */
    private void openAppRecord() {
        String url = "https://beta-api.example/prod-api/customer-service/open-app-record.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", token_id);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String msg) {

            }
        });
    }
}
