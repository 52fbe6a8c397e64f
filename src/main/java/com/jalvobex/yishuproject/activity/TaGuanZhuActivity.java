/*
 * Shows a paged list of users for the user id passed in the starting intent and opens a user's
 * profile screen when a row is tapped. getData posts that id plus any stored token for page 1 of
 * 20 rows and rebuilds the RecyclerView from the parsed UserInfoBean list. Pull-to-refresh and
 * return from the login screen run getData again. Reaching the list end calls loadMore, which
 * raises the shared page counter and appends each later page until the server's page limit or an
 * empty page ends loading.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.TaGaunZhuAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.UserInfoBean;
import com.jalvobex.yishuproject.bean.WodeGuanzhu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TaGuanZhuActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    /**
     * Holds the latest first-page result; its size decides whether the empty view appears after a
     * failure.
     */
    private List<UserInfoBean> userList = new ArrayList<>();
    private TaGaunZhuAdapter mTaGaunZhuAdapter;
    /**
     * Page counter starting at 1. loadMore raises it before requesting, and refresh or re-login
     * set it back to 1, while getData always asks for page 1 whatever its value.
     */
    private int page = 1;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private String user_id;
    /**
     * Request code for the login screen, which opens when the server answers "202".
     */
    private static final int REQUEST_TOKEN = 1066;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before any @BindView field is used on the following lines.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mSrlRefresh.setOnRefreshListener(this);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and that null goes into the
        // request parameters unchanged.
        user_id = intent.getStringExtra("toUserInfoId");
        getData(user_id);
    }

    private void getData(String user_id) {
        mSrlRefresh.setRefreshing(true);
        // Always the first page with 20 rows; later pages come only from loadMore.
        String url = "https://beta-api.example/video-service/prod-api/video/getFllowersList/byid?page=1&rows=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("toUserInfoId", user_id);
        // The token is added only when a non-empty one is stored, so a request without login still
        // goes out.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {


                // The spinner stops whichever way the request ends.
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                // The empty view appears only when nothing is listed yet, so rows already shown
                // stay up after a failed refresh.
                if (userList.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                ToastUtils.show(TaGuanZhuActivity.this, getResources().getString(R.string.isError));

            }

            @Override
            public void onResponse(String response) {

                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                if (response != null) {
                    try {
                        // A parse error, or a null ret or data, throws into the catch below and is
                        // only logged, which leaves the current list as it was.
                        BaseBean<WodeGuanzhu> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WodeGuanzhu>>() {
                        }.getType());

                        if (baseBean.getRet().equals("200")) {

                             // This replaces the list instead of adding to it, so a refresh drops
                             // any pages that load-more appended.
                             userList = baseBean.getData().getUserList();

                            // Both branches rebuild the adapter, so an empty result also clears
                            // the old rows before the empty view appears.
                            if (userList.size() != 0) {
                                shouData(userList);
                                llNodata.setVisibility(View.GONE);
                            } else {
                                shouData(userList);
                                llNodata.setVisibility(View.VISIBLE);
                            }
                        } else if (baseBean.getRet().equals("202")) {
                            // "202" clears the stored token and opens login; onActivityResult then
                            // reloads page 1 with the new token.
                            PreferencesUtils.putString(TaGuanZhuActivity.this, "tokenId", null);
                            ToastUtils.show(TaGuanZhuActivity.this, baseBean.getMsg());
                            Intent intent = new Intent(TaGuanZhuActivity.this, RegisterActivity.class);
                            startActivityForResult(intent, REQUEST_TOKEN);
                        } else {
                            if (userList.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(TaGuanZhuActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so even a cancelled login reloads the list.
        switch (requestCode) {
            case REQUEST_TOKEN:
                page = 1;
                getData(user_id);
                break;
        }
    }

    /**
     * Each call makes a new adapter and layout manager, so the load-more and click listeners are
     * attached again to the new adapter.
     */
    private void shouData(List<UserInfoBean> data) {

        try {

            mTaGaunZhuAdapter = new TaGaunZhuAdapter(R.layout.item_tafensi, data);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRvRecycleview.setLayoutManager(manager);
            mRvRecycleview.setAdapter(mTaGaunZhuAdapter);
            mTaGaunZhuAdapter.setOnLoadMoreListener(this, mRvRecycleview);

            mTaGaunZhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(TaGuanZhuActivity.this, TaDeGeRenZhuYeActivity.class);
                    // The id comes from the list given to this call, read at the tapped position.
                    intent.putExtra("user_id", data.get(position).getId());
                    // new Intent(intent) copies the intent with its extras, so the activity
                    // started is the same one.
                    startActivity(new Intent(intent));
                }
            });

        }catch (Exception e){
            ToastUtils.show(TaGuanZhuActivity.this, getResources().getString(R.string.isError));
        }
    }
    @Override
    public int setLayout() {
        return R.layout.activity_ta_guan_zhu;
    }

    @Override
    public void init() {

    }

    @Override
    public void onRefresh() {
        // Resetting the page keeps a later load-more from continuing where the old page count
        // stopped.
        page = 1;
        getData(user_id);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    private void loadMore() {
        // The counter rises before the request, so the first load-more asks for page 2; it is not
        // rolled back when the request fails.
        page++;
        try {
            String url = "https://beta-api.example/video-service/prod-api/video/getFllowersList/byid?page=" + page
                    + "&rows=20";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("toUserInfoId", user_id);
            if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
            }
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {

                    // On failure the footer is closed for good, so scrolling down does not retry
                    // until a refresh rebuilds the adapter.
                    mTaGaunZhuAdapter.loadMoreComplete();
                    mTaGaunZhuAdapter.loadMoreEnd();


                }

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                        BaseBean<WodeGuanzhu> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WodeGuanzhu>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // Example with intmaxPage 3: pages 2 and 3 are appended, then the call
                            // that raises page to 4 ends loading and puts page back to 1.
                            if (page > baseBean.getData().getIntmaxPage()) {
                                page = 1;
                                mTaGaunZhuAdapter.loadMoreComplete();
                                mTaGaunZhuAdapter.loadMoreEnd();
                            } else {
                                // An empty page ends loading even when page is below the server's
                                // limit.
                                if (baseBean.getData().getUserList().size() != 0) {
                                    List<UserInfoBean> userSaleInfo = baseBean.getData().getUserList();
                                    LoadMoreData(userSaleInfo);

                                } else if (baseBean.getData().getUserList().size() == 0) {
                                    mTaGaunZhuAdapter.loadMoreComplete();
                                    mTaGaunZhuAdapter.loadMoreEnd();
                                }
                            }


                        } else {

                            // Any code other than "200", "202" included, only ends loading here;
                            // unlike getData, no login screen opens.
                            mTaGaunZhuAdapter.loadMoreComplete();
                            mTaGaunZhuAdapter.loadMoreEnd();

                        }
                        } catch (Exception e) {
                            // A parse error ends loading too, so the footer never stays stuck in
                            // its loading state.
                            mTaGaunZhuAdapter.loadMoreComplete();
                            mTaGaunZhuAdapter.loadMoreEnd();
                        }
                    }
                }


            });


        }catch (Exception e){
            ToastUtils.show(TaGuanZhuActivity.this, getResources().getString(R.string.isError));
        }
    }

    /**
     * Appends to the rows already shown and marks this load done so the next one can start; an
     * empty list changes nothing.
     */
    private void LoadMoreData(List<UserInfoBean> data) {

        if (data.size() != 0) {
            mTaGaunZhuAdapter.addData(data);
            mTaGaunZhuAdapter.loadMoreComplete();

        }
    }
}
