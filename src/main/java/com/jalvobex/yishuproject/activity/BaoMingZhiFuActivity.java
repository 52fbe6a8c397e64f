/*
 * Runs the payment step of a baby sign-up: it loads which payment options the match allows and its
 * price, lets the user pick Alipay, WeChat Pay or a redemption code, then submits the sign-up and
 * completes payment for the chosen mode. The flow runs in this order. onCreate reads
 * matchBabySignUpInfo from the Intent and calls getData. Tapping an option calls setStyle, which
 * writes the pay mode into matchBabySignUpInfo. The submit button calls baoming. Its sign-up
 * result is stored in data, which every success path later reads to open BaoMingJIeGuoActivity.
 */
package com.jalvobex.yishuproject.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaoMingJieGuo;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.MatchBabySignUpInfo;
import com.jalvobex.yishuproject.bean.PayResult;
import com.jalvobex.yishuproject.bean.SignUpBodyStepThreeBean;
import com.jalvobex.yishuproject.bean.WxPay;
import com.jalvobex.yishuproject.utils.BabySignUpUtils;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pay modes are held in matchBabySignUpInfo as ints. 0 means none chosen, and the other values are
 * the ones setStyle writes.
 */
public class BaoMingZhiFuActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.zonge_money)
    TextView mZongeMoney;
    @BindView(R.id.checkbox1)
    CheckBox mCheckbox1;
    @BindView(R.id.checkbox2)
    CheckBox mCheckbox2;
    @BindView(R.id.checkbox3)
    CheckBox mCheckbox3;

    @BindView(R.id.weixin)
    RelativeLayout mWeixin;
    @BindView(R.id.zhifubao)
    RelativeLayout mZhifubao;
    @BindView(R.id.rl_redemption_code)
    RelativeLayout rl_redemption_code;
    @BindView(R.id.et_orderid)
    EditText et_orderid;
    /**
     * Comes from the "babySignUpInfo" Intent extra and is changed in place. setStyle sets its pay
     * mode, and baoming sets its goods order id before it is submitted.
     */
    private MatchBabySignUpInfo matchBabySignUpInfo;
    /**
     * Sign-up result from a "200" reply in baoming. The Alipay handler and the WeChat Pay event
     * both read it after payment, so it must be set before either payment starts.
     */
    private BaoMingJieGuo data;
    /**
     * Price text from getData. It stays null until a reply carries a non-empty price, and setStyle
     * copies it into the amount views.
     */
    private String chargePrice;
    /**
     * Gets a strike-through flag in onCreate. It is shown only in redemption-code mode, as the
     * crossed-out original price.
     */
    @BindView(R.id.money_no)
    TextView money_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//设置主标题不显示
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        EventBus.getDefault().register(this);
        // Requires the launching Intent to carry this extra. getData reads its competition id
        // right away, and every later step uses it.
        matchBabySignUpInfo = (MatchBabySignUpInfo) getIntent().getExtras().get("babySignUpInfo");
        // ORs in the strike-through bit so the flags already set on the view are kept.
        money_no.setPaintFlags(money_no.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        // Built once and started on a new Thread for each Alipay order. It reads orderInfo, so
        // getOrderInfo must set orderInfo before it starts the thread.
        payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(BaoMingZhiFuActivity.this);
                // payV2 blocks until the Alipay flow returns, which is why this runs off the main
                // thread. The result map goes back through mHandler.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // what must equal the case label in mHandler, otherwise the result is dropped by
                // the default branch.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // Loads the payment options and price. Until the reply arrives, every option row keeps its
        // layout visibility and chargePrice stays null.
        getData();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_bao_ming_zhifu;
    }

    @Override
    public void init() {

    }

    @OnClick(R.id.jieko_bt)
    void baoming() {//报名接口
        // A pay mode of 0 means no option was tapped yet, so nothing is submitted.
        if (matchBabySignUpInfo.getPayMode() == 0) {
            ToastUtils.show(BaoMingZhiFuActivity.this, "请选择支付方式");
            return;
        }
        // Redemption-code mode needs a non-empty code. The code is sent as the goods order id with
        // the sign-up instead of going through a payment SDK.
        if (matchBabySignUpInfo.getPayMode() == 4) {
            if (TextUtils.isEmpty(et_orderid.getText().toString())) {
                ToastUtils.show(BaoMingZhiFuActivity.this, "请输入兑换码");
                return;
            }
            matchBabySignUpInfo.setGoodsOrderId(et_orderid.getText().toString());
        }

        // The result callback is registered first, and then the sign-up is sent with the completed
        // matchBabySignUpInfo.
        BabySignUpUtils babySignUpUtils = new BabySignUpUtils();
        babySignUpUtils.setBabySignUponResult(new BabySignUpUtils.BabySignUponResult() {
            @Override
            public void onResult(BaseBean<BaoMingJieGuo> stringBaseBean) {
                if (stringBaseBean.getRet().equals("200")) {
                    // Stored before any payment starts because the Alipay, WeChat Pay and
                    // redemption paths all build the result Intent from it.
                    data = stringBaseBean.getData();
                    // Mode 1 fetches an Alipay order string and mode 2 fetches WeChat Pay
                    // parameters, both keyed by the sign-up id. Mode 4 is already complete on
                    // success.
                    if (matchBabySignUpInfo.getPayMode() == 1) {//支付方式
                        getOrderInfo(data.getId());
                    } else if (matchBabySignUpInfo.getPayMode() == 2) {
                        getWxrderInfo(data.getId());
                    } else if (matchBabySignUpInfo.getPayMode() == 4) {//兑换码支付成功
                        // The same extras are put in the handler and in Event. A key added or
                        // renamed here must change in all three places.
                        Intent intent = new Intent(BaoMingZhiFuActivity.this, BaoMingJIeGuoActivity.class);
                        intent.putExtra("signupBodyId", data.getId());
                        intent.putExtra("babyInfoId", data.getBabyId());
                        intent.putExtra("competitionId", data.getCompetitionId());
                        intent.putExtra("defaultGoodsId", data.getDefaultGoodsId());
                        intent.putExtra("enableAdvert",data.isEnableAdvert());
                        intent.putExtra("singleAdvert",data.getSingleAdvert());
                        if (data.getUserActivityCertificateVO() != null) {
                            intent.putExtra("activityCertificateConfigVO", data.getUserActivityCertificateVO());
                        }
                        startActivity(intent);
                        finish();
                    }
                } else if (stringBaseBean.getRet().equals("202")) {
                    // For "202" the stored tokenId is cleared and RegisterActivity is opened for a
                    // result with REQUEST_TOKEN. The same handling appears in each request in this
                    // class.
                    PreferencesUtils.putString(BaoMingZhiFuActivity.this, "tokenId", null);
                    ToastUtils.show(BaoMingZhiFuActivity.this, stringBaseBean.getMsg());
                    startActivityForResult(new Intent(BaoMingZhiFuActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                } else if (stringBaseBean.getRet().equals("201")) {//重复报名
                    // Only this exact server message opens the duplicate-sign-up dialog. Any other
                    // "201" message is just shown as a toast.
                    if (stringBaseBean.getMsg().equals("该宝贝已经报名参加当前活动!")) {
                        showToatDialog();
                    } else {
                        ToastUtils.show(BaoMingZhiFuActivity.this, stringBaseBean.getMsg());
                    }

                } else {
                    ToastUtils.show(BaoMingZhiFuActivity.this, stringBaseBean.getMsg());
                }
            }
        });
        babySignUpUtils.babySignUp(matchBabySignUpInfo, this);
    }


    /**
     * Tag for the Alipay result message, also written as the literal 1666 in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1666;


    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * builds the activity. That lets the worker thread's Alipay result reach the UI here.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1666:
                    // msg.obj is the map returned by payV2 in payRunnable.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.show(BaoMingZhiFuActivity.this, "报名成功");
                        // Success closes this screen and opens the result screen with the sign-up
                        // ids. The "6001" branch only shows a cancel toast and leaves the user
                        // here to try again.
                        Intent intent = new Intent(BaoMingZhiFuActivity.this, BaoMingJIeGuoActivity.class);
                        intent.putExtra("signupBodyId", data.getId());
                        intent.putExtra("babyInfoId", data.getBabyId());
                        intent.putExtra("competitionId", data.getCompetitionId());
                        intent.putExtra("defaultGoodsId", data.getDefaultGoodsId());
                        intent.putExtra("enableAdvert",data.isEnableAdvert());
                        intent.putExtra("singleAdvert",data.getSingleAdvert());
                        if (data.getUserActivityCertificateVO() != null) {
                            intent.putExtra("activityCertificateConfigVO", data.getUserActivityCertificateVO());
                        }
                        startActivity(intent);
                        finish();
                    } else if ("6001".equals(resultStatus)) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show(BaoMingZhiFuActivity.this, "您取消了支付");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show(BaoMingZhiFuActivity.this, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Request code used for every RegisterActivity launch in this class.
     */
    private static final int REQUEST_TOKEN = 1066;
    /**
     * The Alipay order string from getOrderInfo. It is written just before payRunnable's thread
     * starts, and starting the thread makes the write visible to it.
     */
    private String orderInfo;
    private Runnable payRunnable;

    /**
     * babyid carries data.getId() and is sent as signupBodyId. A "200" reply with non-null data
     * starts Alipay on a new thread. A "200" reply with null data does nothing.
     */
    private void getOrderInfo(String babyid) {

        try {

            ProgressDialog.getInstance().show(BaoMingZhiFuActivity.this);
            HashMap<String, String> paramsMap = new HashMap<>();
            // token_id is sent only when a non-empty token is stored, so a logged-out request goes
            // out without it.
            if (!TextUtils.isEmpty(PreferencesUtils.getString(BaoMingZhiFuActivity.this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(BaoMingZhiFuActivity.this, "tokenId"));
            }

            paramsMap.put("signupBodyId", babyid);

            OkhttpUtil.okHttpPost("https://api.signup.example/app-video/prod-api/match/pay/getzfbPayInfo", paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {

                    ProgressDialog.getInstance().dismiss();
                    ToastUtils.show(BaoMingZhiFuActivity.this, getResources().getString(R.string.isError));

                }

                @Override
                public void onResponse(String response) {

                    ProgressDialog.getInstance().dismiss();

                    if (response != null) {

                        try {

                            BaseBean<String> userData = JSONUtil.fromJson(response, new TypeToken<BaseBean<String>>() {
                            }.getType());

                            if (userData.getRet().equals("200")) {
                                if (userData.getData() != null) {
                                    // A new Thread is started on each successful reply, so each
                                    // reply runs its own payV2 call with the orderInfo current at
                                    // that moment.
                                    orderInfo = userData.getData();
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            } else if (userData.getRet().equals("202")) {

                                PreferencesUtils.putString(BaoMingZhiFuActivity.this, "tokenId", null);

                                startActivityForResult(new Intent(BaoMingZhiFuActivity.this, RegisterActivity.class), REQUEST_TOKEN);

                            } else {
                                ToastUtils.show(BaoMingZhiFuActivity.this, userData.getMsg());
                            }
                        } catch (Exception e) {

                            // Parse errors are only logged. The progress dialog was already
                            // dismissed above, so the screen stays usable.
                            Log.d("error", e.toString());

                        }
                    }
                }
            });

        } catch (Exception e1) {
            ToastUtils.show(BaoMingZhiFuActivity.this, getResources().getString(R.string.isError));
        }
    }

    /**
     * Fetches the step-three settings for the match. On "200", each of the three option rows is
     * shown or hidden by its support flag, and the price is stored for setStyle.
     */
    private void getData() {

        ProgressDialog.getInstance().show(BaoMingZhiFuActivity.this);
        String url = "https://api.signup.example/app-video/prod-api/match-app-service/findSignUpBodyStepThree.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(BaoMingZhiFuActivity.this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(BaoMingZhiFuActivity.this, "tokenId"));
        }
        // The match is identified by the competition id from the incoming sign-up info.
        paramsMap.put("matchId", matchBabySignUpInfo.getCompetitionId());

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(BaoMingZhiFuActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {

                ProgressDialog.getInstance().dismiss();
                if (response != null) {

                    try {

                        BaseBean<SignUpBodyStepThreeBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<SignUpBodyStepThreeBean>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            if (baseBean.getData().isSupportAliPay()) {
                                mZhifubao.setVisibility(View.VISIBLE);
                            } else {
                                mZhifubao.setVisibility(View.GONE);
                            }

                            if (baseBean.getData().isSupportWxPay()) {
                                mWeixin.setVisibility(View.VISIBLE);
                            } else {
                                mWeixin.setVisibility(View.GONE);
                            }

                            if (baseBean.getData().isSupportOrderDiscount()) {
                                rl_redemption_code.setVisibility(View.VISIBLE);
                            } else {
                                rl_redemption_code.setVisibility(View.GONE);
                            }

                            // An empty price leaves chargePrice at its previous value instead of
                            // overwriting it.
                            if (!TextUtils.isEmpty(baseBean.getData().getChargePrice())) {
                                chargePrice = baseBean.getData().getChargePrice();
                            }

                        } else if (baseBean.getRet().equals("202")) {

                            // The message is shown here before RegisterActivity opens. The Alipay
                            // and WeChat Pay order requests skip that toast.
                            PreferencesUtils.putString(BaoMingZhiFuActivity.this, "tokenId", null);

                            ToastUtils.show(BaoMingZhiFuActivity.this, baseBean.getMsg());

                            startActivityForResult(new Intent(BaoMingZhiFuActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                        } else {
                            ToastUtils.show(BaoMingZhiFuActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Shown when the baby is already signed up. The left button opens WodeSaiShiActivity and the
     * other only closes the dialog, and both leave this activity open.
     */
    private void showToatDialog() {
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        // setContentView runs after show() so the custom layout replaces the content AlertDialog
        // installs on first show. The findViewById calls below search that layout.
        dlg.setContentView(R.layout.ext_cancel_sure_dialog3);
        Window window = dlg.getWindow();
        // Makes the window background transparent so only the custom layout's own background is
        // drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView text_title = dlg.findViewById(R.id.ext_dialog_title);
        text_title.setText("不能重复报名");
        Button btn = (Button) dlg.findViewById(R.id.upload);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaoMingZhiFuActivity.this, WodeSaiShiActivity.class);
                startActivity(intent);
                dlg.dismiss();

            }
        });

        Button sureBnt = (Button) dlg.findViewById(R.id.cloe);
        sureBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        // Back presses and taps outside do not close the dialog, so it closes only through its two
        // buttons.
        dlg.setCancelable(false);
    }


    /**
     * Works like getOrderInfo, but a "200" reply with data hands the parameters to opWxPay.
     * Completion arrives later as a WECHAT_PAY event in Event, not as a reply here.
     */
    private void getWxrderInfo(final String babyid) {
        try {

            ProgressDialog.getInstance().show(BaoMingZhiFuActivity.this);
            HashMap<String, String> paramsMap = new HashMap<>();
            if (!TextUtils.isEmpty(PreferencesUtils.getString(BaoMingZhiFuActivity.this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(BaoMingZhiFuActivity.this, "tokenId"));
            }

            paramsMap.put("signupBodyId", babyid);

            OkhttpUtil.okHttpPost("https://api.signup.example/app-video/prod-api/match/pay/getWxPayInfo", paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {

                    ProgressDialog.getInstance().dismiss();
                    ToastUtils.show(BaoMingZhiFuActivity.this, getResources().getString(R.string.isError));

                }

                @Override
                public void onResponse(String response) {

                    ProgressDialog.getInstance().dismiss();

                    if (response != null) {

                        try {

                            BaseBean<WxPay> wxPay = JSONUtil.fromJson(response, new TypeToken<BaseBean<WxPay>>() {
                            }.getType());

                            if (wxPay.getRet().equals("200")) {
                                if (wxPay.getData() != null) {
                                    opWxPay(wxPay.getData());
                                }
                            } else if (wxPay.getRet().equals("202")) {
                                PreferencesUtils.putString(BaoMingZhiFuActivity.this, "tokenId", null);
                                startActivityForResult(new Intent(BaoMingZhiFuActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                            } else {
                                ToastUtils.show(BaoMingZhiFuActivity.this, wxPay.getMsg());
                            }
                        } catch (Exception e) {

                            Log.d("error", e.toString());

                        }
                    }
                }
            });

        } catch (Exception e1) {
            ToastUtils.show(BaoMingZhiFuActivity.this, getResources().getString(R.string.isError));
        }
    }

    private void opWxPay(WxPay wxPay) {
        // The app id passed here is null. The server-supplied appId goes in the request itself.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        PayReq request = new PayReq();
        request.appId = wxPay.getAppid();
        request.partnerId = wxPay.getMachid();
        request.prepayId = wxPay.getWxPayId();
        request.nonceStr = wxPay.getNonceStr();
        request.timeStamp = wxPay.getTimeStamp();
        // A fixed package value that the WeChat app-pay request expects, while every other field
        // comes from the server reply.
        request.packageValue = "Sign=WXPay";
        request.sign = wxPay.getSign();
        // Hands the request to the WeChat app. This method gets no result back, and the outcome is
        // handled only in Event.
        api.sendReq(request);
    }

    /**
     * Each option row and its checkbox call setStyle with the same mode. checkbox1 maps to WeChat
     * Pay and checkbox2 maps to Alipay.
     */
    @OnClick(R.id.weixin)
    void weixin() {
        setStyle(2);
    }

    @OnClick(R.id.zhifubao)
    void zhifubao() {
        setStyle(1);
    }

    @OnClick(R.id.entry_code)
    void clickEntryCode() {
        setStyle(4);
    }

    @OnClick(R.id.checkbox1)
    void checkbox1() {
        setStyle(2);
    }

    @OnClick(R.id.checkbox2)
    void checkbox2() {
        setStyle(1);
    }

    @OnClick(R.id.checkbox3)
    void checkbox3() {
        setStyle(4);
    }

    // 1 = Alipay, 2 = WeChat Pay, 4 = redemption code
    private void setStyle(int paystyle) {
        // The mode is stored first so baoming reads the latest choice even if the switch matches
        // no case.
        matchBabySignUpInfo.setPayMode(paystyle);
        switch (paystyle) {
            case 2:
                // Exactly one checkbox is left checked, which keeps the three boxes acting as a
                // radio group.
                mCheckbox1.setChecked(true);
                mCheckbox2.setChecked(false);
                mCheckbox3.setChecked(false);
                et_orderid.setVisibility(View.GONE);
                // The WeChat Pay and Alipay modes show the full price and hide the redemption code
                // field and the struck price.
                mZongeMoney.setText(chargePrice);
                money_no.setVisibility(View.GONE);
                break;
            case 1:
                mCheckbox1.setChecked(false);
                mCheckbox2.setChecked(true);
                mCheckbox3.setChecked(false);
                et_orderid.setVisibility(View.GONE);
                mZongeMoney.setText(chargePrice);
                money_no.setVisibility(View.GONE);
                break;
            case 4:
                mCheckbox1.setChecked(false);
                mCheckbox2.setChecked(false);
                mCheckbox3.setChecked(true);
                et_orderid.setVisibility(View.VISIBLE);
                // Redemption-code mode shows a total of "0" and moves the price to the
                // struck-through view. For example, with chargePrice "99" the total reads "0"
                // above a crossed-out "99".
                mZongeMoney.setText("0");
                money_no.setText(chargePrice);
                money_no.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Delivered on the main thread, so it can start an activity and finish directly. Any other
     * message type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(EventType.WECHAT_PAY)) {
            ToastUtils.show(BaoMingZhiFuActivity.this, "报名成功");
            Intent intent = new Intent(BaoMingZhiFuActivity.this, BaoMingJIeGuoActivity.class);
            // Relies on data set by the sign-up reply in baoming, since WeChat Pay starts only
            // after that reply.
            intent.putExtra("signupBodyId", data.getId());
            intent.putExtra("babyInfoId", data.getBabyId());
            intent.putExtra("competitionId", data.getCompetitionId());
            intent.putExtra("defaultGoodsId", data.getDefaultGoodsId());
            intent.putExtra("enableAdvert",data.isEnableAdvert());
            intent.putExtra("singleAdvert",data.getSingleAdvert());
            if (data.getUserActivityCertificateVO() != null) {
                intent.putExtra("activityCertificateConfigVO", data.getUserActivityCertificateVO());
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so this activity is not kept as a subscriber after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 监听 左上角返回键点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen without going through the sign-up or payment
        // steps.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // super still runs for every item, including home after finish().
        return super.onOptionsItemSelected(item);
    }
}
