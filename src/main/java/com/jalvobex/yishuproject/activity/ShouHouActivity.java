/*
 * Lists the user's after-sale requests and holds helpers that other after-sale screens call. init
 * sends row clicks to ShouHouFanKuiActivity and child clicks to the static cancel, registers on
 * EventBus, and loads the list through getData. On success, cancel posts CANNCEL_AFTER_SALE, and
 * Event reloads the list when it arrives, whether the cancel came from here or from the detail
 * screen. answered is the shared check of a reply's ret, used by this class and
 * ShenQingShouHouActivity.
 */
package com.jalvobex.yishuproject.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.ShouHouAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.AfterSaleBean;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.utils.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后 list: my after-sale requests, newest first. A row opens its progress; one in progress can
 * be cancelled from the row.
 */
public class ShouHouActivity extends BaseActivity {
    /**
     * Base of the after-sale endpoints; getData and cancel append their path to it.
     */
    static final String API = "https://beta-api.shop.example/leapfrog-video/prod-api/";
    /**
     * Backs the adapter, so getData replaces its contents in place rather than swapping in a new
     * list.
     */
    private final List<AfterSaleBean> list = new ArrayList<>();
    private ShouHouAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_shou_hou;
    }

    @Override
    public void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        adapter = new ShouHouAdapter(R.layout.item_shouhou, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, ShouHouFanKuiActivity.class);
            // The tapped AfterSaleBean is passed whole as the afterSale extra, which
            // ShouHouFanKuiActivity reads.
            intent.putExtra("afterSale", list.get(position));
            startActivity(intent);
        });
        // Any child click in a row cancels that row's request. The rows are refreshed later by the
        // event, not here.
        adapter.setOnItemChildClickListener((a, view, position) -> cancel(this, list.get(position)));
        RecyclerView rv = findViewById(R.id.rv_recycleview);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Paired with the unregister in onDestroy; while registered, cancels posted anywhere
        // trigger a reload.
        EventBus.getDefault().register(this);
        getData();
    }

    private void getData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        OkhttpUtil.okHttpPost(API + "after-sale/list", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(ShouHouActivity.this, R.string.checkNet);
            }

            @Override
            public void onResponse(String response) {
                try {
                    BaseBean<List<AfterSaleBean>> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<List<AfterSaleBean>>>() {
                    }.getType());
                    // An accepted ret replaces the rows and shows the no-data view only when the
                    // data comes back empty. A rejected ret leaves the current rows as they were.
                    if (answered(ShouHouActivity.this, baseBean.getRet(), baseBean.getMsg())) {
                        list.clear();
                        list.addAll(baseBean.getData());
                        adapter.notifyDataSetChanged();
                        findViewById(R.id.ll_nodata).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    // Any parse or data error empties the list and shows the no-data view, so
                    // stale rows never sit beside the error toast.
                    Log.d("error", e.toString());
                    list.clear();
                    adapter.notifyDataSetChanged();
                    findViewById(R.id.ll_nodata).setVisibility(View.VISIBLE);
                    ToastUtils.show(ShouHouActivity.this, "获取售后列表失败");
                }
            }
        });
    }

    /**
     * Cancels the request; done, it says so and posts CANNCEL_AFTER_SALE.
     */
    static void cancel(final Activity activity, AfterSaleBean afterSale) {
        // Static and given the caller's Activity, so ShouHouFanKuiActivity calls it too. The
        // request is identified by the bean's id alone.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(activity, "tokenId"));
        paramsMap.put("id", afterSale.getId());
        OkhttpUtil.okHttpPost(API + "after-sale/cancel", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(activity, R.string.checkNet);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Success success = JSONUtil.fromJson(response, Success.class);
                    if (answered(activity, success.getRet(), success.getMsg())) {
                        ToastUtils.show(activity, "已取消售后");
                        // Listeners do the follow-up: this list reloads and the detail screen
                        // finishes.
                        EventBus.getDefault().post(new MessageEvent(EventType.CANNCEL_AFTER_SALE));
                    }
                } catch (Exception e) {
                    // A malformed reply is only logged, and the user sees no message.
                    Log.d("error", e.toString());
                }
            }
        });
    }

    /**
     * True on ret 200; a lost login opens the log-in screen, other answers show their message.
     */
    public static boolean answered(Activity activity, String ret, String msg) {
        // Worked cases: "200" returns true with no toast. "202" clears the stored tokenId and
        // opens RegisterActivity, then still toasts msg and returns false. Any other ret just
        // toasts msg and returns false. The calling activity is not finished here.
        if (ret.equals("200")) {
            return true;
        }
        if (ret.equals("202")) {
            PreferencesUtils.putString(activity, "tokenId", null);
            activity.startActivity(new Intent(activity, RegisterActivity.class));
        }
        ToastUtils.show(activity, msg);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only the cancel event is acted on; other MessageEvents on the bus are ignored.
        if (event.getMessage().equals(EventType.CANNCEL_AFTER_SALE)) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
