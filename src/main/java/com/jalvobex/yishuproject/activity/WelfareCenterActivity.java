/*
 * Shows the points and sign-in page: a grid of sign-in days, a list of daily tasks, the point
 * total, the sign-in day count and a sign-in button whose label tracks today's state. getData
 * posts the stored token to the benefits endpoint and, on a "200" reply, refills the two lists
 * shared with the adapters, updates the counters and may show an advert dialog, guarded by a date
 * kept in preferences. Tapping sign-in calls qiandao, which reloads through getData on success,
 * and on "202" clears the token and opens registration, whose result triggers a reload once a
 * token exists again. Task buttons route by jump type, either posting an EventBus event before
 * opening MainActivity or opening a specific screen.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.base.utils.IntentExtraKey;
import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.MainActivity;
import com.jalvobex.yishuproject.MyAppLication;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.RiChangRenWuAdapter;
import com.jalvobex.yishuproject.adapter.SignInAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CurrentIntegralRuleInfo;
import com.jalvobex.yishuproject.bean.CustomerIntegralBenefitsVO;
import com.jalvobex.yishuproject.bean.CustomerIntegralRuleVO;
import com.jalvobex.yishuproject.bean.SignInRecordVO;
import com.jalvobex.yishuproject.dialog.AdvertisingDialog;
import com.jalvobex.yishuproject.dialog.IntegralDialog;
import com.jalvobex.yishuproject.utils.DateUtils;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.PreferenceManager;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 福利中心
 */
public class WelfareCenterActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Installed as the support action bar in onCreate; its home arrow finishes the activity
     * through onOptionsItemSelected.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;//签到日的列表
    /**
     * Tapping this text shows ll_details; iv_close hides it again.
     */
    @BindView(R.id.iv_detail)
    TextView iv_detail;
    @BindView(R.id.ll_details)
    LinearLayout ll_details;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rw_recycler)
    RecyclerView rw_recycler;//每日任务列表
    @BindView(R.id.iv_duihaoli)
    ImageView iv_duihaoli;//去兑换
    @BindView(R.id.iv_sign_in)
    TextView iv_sign_in;//签到按钮
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;//积分
    @BindView(R.id.tv_count)
    TextView tv_count;//签到总天数
    @BindView(R.id.mPublichView)
    RelativeLayout mPublichView;
    /**
     * Panel that shows one task's rule text in tv_rw_txt; opened from a task's detail icon and
     * hidden by tv_rw_ok.
     */
    @BindView(R.id.ll_rw_details)
    LinearLayout ll_rw_details;
    @BindView(R.id.tv_rw_txt)
    TextView tv_rw_txt;//积分规则文字
    @BindView(R.id.ll_tojifen)
    LinearLayout ll_tojifen;
    /**
     * Request code for the registration screen opened when sign-in answers "202"; onActivityResult
     * matches it to decide whether to reload.
     */
    private static final int REQUEST_TOKEN = 101;
    private RiChangRenWuAdapter renWuAdapter;
    private SignInAdapter signInAdapter;
    View statusBarView;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    /**
     * The adapters are built on these exact list instances, so getData must refill them in place
     * and then notify the adapters; both start empty until the first reply.
     */
    private List<CustomerIntegralRuleVO> integralRuleAppVOList = new ArrayList<>();
    private List<SignInRecordVO> signInRecordVOList = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getData();
        }
    };
    /**
     * Payload of the last "200" reply from getData, replaced on each successful load.
     */
    private CustomerIntegralBenefitsVO benefitsVO;
    private String startDateValue, endDateValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any @BindView field is used, including the toolbar passed
        // to setSupportActionBar on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given a
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On API 21 and later the content is laid out under a transparent status bar; the stable
        // flag keeps the insets from changing as system bars show or hide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View view = getWindow().getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Date the ad dialog was last shown, or empty if never. endDateValue is today's date. Both
        // are read here and compared in getData, which updates startDateValue when the ad shows.
        startDateValue = PreferencesUtils.getString(WelfareCenterActivity.this, "wc_start_time");
        Date date = new Date();
        endDateValue = DateUtils.DateToStr(date);
        mSrlRefresh.setOnRefreshListener(this);
        signInAdapter = new SignInAdapter(R.layout.item_sign_in, signInRecordVOList);
        // Four sign-in days per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.setAdapter(signInAdapter);
        recycler_view.scrollToPosition(0);
        renWuAdapter = new RiChangRenWuAdapter(R.layout.item_richangrenwu, integralRuleAppVOList);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        rw_recycler.setLayoutManager(mManager);
        rw_recycler.setAdapter(renWuAdapter);
        // Child clicks are dispatched by view id: the detail icon opens the rule panel, and the
        // complete button navigates only while the task is unfinished.
        renWuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // position indexes integralRuleAppVOList, the same list the adapter renders, so it
                // matches the tapped row.
                final CustomerIntegralRuleVO customerIntegralRuleVO = integralRuleAppVOList.get(position);
                if (id == R.id.iv_details) {
                    tv_rw_txt.setText(customerIntegralRuleVO.getIntegralRuleDetail());
                    ll_rw_details.setVisibility(View.VISIBLE);
                } else if (id == R.id.tv_quwancheng) {
                    // Finished tasks ignore the tap entirely, and no analytics event is sent for
                    // them.
                    if (!customerIntegralRuleVO.getFinishedIntegralFlag()) {
                        // Logs a task-button event with the stored nickname and the task name
                        // before navigating.
                        Map<String, String> map = new HashMap<>();
                        String nickname = PreferencesUtils.getString(WelfareCenterActivity.this, "MyNickName");
                        map.put(UMUtils.nickname, nickname);
                        map.put(UMUtils.quest_name, customerIntegralRuleVO.getIntegralName());
                        MobclickAgent.onEvent(WelfareCenterActivity.this, UMUtils.QUEST_BTN_CLICK, map);
                        // Jump types 1 to 4 all start MainActivity and differ only in the EventBus
                        // event posted first; 7 to 12 each open one screen directly; 14 depends on
                        // login; any other value, such as 5, 6 or 13, does nothing.
                        switch (customerIntegralRuleVO.getToFinishJumpType()) {
                            case 1:
                                Intent intent = new Intent(WelfareCenterActivity.this, MainActivity.class);
                                EventBus.getDefault().post(new MessageEvent(EventType.WATCH_VIDEO));
                                startActivity(intent);
                                break;
                            case 2:
                                Intent intent2 = new Intent(WelfareCenterActivity.this, MainActivity.class);
                                EventBus.getDefault().post(new MessageEvent(EventType.SHARE_EVENT));
                                startActivity(intent2);
                                break;
                            case 3:
                                Intent intent3 = new Intent(WelfareCenterActivity.this, MainActivity.class);
                                EventBus.getDefault().post(new MessageEvent(EventType.SHANGCHENG));
                                startActivity(intent3);
                                break;
                            case 4:
                                Intent intent4 = new Intent(WelfareCenterActivity.this, MainActivity.class);
                                EventBus.getDefault().post(new MessageEvent(EventType.WODE));
                                startActivity(intent4);
                                break;
                            case 7:
                                Intent intent7 = new Intent(WelfareCenterActivity.this, WoDeShiPinActivity.class);
                                startActivity(intent7);
                                break;
                            case 8:
                                Intent intent8 = new Intent(WelfareCenterActivity.this, GeRenZiLiaoActivity.class);
                                startActivity(intent8);
                                break;
                            case 9:
                                Intent intent9 = new Intent(WelfareCenterActivity.this, WodeSaiShiActivity.class);
                                startActivity(intent9);
                                break;
                            case 10:
                                Intent intent10 = new Intent(WelfareCenterActivity.this, ZongYiActivity.class);
                                startActivity(intent10);
                                break;
                            case 11:
                                Intent intent11 = new Intent(WelfareCenterActivity.this, SettingActivity.class);
                                startActivity(intent11);
                                break;
                            case 12:
                                Intent intent12 = new Intent(WelfareCenterActivity.this, XIaoXiTiShiActivity.class);
                                startActivity(intent12);
                                break;
                            case 14:
                                // Publishing needs a stored token: with one, label selection opens
                                // tagged as coming from the points page; without one, registration
                                // opens. Any exception while reading preferences or starting the
                                // screen shows a generic error toast instead of crashing.
                                try {
                                    String tokenId = PreferencesUtils.getString(WelfareCenterActivity.this, "tokenId");
                                    if (!TextUtils.isEmpty(tokenId)) {
                                        Intent publish = new Intent(WelfareCenterActivity.this, LabelSelectionActivity.class);
                                        publish.putExtra(IntentExtraKey.SHOOT_KEY, PreferenceManager.SHOOT_VALUE_JIFENFULI);
                                        publish.putExtra(IntentExtraKey.PRE_PAGE, "积分福利");
                                        startActivity(publish);
                                    } else {
                                        WelfareCenterActivity.this.startActivity(new Intent(WelfareCenterActivity.this, RegisterActivity.class));
                                    }
                                } catch (Exception e) {
                                    ToastUtils.show(WelfareCenterActivity.this, getResources().getString(R.string.isError));
                                }
                                break;
                        }
                    }
                }
            }
        });
        getData();
    }

    /**
     * Opens the mall through MainActivity, the same route as task jump type 3.
     */
    @OnClick(R.id.iv_duihaoli)
    void setIv_duihaoli() {
        Intent intent = new Intent(WelfareCenterActivity.this, MainActivity.class);
        EventBus.getDefault().post(new MessageEvent(EventType.SHANGCHENG));
        startActivity(intent);
    }

    /**
     * Logs the check-in click with the stored nickname, then sends the request whatever the button
     * label shows; the server reply decides the result.
     */
    @OnClick(R.id.iv_sign_in)
    void setIv_sign_in() {
        Map<String, String> map = new HashMap<>();
        String nickname = PreferencesUtils.getString(WelfareCenterActivity.this, "MyNickName");
        map.put(UMUtils.nickname, nickname);
        MobclickAgent.onEvent(WelfareCenterActivity.this, UMUtils.CHECK_IN_BTN_CLICK, map);
        qiandao();
    }

    /**
     * Opens the points detail screen.
     */
    @OnClick(R.id.ll_tojifen)
    void setLl_tojifen() {
        Intent intent = new Intent(WelfareCenterActivity.this, JiFenMingXiActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the points rules panel; setIv_close hides it.
     */
    @OnClick(R.id.iv_detail)
    void details() {
        ll_details.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_close)
    void setIv_close() {
        ll_details.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_welfare_center;
    }

    @Override
    public void init() {

    }

    /**
     * Loads the whole page in one request, showing both the progress dialog and the refresh
     * spinner until a reply or failure arrives. Without a stored token the request goes out with
     * no parameters. It runs from onCreate, pull-to-refresh, a successful sign-in and a return
     * from registration that left a token.
     */
    public void getData() {
        ProgressDialog.getInstance().show(this);
        mSrlRefresh.setRefreshing(true);
        String url = "https://beta-api.example/leapfrog-video/prod-api/customer-service/fetch-integral-benefits-page-data.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        String tokenId = PreferencesUtils.getString(this, "tokenId");
        if (!TextUtils.isEmpty(tokenId)) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Failure only hides the indicators and shows a toast; lists and counters keep
                // their previous values.
                mSrlRefresh.setRefreshing(false);
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(WelfareCenterActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                // Indicators are hidden before parsing, so they go away even when the body is null
                // or parsing throws.
                ProgressDialog.getInstance().dismiss();
                mSrlRefresh.setRefreshing(false);
                // A null body skips every update. An exception ends the update at whatever step
                // threw and is only logged; for example, if a list getter returns null, the lists
                // are already cleared and the screen shows them empty.
                if (response != null) {
                    try {
                        BaseBean<CustomerIntegralBenefitsVO> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<CustomerIntegralBenefitsVO>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            benefitsVO = baseBean.getData();
                            // Clear followed by addAll keeps the list instances the adapters hold;
                            // assigning new lists would leave the adapters showing stale rows.
                            signInRecordVOList.clear();
                            integralRuleAppVOList.clear();
                            signInRecordVOList.addAll(benefitsVO.getSignInRecordVOList());
                            integralRuleAppVOList.addAll(benefitsVO.getIntegralRuleAppVOList());
                            renWuAdapter.notifyDataSetChanged();
                            signInAdapter.notifyDataSetChanged();
                            // Both counts go through toString, so a null count throws into the
                            // catch below and skips the remaining steps, including the sign-in
                            // label and the advert check.
                            tv_jifen.setText(benefitsVO.getMyIntegral().toString());
                            tv_count.setText(benefitsVO.getSignInDayCount().toString());
                            // Two drawables mark the signed and unsigned states; qiandao applies
                            // the signed one directly on success before its reload confirms it.
                            if (benefitsVO.getTodaySignInFlag()) {
                                //true表示今天已签到
                                iv_sign_in.setText("已签到");
                                iv_sign_in.setBackground(getResources().getDrawable(R.drawable.btn_border6));
                            } else {
                                iv_sign_in.setText("签到");
                                iv_sign_in.setBackground(getResources().getDrawable(R.drawable.btn_border4));
                            }
                            //判断广告是今天是否出现过
                            if (benefitsVO.getAdvertAppVO() != null
                                    && (TextUtils.isEmpty(startDateValue)
                                    || DateUtils.getGapCount(DateUtils.StrToDate(startDateValue), DateUtils.StrToDate(endDateValue)) > 0)) {
                                // Updating both the preference and the field before showing means
                                // a later refresh in the same session compares against today, not
                                // the value read in onCreate.
                                PreferencesUtils.putString(WelfareCenterActivity.this, "wc_start_time", endDateValue);
                                startDateValue = endDateValue;
                                AdvertisingDialog advertisingDialog = new AdvertisingDialog(WelfareCenterActivity.this, benefitsVO.getAdvertAppVO());
                                // Back presses and outside taps do not dismiss this dialog.
                                advertisingDialog.setCancelable(false);
                                advertisingDialog.setContentView(R.layout.dialog_donate);
                                // Transparent window background so only the dialog layout's own
                                // shape is visible.
                                advertisingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                advertisingDialog.show();
                            }
                        } else {
                            ToastUtils.show(WelfareCenterActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }


    /**
     * Sends the sign-in request. On "200" it marks the button signed, may show a one-time reward
     * dialog, toasts any completed-task message and reloads via getData; on "202" it clears the
     * stored token and opens registration for a result; any other code toasts the server message.
     */
    private void qiandao() {
        ProgressDialog.getInstance().show(this);
        String url = "https://beta-api.example/leapfrog-video/prod-api/my/sign";
        HashMap<String, String> paramsMap = new HashMap<>();
        String tokenId = PreferencesUtils.getString(this, "tokenId");
        if (!TextUtils.isEmpty(tokenId)) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(WelfareCenterActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                // Unlike getData, this request never touches the refresh spinner.
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<CurrentIntegralRuleInfo> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<CurrentIntegralRuleInfo>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            iv_sign_in.setText("已签到");
                            iv_sign_in.setBackground(getResources().getDrawable(R.drawable.btn_border6));
                            // The FIRST_SIGN_IN flag limits the reward picture dialog to the first
                            // successful sign-in while preferences keep the flag; it is set only
                            // when the dialog actually shows, so a reply without data leaves it
                            // for a later sign-in.
                            if (!PreferencesUtils.getBoolean(WelfareCenterActivity.this, PreferenceManager.FIRST_SIGN_IN)) {
                                if (baseBean.getData() != null) {
                                    IntegralDialog donateDialog = new IntegralDialog(MyAppLication.currentActivity, baseBean.getData().getIntegralDisplayPicture(), R.mipmap.signin_img);
                                    donateDialog.setContentView(R.layout.dialog_integral);
                                    donateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    donateDialog.show();
                                    PreferencesUtils.putBoolean(WelfareCenterActivity.this, PreferenceManager.FIRST_SIGN_IN, true);
                                }
                            }
                            // Shown independently of the reward dialog, so a first sign-in can
                            // produce both the dialog and this toast.
                            if (baseBean.getData() != null && !TextUtils.isEmpty(baseBean.getData().getCompleteTaskMessage())) {
                                ToastUtils.show(WelfareCenterActivity.this, baseBean.getData().getCompleteTaskMessage());
                            }
                            // Reloads to pick up the new point total, day count and task states
                            // from the server.
                            getData();
                        } else if (baseBean.getRet().equals("202")) {
                            // Clearing the token means onActivityResult reloads only if
                            // registration stores a new one.
                            PreferencesUtils.putString(WelfareCenterActivity.this, "tokenId", null);
                            ToastUtils.show(WelfareCenterActivity.this, baseBean.getMsg());
                            startActivityForResult(new Intent(WelfareCenterActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                        } else {
                            ToastUtils.show(WelfareCenterActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }


    /**
     * Runs for any result code; the reload depends only on a token being present afterwards, so
     * leaving registration without logging in leaves the page unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TOKEN) {
            String tokenId = PreferencesUtils.getString(WelfareCenterActivity.this, "tokenId");
            if (!TextUtils.isEmpty(tokenId)) {
                getData();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen; the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pull-to-refresh reloads the whole page; getData turns the spinner back off on reply or
     * failure.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an instance that never
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Closes the task rule panel opened from a task's detail icon.
     */
    @OnClick(R.id.tv_rw_ok)
    void clickOK() {
        ll_rw_details.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event finishes the activity; repeat events from a held key fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
