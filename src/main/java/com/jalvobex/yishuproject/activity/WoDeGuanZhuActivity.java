/*
 * Shows the current user's followed accounts in a list with pull-to-refresh, paged load-more and
 * per-row follow and unfollow buttons. onCreate, onRefresh and onActivityResult each call getData,
 * which fetches page 1 and rebuilds the adapter through shouData. Scrolling to the end calls
 * loadMore, which asks for the next page and appends it through LoadMoreData. The field page is
 * shared between these paths. If any request gets ret "202", the stored token is cleared and
 * RegisterActivity is opened for REQUEST_TOKEN. Whatever that screen returns, the list is then
 * reloaded from page 1.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.jalvobex.yishuproject.adapter.WoDeGuanZhuAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.UserInfoBean;
import com.jalvobex.yishuproject.bean.WodeGuanzhu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WoDeGuanZhuActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    /**
     * Replaced in full by each successful getData. Its size decides whether the empty view appears
     * after a failure.
     */
    private List<UserInfoBean> userList = new ArrayList<>();
    private WoDeGuanZhuAdapter mWoDeGuanZhuAdapter;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * The page most recently asked for by loadMore. getData always requests page 1 whatever this
     * holds, so refresh and re-login only reset the value here.
     */
    private int page = 1;
    private String token_id;
    /**
     * The request code for RegisterActivity. onActivityResult reloads on this code for any
     * resultCode.
     */
    private static final int REQUEST_TOKEN = 1066;

    @Override
    public int setLayout() {
        return R.layout.activity_wo_de_guan_zhu;
    }

    /**
     * Left empty; all set-up is done in onCreate.
     */
    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setSupportActionBar and the refresh listener, because both use
        // bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only loadMore sends this copy, which is read again before each load-more. The other
        // requests read the token from preferences at call time.
        token_id = PreferencesUtils.getString(this, "tokenId");
        mSrlRefresh.setOnRefreshListener(this);
        getData();
    }

    /**
     * Starts the refresh spinner and posts for page 1 with 20 rows. token_id is sent only when the
     * stored token is not empty.
     */
    public void getData() {
        mSrlRefresh.setRefreshing(true);
        // The page is fixed at 1 here; the page field is not used.
        String url = "https://api.shortvideo.example/app-video/prod-api/video/getMyFllowers?page=1&rows=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The spinner is stopped on every outcome, so a refresh never stays spinning.
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                // The empty view appears only if nothing was loaded before. An earlier list stays
                // on screen and only the error toast is shown.
                if (userList.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                ToastUtils.show(WoDeGuanZhuActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                if (response != null) {
                    try {
                        BaseBean<WodeGuanzhu> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WodeGuanzhu>>() {
                        }.getType());
                        // ret "200" means success and "202" means the token was rejected. Any
                        // other value shows the server's message. A null ret throws and is handled
                        // by the catch below.
                        if (baseBean.getRet().equals("200")) {
                            // shouData runs in both branches, so an empty result replaces the old
                            // rows with an empty list and shows the empty view.
                            userList = baseBean.getData().getUserList();
                            if (userList.size() != 0) {
                                shouData(userList);
                                llNodata.setVisibility(View.GONE);
                            } else {
                                shouData(userList);
                                llNodata.setVisibility(View.VISIBLE);
                            }
                        } else if (baseBean.getRet().equals("202")) {
                            // Clearing the token makes later requests leave token_id out until a
                            // new token is stored.
                            PreferencesUtils.putString(WoDeGuanZhuActivity.this, "tokenId", null);
                            ToastUtils.show(WoDeGuanZhuActivity.this, baseBean.getMsg());
                            startActivityForResult(new Intent(WoDeGuanZhuActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                        } else {
                            if (userList.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(WoDeGuanZhuActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Parse failures are logged and reported like a failed request. The spinner
                        // has already been stopped above.
                        Log.d("error", e.toString());
                        // userList is null-checked here because the assignment above may store a
                        // null list. Its size() call then throws into this catch.
                        if (userList == null || userList.size() == 0) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                        ToastUtils.show(WoDeGuanZhuActivity.this, getResources().getString(R.string.isError));
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on each call. This replaces any load-more pages
     * added earlier and resets the adapter's load-more state. The click listeners read rows from
     * data, the list passed in.
     */
    private void shouData(List<UserInfoBean> data) {
        try {
            mWoDeGuanZhuAdapter = new WoDeGuanZhuAdapter(R.layout.item_wofensi, data);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRvRecycleview.setLayoutManager(manager);
            mRvRecycleview.setAdapter(mWoDeGuanZhuAdapter);
            mWoDeGuanZhuAdapter.setOnLoadMoreListener(this, mRvRecycleview);
            mWoDeGuanZhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(WoDeGuanZhuActivity.this, TaDeGeRenZhuYeActivity.class);
                    // The clicked row's user id is passed to TaDeGeRenZhuYeActivity as the
                    // "user_id" extra.
                    intent.putExtra("user_id", data.get(position).getId());
                    startActivity(new Intent(intent));
                }
            });
            mWoDeGuanZhuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int viewId = view.getId();
                    // Both buttons of the tapped row are looked up so the request callback can
                    // switch which one is visible.
                    Button mbutton = (Button) adapter.getViewByPosition(mRvRecycleview, position, R.id.jiagaunzhu);
                    Button mrl = (Button) adapter.getViewByPosition(mRvRecycleview, position, R.id.yighuanzhu);
                    // Any child click other than jiagaunzhu is handled as an unfollow.
                    if (viewId == R.id.jiagaunzhu) {
                        fllowUser(mbutton, mrl, data.get(position));
                    } else {
                        unfllowUser(mbutton, mrl, data.get(position));
                    }
                }
            });
        } catch (Exception e1) {
            // Any exception while setting up the list is reported as the generic error toast.
            ToastUtils.show(this, getResources().getString(R.string.isError));
        }
    }

    /**
     * On "200" the follow button is shown and the followed button hidden, and the row's follow is
     * set to match, so the row bound anew shows the same. The row stays in the list.
     */
    private void unfllowUser(Button mbutton, Button mrl, UserInfoBean user) {
        String url = "https://api.shortvideo.example/app-video/prod-api/video/unFllowUser";
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        // The row user's id is the account to unfollow. The token comes from preferences, read at
        // the time of the call.
        paramsMap.put("atUserInfoId", user.getId());
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On network failure a fixed message is shown and both buttons stay as they were.
                ToastUtils.show(WoDeGuanZhuActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        Success baseBean = JSONUtil.fromJson(response, Success.class);
                        if (baseBean.getRet().equals("200")) {
                            ToastUtils.show(WoDeGuanZhuActivity.this, "已取消关注");
                            mbutton.setVisibility(View.VISIBLE);
                            mrl.setVisibility(View.GONE);
                            user.setFollow(-1);
                        } else if (baseBean.getRet().equals("202")) {
                            PreferencesUtils.putString(WoDeGuanZhuActivity.this, "tokenId", null);
                            ToastUtils.show(WoDeGuanZhuActivity.this, baseBean.getMsg());
                            startActivityForResult(new Intent(WoDeGuanZhuActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                        } else {
                            // For any other ret the server's message is shown and the row is left
                            // unchanged.
                            ToastUtils.show(WoDeGuanZhuActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        ToastUtils.show(WoDeGuanZhuActivity.this, getResources().getString(R.string.isError));

                    }
                }
            }
        });
    }

    /**
     * On "200" the follow button is hidden and the followed button shown, and the row's follow is
     * set to match.
     */
    private void fllowUser(Button mbutton, Button mrl, UserInfoBean user) {
        String url = "https://api.shortvideo.example/app-video/prod-api/video/fllowUser";
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        // Builds the same request as unfllowUser, sent to the follow endpoint instead.
        paramsMap.put("atUserInfoId", user.getId());
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Network failure leaves the buttons unchanged and shows a fixed message.
                ToastUtils.show(WoDeGuanZhuActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        Success baseBean = JSONUtil.fromJson(response, Success.class);
                        if (baseBean.getRet().equals("200")) {
                            ToastUtils.show(WoDeGuanZhuActivity.this, "关注成功");
                            mbutton.setVisibility(View.GONE);
                            mrl.setVisibility(View.VISIBLE);
                            user.setFollow(1);
                        } else if (baseBean.getRet().equals("202")) {
                            PreferencesUtils.putString(WoDeGuanZhuActivity.this, "tokenId", null);
                            ToastUtils.show(WoDeGuanZhuActivity.this, baseBean.getMsg());
                            startActivityForResult(new Intent(WoDeGuanZhuActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                        } else {
                            ToastUtils.show(WoDeGuanZhuActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        ToastUtils.show(WoDeGuanZhuActivity.this, getResources().getString(R.string.isError));

                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so even a cancelled login reloads page 1. Without a token, that
        // reload has no token_id.
        if (requestCode == REQUEST_TOKEN) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets paging and reloads page 1 in place of all loaded rows.
        page = 1;
        getData();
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
        // page is raised before the request is sent. For example, after getData the value 1
        // becomes 2 and page 2 is requested.
        page++;
        try {
            String url = "https://api.shortvideo.example/app-video/prod-api/video/getMyFllowers?page=" + page + "&rows=20";
            HashMap<String, String> paramsMap = new HashMap<>();
            // The token is read again for each call and put in the map even when empty or null,
            // unlike the other requests, which leave it out.
            token_id = PreferencesUtils.getString(this, "tokenId");
            paramsMap.put("token_id", token_id);
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // On failure, load-more is marked complete and then ended, so the adapter
                    // shows no more pages.
                    mWoDeGuanZhuAdapter.loadMoreComplete();
                    mWoDeGuanZhuAdapter.loadMoreEnd();

                }

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                        BaseBean<WodeGuanzhu> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WodeGuanzhu>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // For example, with getIntmaxPage 3 and page 4, page goes back to 1
                            // and load-more ends. Page 3 itself is still requested and appended.
                            if (page > baseBean.getData().getIntmaxPage()) {
                                page = 1;
                                mWoDeGuanZhuAdapter.loadMoreComplete();
                                mWoDeGuanZhuAdapter.loadMoreEnd();
                            } else {
                                // A non-empty page is appended. An empty page ends load-more even
                                // when page is within the max page.
                                if (baseBean.getData().getUserList().size() != 0) {
                                    List<UserInfoBean> userSaleInfo  = baseBean.getData().getUserList();
                                    LoadMoreData(userSaleInfo);
                                } else if (baseBean.getData().getUserList().size() == 0) {
                                    mWoDeGuanZhuAdapter.loadMoreComplete();
                                    mWoDeGuanZhuAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // Any ret other than "200", including "202", only ends load-more. The
                            // token is not cleared here.
                            mWoDeGuanZhuAdapter.loadMoreComplete();
                            mWoDeGuanZhuAdapter.loadMoreEnd();
                        }
                        } catch (Exception e) {
                            // A parse error, or a null data or user list, ends load-more instead
                            // of leaving it waiting.
                            mWoDeGuanZhuAdapter.loadMoreComplete();
                            mWoDeGuanZhuAdapter.loadMoreEnd();
                        }
                    }
                }
            });
        } catch (Exception e1) {
            // Catches only exceptions thrown while the request is being built and sent, not those
            // in its callbacks.
            ToastUtils.show(this, getResources().getString(R.string.isError));
        }
    }

    /**
     * Appends a page to the adapter and marks that load complete, so a further load-more can
     * start. Called only with a non-empty list; an empty one does nothing.
     */
    private void LoadMoreData(List<UserInfoBean> data){
        if (data.size() != 0) {
            mWoDeGuanZhuAdapter.addData(data);
            mWoDeGuanZhuAdapter.loadMoreComplete();
        }
    }
}
