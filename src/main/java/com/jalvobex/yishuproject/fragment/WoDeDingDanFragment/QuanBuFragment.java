/*
 * Lists the signed-in user's orders for one tab. The tab is chosen by the leixing argument that
 * newInstance stores. onBindView registers for bus events, builds the adapter over the shared
 * orders list and loads the data. Pull-to-refresh and three bus messages call getData again.
 * getData posts the token plus a status filter, and when ShouHouActivity.answered accepts the
 * reply's ret and msg, it refills the list in place. Taps on a row or on a child view both go
 * through the static open, which picks the screen from the tapped view's id.
 */
package com.jalvobex.yishuproject.fragment.WoDeDingDanFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.DingDanDetailActivity;
import com.jalvobex.yishuproject.activity.PingJiaActivity;
import com.jalvobex.yishuproject.activity.ShenQingShouHouActivity;
import com.jalvobex.yishuproject.activity.ShouHouActivity;
import com.jalvobex.yishuproject.adapter.DingDanAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.OrderBean;
import com.jalvobex.yishuproject.utils.EventType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * My orders of one tab (argument leixing): 全部 all, 待发货 to ship (10), 待收货 shipped (20),
 * 待评价 received and not yet reviewed (30, 40). Reloads after a review or an after-sale change.
 */
public class QuanBuFragment extends BaseFragment {
    /**
     * Nothing in this class assigns these views; onBindView and the request callbacks use them
     * directly.
     */
    RecyclerView mRvRecycleview;
    SmartRefreshLayout srl_refresh;
    LinearLayout mLlNodata;

    /**
     * The adapter holds this same list, so getData refills it with clear and addAll instead of
     * replacing it.
     */
    private final List<OrderBean> orders = new ArrayList<>();
    private DingDanAdapter adapter;

    public static QuanBuFragment newInstance(String leixing) {
        QuanBuFragment fragment = new QuanBuFragment();
        Bundle args = new Bundle();
        args.putString("leixing", leixing);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        return View.inflate(mContext, R.layout.fragment_quanbu, null);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so bus messages reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        // The tab name goes to the adapter as well as to getData.
        adapter = new DingDanAdapter(R.layout.item_dingdan, orders, getArguments().getString("leixing"));
        mRvRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        mRvRecycleview.setAdapter(adapter);
        // Row taps and child taps share open. A tap whose view id is neither pingjia2 nor shouhou
        // opens the order detail.
        adapter.setOnItemClickListener((a, view, position) -> open(mContext, orders.get(position), view.getId()));
        adapter.setOnItemChildClickListener((a, view, position) -> open(mContext, orders.get(position), view.getId()));
        // Only the pull gesture is used: the whole list comes in one request, with no paging.
        srl_refresh.setEnableLoadMore(false);
        srl_refresh.setOnRefreshListener(refreshLayout -> getData());
        getData();
    }

    /**
     * What a tap on an order does: review (pingjia2), after-sale (shouhou), else its detail with
     * the logistics.
     */
    public static void open(Context context, OrderBean order, int viewId) {
        Intent intent;
        if (viewId == R.id.pingjia2) {
            intent = new Intent(context, PingJiaActivity.class);
            // The review screen gets the stored HxId under userInfoId, not the order object.
            intent.putExtra("userInfoId", PreferencesUtils.getString(context, "HxId"));
        } else if (viewId == R.id.shouhou) {
            intent = new Intent(context, ShenQingShouHouActivity.class);
            // Only the after-sale screen receives the whole order as an extra.
            intent.putExtra("order", order);
        } else {
            intent = new Intent(context, DingDanDetailActivity.class);
        }
        // Added after the branches, so every one of the three screens gets the order id.
        intent.putExtra("orderId", order.getId());
        context.startActivity(intent);
    }

    @Override
    public void getData() {
        // The argument must be present, because a null leixing throws on equals. A tab name that
        // matches none of the three cases, such as 全部, sends only the token and so gets every
        // order.
        String leixing = getArguments().getString("leixing");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(mContext, "tokenId"));
        if (leixing.equals("待发货")) {
            paramsMap.put("orderStatus", "10");
        } else if (leixing.equals("待收货")) {
            paramsMap.put("orderStatus", "20");
        } else if (leixing.equals("待评价")) {
            paramsMap.put("orderStatus", "30,40");
            paramsMap.put("isEvaluate", "-1");
        }
        OkhttpUtil.okHttpPost("https://beta-api.shop.example/leapfrog-video/prod-api/goods-order/list", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both callbacks stop the refresh indicator first, so a reply that fails to parse
                // cannot leave it spinning.
                srl_refresh.finishRefresh();
                ToastUtils.show(mContext, R.string.checkNet);
            }

            @Override
            public void onResponse(String response) {
                srl_refresh.finishRefresh();
                try {
                    BaseBean<List<OrderBean>> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<List<OrderBean>>>() {
                    }.getType());
                    // answered judges ret and msg. When it rejects the reply, the old rows stay on
                    // screen untouched.
                    if (ShouHouActivity.answered(getActivity(), baseBean.getRet(), baseBean.getMsg())) {
                        orders.clear();
                        orders.addAll(baseBean.getData());
                        adapter.notifyDataSetChanged();
                        // The empty view is updated only after an accepted reply, e.g. zero orders
                        // shows it and three orders hide it.
                        mLlNodata.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    // Parse errors, and a null data list failing in addAll, end up here and are
                    // only logged.
                    Log.d("error", e.toString());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        String message = event.getMessage();
        // Any one of these three messages makes the tab reload from the server; other messages are
        // ignored.
        if (message.equals(EventType.EVALUATED) || message.equals(EventType.SH_SUCCESS) || message.equals(EventType.CANNCEL_AFTER_SALE)) {
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onBindView, so the bus stops delivering to a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
