/*
 * Shows the fans of the user whose id arrives as the toUserInfoId intent extra, in a
 * pull-to-refresh list that loads more pages as it scrolls. onCreate and onRefresh call getData,
 * which fetches the first page and rebuilds the adapter through shouData. Reaching the end of the
 * list runs loadMore, which raises page and appends the results through LoadMoreData. The page
 * field is shared by both paths. A 202 reply clears the stored token and opens the login screen,
 * and returning from it reloads the list.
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
import com.jalvobex.yishuproject.adapter.TaFenSiAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.FansListBean;
import com.jalvobex.yishuproject.bean.WoDeFenSi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TaDeFenSiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    private TaFenSiAdapter mTaFenSiAdapter;
    /**
     * Next page number for loadMore. Only loadMore raises it; refresh, relogin and running past
     * the last page reset it to 1.
     */
    private int page = 1;
    private String user_id;
    /**
     * Holds the first page of the latest getData reply. It is replaced rather than extended;
     * load-more results go straight into the adapter instead.
     */
    private List<FansListBean> fansList = new ArrayList<FansListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // If the extra is missing this stays null, and every later request reuses the same value.
        user_id = getIntent().getStringExtra("toUserInfoId");
        mSrlRefresh.setOnRefreshListener(this);
        getData(user_id);
    }

    /**
     * Always asks for page 1 with 20 rows, whatever the page field holds, and shows the refresh
     * spinner until either callback stops it.
     */
    private void getData(String user_id) {
        mSrlRefresh.setRefreshing(true);
        String url = "https://beta-api.app.example/leapfrog-video/prod-api/my/getFans/byid?page=1&rows=20";
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("toUserInfoId", user_id);
        // The token is sent only when one is stored, so signed-out viewers still request the list.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                ToastUtils.show(TaDeFenSiActivity.this, TaDeFenSiActivity.this.getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                if (response != null) {
                    try {
                        // Parse errors, or a reply whose ret is null, land in the catch and are
                        // only logged, which leaves the list as it was.
                        BaseBean<WoDeFenSi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WoDeFenSi>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            fansList = baseBean.getData().getFansList();
                            // Both branches rebuild the list. An empty reply also shows the
                            // no-data panel, and a non-empty one hides it.
                            if (fansList.size() != 0) {
                                shouData(fansList);
                                mLlNodata.setVisibility(View.GONE);
                            } else {
                                shouData(fansList);
                                mLlNodata.setVisibility(View.VISIBLE);
                            }
                        } else if (baseBean.getRet().equals("202")) {
                            PreferencesUtils.putString(TaDeFenSiActivity.this, "tokenId", null);
                            ToastUtils.show(TaDeFenSiActivity.this, baseBean.getMsg());
                            Intent intent = new Intent(TaDeFenSiActivity.this, RegisterActivity.class);
                            startActivityForResult(intent, REQUEST_TOKEN);
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh adapter and layout manager on each call, which drops the previous list and
     * any pages appended to it. The load-more and item-click listeners are therefore attached
     * again each time.
     */
    private void shouData(final List<FansListBean> data) {
        try {
            mTaFenSiAdapter = new TaFenSiAdapter(R.layout.item_tafensi, data);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRvRecycleview.setLayoutManager(manager);
            mRvRecycleview.setAdapter(mTaFenSiAdapter);
            mTaFenSiAdapter.setOnLoadMoreListener(this, mRvRecycleview);
            mTaFenSiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(TaDeFenSiActivity.this, TaDeGeRenZhuYeActivity.class);
                    // Opens the tapped fan's profile and passes that fan's id under the user_id
                    // extra.
                    intent.putExtra("user_id", data.get(position).getId());
                    startActivity(new Intent(intent));
                }
            });
        } catch (Exception e) {
            ToastUtils.show(TaDeFenSiActivity.this, TaDeFenSiActivity.this.getResources().getString(R.string.isError));
        }
    }

    /**
     * Request code that ties the login screen's return to the reload in onActivityResult.
     */
    private static final int REQUEST_TOKEN = 1066;//发送token重新登录

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, whether or not the login succeeded.
        switch (requestCode) {
            case REQUEST_TOKEN:
                page = 1;
                getData(user_id);
                break;
        }
    }

    @Override
    public int setLayout() {
        return (R.layout.activity_ta_de_fen_si);
    }

    @Override
    public void init() {
    }

    @Override
    public void onRefresh() {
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

    /**
     * Raises page before sending, so the first load-more after a refresh asks for page 2 and page
     * 1 is not fetched twice.
     */
    private void loadMore() {
        page++;
        try {
            String url = "https://beta-api.app.example/leapfrog-video/prod-api/my/getFans/byid?page=" + page + "&rows=20";
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("toUserInfoId", user_id);
            if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
            }
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // A failed request ends load-more, so the list stops asking for pages until
                    // getData rebuilds it.
                    mTaFenSiAdapter.loadMoreComplete();
                    mTaFenSiAdapter.loadMoreEnd();
                }

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                        BaseBean<WoDeFenSi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WoDeFenSi>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // Once past the server's last page, paging ends and page returns to 1.
                            // For example, page 4 with a max of 3 ends the list.
                            if (page > baseBean.getData().getIntmaxPage()) {
                                page = 1;
                                mTaFenSiAdapter.loadMoreComplete();
                                mTaFenSiAdapter.loadMoreEnd();
                            } else {
                                // An empty page also ends load-more rather than retrying.
                                if (baseBean.getData().getFansList().size() != 0) {
                                    List<FansListBean> userSaleInfo = baseBean.getData().getFansList();
                                    LoadMoreData(userSaleInfo);
                                } else if (baseBean.getData().getFansList().size() == 0) {
                                    mTaFenSiAdapter.loadMoreComplete();
                                    mTaFenSiAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            mTaFenSiAdapter.loadMoreComplete();
                            mTaFenSiAdapter.loadMoreEnd();
                        }
                        } catch (Exception e) {
                            mTaFenSiAdapter.loadMoreComplete();
                            mTaFenSiAdapter.loadMoreEnd();
                        }
                    }
                }
            });
        } catch (Exception e) {
            ToastUtils.show(TaDeFenSiActivity.this, TaDeFenSiActivity.this.getResources().getString(R.string.isError));
        }
    }

    private void LoadMoreData(List<FansListBean> data) {
        // Only a non-empty list is appended and the load-more spinner released. Empty input leaves
        // the adapter's load-more state unchanged.
        if (data.size() != 0) {
            mTaFenSiAdapter.addData(data);
            mTaFenSiAdapter.loadMoreComplete();
        }
    }
}
