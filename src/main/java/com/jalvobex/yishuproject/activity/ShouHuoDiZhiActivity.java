/*
 * Lists the user's receiving addresses in a swipe-to-refresh list. onRefresh does all loading: it
 * is the swipe listener and is also called from onResume. The list is therefore fetched each time
 * the screen comes to the front, including on return from TianJiaShouHuoDiZhiActivity. The
 * addresses list backs the adapter and is replaced in place on each accepted reply.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.DiZhiAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.BaseUrl;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.ReceivingAddressListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * My receiving addresses, the default first. A row's edit button and the add button open
 * TianJiaShouHuoDiZhiActivity; the list reloads whenever this screen shows again.
 */
public class ShouHuoDiZhiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    Toolbar mToolbar;
    RecyclerView mRvRecycleview;
    SwipeRefreshLayout mSrlRefresh;
    ImageView iv_nodata;

    private final List<ReceivingAddressListBean> addresses = new ArrayList<>();
    private DiZhiAdapter mDiZhiAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_shou_huo_di_zhi;
    }

    @Override
    public void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mSrlRefresh.setOnRefreshListener(this);
        mDiZhiAdapter = new DiZhiAdapter(R.layout.item_dizhi, addresses);
        mRvRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mRvRecycleview.setAdapter(mDiZhiAdapter);
        // A child click in a row passes that address as the "address" extra; NewDiZhi opens the
        // same screen with no extra.
        mDiZhiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, TianJiaShouHuoDiZhiActivity.class);
            intent.putExtra("address", addresses.get(position));
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than only in init means changes made on the add screen appear on
        // return.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Turned on explicitly so the spinner also shows for the onResume load. Both callbacks
        // turn it off first.
        mSrlRefresh.setRefreshing(true);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "receivingaddress/list", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                mSrlRefresh.setRefreshing(false);
                ToastUtils.show(ShouHuoDiZhiActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                mSrlRefresh.setRefreshing(false);
                try {
                    BaseBean<List<ReceivingAddressListBean>> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<List<ReceivingAddressListBean>>>() {
                    }.getType());
                    // "200" replaces the rows and shows iv_nodata only when the list is empty.
                    // "202" clears tokenId, shows the message, opens RegisterActivity and closes
                    // this screen. Any other ret only shows the message and keeps the old rows.
                    if (baseBean.getRet().equals("200")) {
                        addresses.clear();
                        addresses.addAll(baseBean.getData());
                        mDiZhiAdapter.notifyDataSetChanged();
                        iv_nodata.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (baseBean.getRet().equals("202")) {
                        PreferencesUtils.putString(ShouHuoDiZhiActivity.this, "tokenId", null);
                        ToastUtils.show(ShouHuoDiZhiActivity.this, baseBean.getMsg());
                        startActivity(new Intent(ShouHuoDiZhiActivity.this, RegisterActivity.class));
                        finish();
                    } else {
                        ToastUtils.show(ShouHuoDiZhiActivity.this, baseBean.getMsg());
                    }
                } catch (Exception e) {
                    // A parse failure keeps the rows already shown and reports the generic error.
                    Log.d("error", e.toString());
                    ToastUtils.show(ShouHuoDiZhiActivity.this, getResources().getString(R.string.isError));
                }
            }
        });
    }

    void NewDiZhi() {
        startActivity(new Intent(this, TianJiaShouHuoDiZhiActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen, and the item is still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
