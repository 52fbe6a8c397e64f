/*
 * init sets up the toolbar, two lists (a one-row order list through DingDanAdapter and the
 * logistics steps) and EventBus, then getData fires two independent requests through post. post
 * adds the orderId extra and the token to each request, and passes the answer to the caller's
 * OnData only when ShouHouActivity.answered accepts it. Each lambda therefore casts to the type
 * its TypeToken named. The two answers can arrive in either order, since each fills only its own
 * list and views. Evaluation, after-sale and cancelled after-sale events reload both.
 */
package com.jalvobex.yishuproject.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.DingDanAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.LogisticsDataListBean;
import com.jalvobex.yishuproject.bean.OrderBean;
import com.jalvobex.yishuproject.bean.WuLiuXInXi;
import com.jalvobex.yishuproject.fragment.WoDeDingDanFragment.QuanBuFragment;
import com.jalvobex.yishuproject.utils.EventType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情 of the order in extra orderId: the receiver, the goods row as in my orders (with its
 * review and after-sale buttons), the order's numbers and dates, and the parcel's way.
 */
public class DingDanDetailActivity extends BaseActivity {
    /**
     * Holds at most one order, so the order can reuse DingDanAdapter's row; each load clears and
     * refills it.
     */
    private final List<OrderBean> order = new ArrayList<>();
    /**
     * Logistics steps shared with stepAdapter and refilled in place on each load.
     */
    private final List<LogisticsDataListBean> steps = new ArrayList<>();
    private DingDanAdapter orderAdapter;
    private BaseQuickAdapter<LogisticsDataListBean, BaseViewHolder> stepAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_ding_dan_detail;
    }

    @Override
    public void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        orderAdapter = new DingDanAdapter(R.layout.item_dingdan, order, "全部");
        // The logistics are on this screen already; review and after-sale open as from my orders.
        orderAdapter.setOnItemChildClickListener((a, view, position) -> {
            // position is not needed, since the list only ever holds order.get(0).
            if (view.getId() != R.id.wuliu) {
                QuanBuFragment.open(this, order.get(0), view.getId());
            }
        });
        stepAdapter = new BaseQuickAdapter<LogisticsDataListBean, BaseViewHolder>(R.layout.item_wuliu, steps) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsDataListBean item) {
                helper.setText(R.id.tv_context, item.getContext());
                helper.setText(R.id.tv_time, item.getTime());
            }
        };
        // Both lists must have their adapters set before getData, because the answers only notify
        // those adapters.
        list(R.id.rv_order, orderAdapter);
        list(R.id.rv_wuliu, stepAdapter);
        EventBus.getDefault().register(this);
        getData();
    }

    /**
     * Finds the RecyclerView by id and gives it a vertical layout and the adapter.
     */
    private void list(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void getData() {
        post("goods-order/detail", new TypeToken<BaseBean<OrderBean>>() {
        }.getType(), data -> {
            // The cast holds because this call parses with BaseBean<OrderBean>.
            OrderBean o = (OrderBean) data;
            order.clear();
            order.add(o);
            // The text views below are looked up on each answer; a null pay date shows 待付款 instead
            // of a time.
            orderAdapter.notifyDataSetChanged();
            ((TextView) findViewById(R.id.tv_consignee)).setText(o.getConsigneeName() + "  " + o.getConsigneeMobile());
            ((TextView) findViewById(R.id.tv_address)).setText(o.getAddress());
            ((TextView) findViewById(R.id.tv_order_num)).setText("订单编号：" + o.getOrderNum());
            ((TextView) findViewById(R.id.tv_create_date)).setText("下单时间：" + o.getCreateDate());
            ((TextView) findViewById(R.id.tv_pay_date)).setText(o.getPayDate() == null ? "待付款" : "付款时间：" + o.getPayDate());
        });
        post("goods-order/logistics", new TypeToken<BaseBean<WuLiuXInXi>>() {
        }.getType(), data -> {
            // A null step list counts as empty, and an empty one hides the whole logistics block.
            List<LogisticsDataListBean> l = ((WuLiuXInXi) data).getLogisticsDataList();
            steps.clear();
            steps.addAll(l == null ? Collections.<LogisticsDataListBean>emptyList() : l);
            stepAdapter.notifyDataSetChanged();
            findViewById(R.id.ll_wuliu).setVisibility(steps.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Receives the answer's data as Object; each caller casts it to the type it parsed with.
     */
    private interface OnData {
        void show(Object data);
    }

    private void post(String path, final Type type, final OnData onData) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Both requests send the same orderId and token.
        paramsMap.put("orderId", getIntent().getStringExtra("orderId"));
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        OkhttpUtil.okHttpPost("https://beta-api.shop.example/leapfrog-video/prod-api/" + path, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(DingDanDetailActivity.this, R.string.checkNet);
            }

            @Override
            public void onResponse(String response) {
                // A parse failure, or an exception thrown inside onData, is only logged, and the
                // screen keeps what it had.
                try {
                    BaseBean<?> baseBean = JSONUtil.fromJson(response, type);
                    // The data goes to onData only when ShouHouActivity.answered returns true for
                    // this ret and msg.
                    if (ShouHouActivity.answered(DingDanDetailActivity.this, baseBean.getRet(), baseBean.getMsg())) {
                        onData.show(baseBean.getData());
                    }
                } catch (Exception e) {
                    Log.d("error", e.toString());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Any of these three events reloads both the order and its logistics.
        if (event.getMessage().equals(EventType.EVALUATED) || event.getMessage().equals(EventType.SH_SUCCESS)
                || event.getMessage().equals(EventType.CANNCEL_AFTER_SALE)) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init.
        EventBus.getDefault().unregister(this);
    }
}
