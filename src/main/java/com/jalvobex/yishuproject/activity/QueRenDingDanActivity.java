/*
 * Confirms a one-piece order of the goods passed in the intent. init shows the goods and its
 * price, then asks the server for my points. submit checks the points, posts the order and either
 * pays it with Alipay or treats it as redeemed; both ways it opens the order detail and closes
 * itself. Every request goes through the inner CallBack, which dismisses the progress dialog,
 * hands the body to onOk and turns network errors into a toast. answered passes each reply's ret
 * and msg to ShouHouActivity.answered.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alipay.sdk.app.PayTask;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.DingDanTiJiao;
import com.jalvobex.yishuproject.bean.GoodsBean;
import com.jalvobex.yishuproject.bean.PayResult;
import com.jalvobex.yishuproject.bean.WoDeJiFen;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 确认订单 for the goods in extra goods (one piece). Goods with points are refused while my points
 * are too few; points-only goods are redeemed at once, the others are then paid with Alipay. Either
 * way the order's detail opens.
 */
public class QueRenDingDanActivity extends BaseActivity {
    /**
     * Base for the order and payment calls; the points query in getMyIntegral uses another host.
     */
    private static final String API = "https://beta-api.shop.example/leapfrog-video/prod-api/";
    private GoodsBean goods;
    /**
     * Stays -1 until the points reply arrives; submit skips the points check while it is -1.
     */
    private int myIntegral = -1;
    private TextView tvIntegral;

    @Override
    public int setLayout() {
        return R.layout.activity_que_ren_ding_dan;
    }

    @Override
    public void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The goods extra must be present, since the next line reads it at once.
        goods = (GoodsBean) getIntent().getSerializableExtra("goods");
        Glide.with(this).load(goods.getImgBigUrl()).placeholder(R.mipmap.batch_default_icon).into((ImageView) findViewById(R.id.iv_pic));
        ((TextView) findViewById(R.id.tv_name)).setText(goods.getGoodsName());
        // waysPurchasing 1 is money only, 2 points only, any other value points plus money; e.g.
        // 200 points and price 9.9 show "合计：200积分+9.9元".
        int way = goods.getWaysPurchasing();
        String total = way == 1 ? "￥" + goods.getGoodsPrice() : way == 2 ? goods.getGoodsIntegral() + "积分"
                : goods.getGoodsIntegral() + "积分+" + goods.getGoodsPrice() + "元";
        ((TextView) findViewById(R.id.tv_total)).setText("合计：" + total);
        tvIntegral = findViewById(R.id.tv_integral);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        // The reply arrives later, so submit may run before myIntegral is known.
        getMyIntegral();
    }

    private HashMap<String, String> tokenParams() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        return paramsMap;
    }

    private void getMyIntegral() {
        OkhttpUtil.okHttpPost("https://beta-api.app.example/video/prod-api/mall/getMyintegral", tokenParams(), new CallBack() {
            @Override
            void onOk(String response) {
                BaseBean<WoDeJiFen> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WoDeJiFen>>() {
                }.getType());
                if (answered(baseBean)) {
                    // Set only when the reply is accepted; otherwise myIntegral stays -1.
                    myIntegral = baseBean.getData().getIntegral();
                    tvIntegral.setText("我的积分：" + myIntegral);
                }
            }
        });
    }

    void submit() {
        // Money-only goods skip this check. Otherwise it refuses only when my points are known and
        // too few: e.g. 120 against 200 stops here, while -1 (not loaded) lets the order go to the
        // server.
        if (goods.getWaysPurchasing() != 1 && myIntegral >= 0 && myIntegral < goods.getGoodsIntegral()) {
            ToastUtils.show(this, "积分不足");
            return;
        }
        // Dismissed by CallBack when the submit reply or failure arrives; the payment request that
        // may follow runs without a dialog.
        ProgressDialog.getInstance().show(this);
        HashMap<String, String> paramsMap = tokenParams();
        paramsMap.put("goodsId", goods.getId());
        // The order is always for exactly one piece.
        paramsMap.put("goodsNum", "1");
        OkhttpUtil.okHttpPost(API + "goods-order/submit", paramsMap, new CallBack() {
            @Override
            void onOk(String response) {
                BaseBean<DingDanTiJiao> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<DingDanTiJiao>>() {
                }.getType());
                if (answered(baseBean)) {
                    String orderId = baseBean.getData().getOrder().getId();
                    // Order status 1 is taken as awaiting payment; any other status counts as
                    // already redeemed with points.
                    if (baseBean.getData().getOrder().getOrderStatus() == 1) {
                        pay(orderId);
                    } else {
                        ToastUtils.show(QueRenDingDanActivity.this, "兑换成功");
                        showOrder(orderId);
                    }
                }
            }
        });
    }

    /**
     * Fetches the Alipay order string for orderId, runs the Alipay payment with it, then shows the
     * order whatever the outcome.
     */
    private void pay(final String orderId) {
        HashMap<String, String> paramsMap = tokenParams();
        paramsMap.put("orderId", orderId);
        OkhttpUtil.okHttpPost(API + "goods-order/getzfbPayInfo", paramsMap, new CallBack() {
            @Override
            void onOk(String response) {
                final BaseBean<String> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<String>>() {
                }.getType());
                if (!answered(baseBean)) {
                    return;
                }
                // PayTask.payV2 blocks until the payment ends, so it runs on a new thread and the
                // result is handed back to the UI thread.
                new Thread(() -> {
                    final PayResult result = new PayResult(new PayTask(QueRenDingDanActivity.this).payV2(baseBean.getData(), true));
                    runOnUiThread(() -> {
                        String status = result.getResultStatus();
                        // Status 9000 is reported as paid and 6001 as cancelled; any other status,
                        // null included, as failed.
                        ToastUtils.show(QueRenDingDanActivity.this, TextUtils.equals(status, "9000") ? "支付成功"
                                : "6001".equals(status) ? "您取消了支付" : "支付失败");
                        showOrder(orderId);
                    });
                }).start();
            }
        });
    }

    /**
     * Opens the order detail and closes this page, so going back does not return to the
     * confirmation.
     */
    private void showOrder(String orderId) {
        Intent intent = new Intent(this, DingDanDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    /**
     * Checks the reply's ret and msg through ShouHouActivity.answered and returns its verdict; the
     * callers go on only when it returns true.
     */
    private boolean answered(BaseBean<?> baseBean) {
        return ShouHouActivity.answered(this, baseBean.getRet(), baseBean.getMsg());
    }

    /**
     * Base for every request callback here: subclasses give onOk, and this class does the dialog
     * and error handling around it.
     */
    private abstract class CallBack extends CallBackUtil.CallBackString {
        abstract void onOk(String response);

        @Override
        public void onFailure(Call call, Exception e) {
            // A network failure only dismisses the dialog and shows the checkNet text; onOk is not
            // called.
            ProgressDialog.getInstance().dismiss();
            ToastUtils.show(QueRenDingDanActivity.this, R.string.checkNet);
        }

        @Override
        public void onResponse(String response) {
            ProgressDialog.getInstance().dismiss();
            // Any exception in onOk, such as a reply without data, is only logged, so the page
            // stays as it is with no toast.
            try {
                onOk(response);
            } catch (Exception e) {
                Log.d("error", e.toString());
            }
        }
    }
}
