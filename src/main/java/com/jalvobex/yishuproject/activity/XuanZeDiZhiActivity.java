/*
 * Shows a searchable, pageable list of fetch-address options for a match and returns the tapped
 * entry to the caller. getData reloads page one on start, on the search key, on pull-to-refresh or
 * after login, and replaces mechanismBeanList. loadMore runs when the adapter reaches the list end
 * and appends later pages. The two share page and loadGeneration, so a next-page reply started
 * before a reload is dropped. A "202" reply clears the stored token and opens RegisterActivity for
 * a result, after which the current search text is reloaded.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.DiZhiSouSuoAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.FetchAddressBean;
import com.jalvobex.yishuproject.bean.FetchAddressOptionVOListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * <p>用于选择地址</p>
 *
 */
public class XuanZeDiZhiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    private DiZhiSouSuoAdapter mLaoShiSouSuoAdapter;
    @BindView(R.id.txt_souuo)
    AppCompatEditText mTxtSouuo;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.cancle)
    TextView mCancle;
    @BindView(R.id.search_title)
    RelativeLayout mSearchTitle;

    /**
     * Passed to the adapter at creation and read by the item click handler. It is only changed in
     * place with clear and addAll, and each change is followed by notifyDataSetChanged.
     */
    private List<FetchAddressBean> mechanismBeanList = new ArrayList<>();
    /**
     * Request code for the login screen opened on a "202" reply. onActivityResult reloads on this
     * code whatever the resultCode is.
     */
    private final static int REQUEST_TOKEN = 1066;
    private String matchId; //赛事ID
    /**
     * Page last requested. getData resets it to 1 and loadMore raises it before each request, so
     * the first load more asks for page 2.
     */
    private int page = 1;
    /**
     * Incremented by getData, so a next-page response for an earlier list can be recognised.
     */
    private int loadGeneration = 0;

    @Override
    public void init() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_xuan_ze_dizhi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches mSrlRefresh, mTxtSouuo or the recycler
        // view.
        ButterKnife.bind(this);
        mSrlRefresh.setOnRefreshListener(this);

        // matchId may be absent, in which case it is left out of every request.
        matchId = getIntent().getStringExtra("matchId");
        mTxtSouuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //隐藏键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard(XuanZeDiZhiActivity.this);
                    // An empty box on the search key only shows a toast and does not reload the
                    // unfiltered list.
                    if (mTxtSouuo.getText().toString().equals("")) {
                        ToastUtils.show(XuanZeDiZhiActivity.this, "请输入搜索内容");
                    } else {
                        getData(mTxtSouuo.getText().toString());
                    }
                    // Returning true marks the search action as handled; any other action returns
                    // false and falls through to the default handling.
                    return true;
                }
                return false;
            }
        });

        mLaoShiSouSuoAdapter = new DiZhiSouSuoAdapter(R.layout.item_selete_dizhi, mechanismBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvRecycleview.setLayoutManager(manager);
        mRvRecycleview.setAdapter(mLaoShiSouSuoAdapter);
        mLaoShiSouSuoAdapter.setOnLoadMoreListener(this, mRvRecycleview);
        mLaoShiSouSuoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes mechanismBeanList directly, and the tapped bean goes back under
                // the key "mechanism" with RESULT_OK.
                intent.putExtra("mechanism", (Serializable) mechanismBeanList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // First load runs without a search term, so the screen opens on the unfiltered first page
        // for matchId.
        getData(null);
    }

    @OnClick(R.id.cancle)
    void cancle() {
        finish();
    }

    private void getData(String nickName) {
        // Resetting page and bumping loadGeneration first means a next-page reply still in flight
        // for the old list is ignored, and the next load more asks for page 2.
        page = 1;
        loadGeneration++;
        mSrlRefresh.setRefreshing(true);
        // The page in this URL is a constant, so this request always fetches page 1 with 20 items
        // whatever page holds.
        String url = "https://beta-api.app.example/video-service/prod-api/app-service/fetch-address-option-service/findFetchAddressOptionList.do?" + "page=" + 1 + "&limit=" + 20;
        HashMap<String, String> paramsMap = new HashMap<>();
        // Each optional parameter is sent only when non-empty. An empty search term therefore
        // means no filter, and a missing token means no token_id.
        if (!TextUtils.isEmpty(nickName)) {
            paramsMap.put("fetchAddressDetail", nickName);
        }
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        if (!TextUtils.isEmpty(matchId)) {
            paramsMap.put("matchId", matchId);
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                ToastUtils.show(XuanZeDiZhiActivity.this, e.toString());
                // On failure the no-data view appears only when nothing is listed yet, so an
                // earlier list stays visible.
                if (mechanismBeanList.size() == 0)
                    llNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                if (response != null) {
                    try {
                        BaseBean<FetchAddressOptionVOListBean> baseBean =
                                JSONUtil.fromJson(response,
                                        new TypeToken<BaseBean<FetchAddressOptionVOListBean>>() {
                                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // On "200" the list is replaced, not extended. A "200" with a null or
                            // empty option list leaves it empty and shows the no-data view.
                            mechanismBeanList.clear();
                            if (baseBean.getData().getFetchAddressOptionVOList() != null && baseBean.getData().getFetchAddressOptionVOList().size() != 0) {
                                mechanismBeanList.addAll(baseBean.getData().getFetchAddressOptionVOList());
                                // The load-more listener is registered again after each non-empty
                                // first page, so load more is armed anew for the new result even
                                // after an earlier loadMoreEnd.
                                mLaoShiSouSuoAdapter.setOnLoadMoreListener(XuanZeDiZhiActivity.this, mRvRecycleview);
                                llNodata.setVisibility(View.GONE);
                            } else {
                                llNodata.setVisibility(View.VISIBLE);
                            }
                            mLaoShiSouSuoAdapter.notifyDataSetChanged();
                        } else if (baseBean.getRet().equals("202")) {
                            // A "202" reply discards the stored token and sends the user to
                            // RegisterActivity. The current list is left as it is and reloaded
                            // when that screen returns.
                            PreferencesUtils.putString(XuanZeDiZhiActivity.this, "tokenId", null);
                            ToastUtils.show(XuanZeDiZhiActivity.this, baseBean.getMsg());
                            startActivityForResult(new Intent(XuanZeDiZhiActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                        } else {
                            if (mechanismBeanList.size() == 0)
                                llNodata.setVisibility(View.VISIBLE);
                            ToastUtils.show(XuanZeDiZhiActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        // A parse failure or a null data field empties the list to show the no-data
                        // view.
                        Log.d("error", e.toString());
                        mechanismBeanList.clear();
                        mLaoShiSouSuoAdapter.notifyDataSetChanged();
                        llNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TOKEN) {
            // The reload runs for any result, including a cancelled login, using whatever search
            // text is in the box.
            getData(mTxtSouuo.getText().toString());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the current search text, so an active filter survives the
        // refresh.
        getData(mTxtSouuo.getText().toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar home button hides the keyboard and closes the screen without setting a
        // result.
        if (itemId == android.R.id.home) {
            hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    private void loadMore() {
        page++;
        // The generation at request time is captured so the reply can tell whether getData has
        // started a new list since then.
        final int generation = loadGeneration;
        try {
            // Unlike getData, this URL carries the current page. The filter is read from the text
            // box when the request is sent rather than passed in.
            String url = "https://beta-api.app.example/video-service/prod-api/app-service/fetch-address-option-service/findFetchAddressOptionList.do?" + "page=" + page + "&limit=" + 20;
            HashMap<String, String> paramsMap = new HashMap<>();
            if (!TextUtils.isEmpty(mTxtSouuo.getText().toString())) {
                paramsMap.put("fetchAddressDetail", mTxtSouuo.getText().toString());
            }
            if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
            }
            if (!TextUtils.isEmpty(matchId)) {
                paramsMap.put("matchId", matchId);
            }
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // A failed page request ends load more for the list instead of leaving it
                    // armed.
                    mLaoShiSouSuoAdapter.loadMoreComplete();
                    mLaoShiSouSuoAdapter.loadMoreEnd();
                }

                @Override
                public void onResponse(String response) {
                    // Drops a reply begun before the last getData, which would otherwise append a
                    // page of the old list to the new one. For example, load more asks for page 2
                    // under generation 1, then the user searches and the generation becomes 2. The
                    // late page-2 reply sees 1 != 2 and returns.
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (response != null) {
                        try {
                        BaseBean<FetchAddressOptionVOListBean> beanBaseBean =
                                JSONUtil.fromJson(response,
                                        new TypeToken<BaseBean<FetchAddressOptionVOListBean>>() {
                                        }.getType());
                        if (beanBaseBean.getRet().equals("200")) {
                            // Going past the server's max page ends loading and resets page. For
                            // example, with a max page of 3, the request that raised page to 4
                            // ends up here.
                            if (page > beanBaseBean.getData().getIntmaxPage()) {
                                page = 1;
                                mLaoShiSouSuoAdapter.loadMoreComplete();
                                mLaoShiSouSuoAdapter.loadMoreEnd();
                            } else {
                                // An empty page inside the range is treated as the end as well.
                                if (beanBaseBean.getData().getFetchAddressOptionVOList() != null && beanBaseBean.getData().getFetchAddressOptionVOList().size() != 0) {
                                    List<FetchAddressBean> beanList = beanBaseBean.getData().getFetchAddressOptionVOList();
                                    mechanismBeanList.addAll(beanList);
                                    mLaoShiSouSuoAdapter.notifyDataSetChanged();
                                    mLaoShiSouSuoAdapter.loadMoreComplete();
                                } else {
                                    mLaoShiSouSuoAdapter.loadMoreComplete();
                                    mLaoShiSouSuoAdapter.loadMoreEnd();
                                }
                            }

                        } else {
                            // Any code other than "200", including "202", simply ends load more;
                            // only getData handles token expiry.
                            mLaoShiSouSuoAdapter.loadMoreComplete();
                            mLaoShiSouSuoAdapter.loadMoreEnd();
                        }
                        } catch (Exception e) {
                            // A parse failure or null data also ends load more, and the list stays
                            // as it was.
                            mLaoShiSouSuoAdapter.loadMoreComplete();
                            mLaoShiSouSuoAdapter.loadMoreEnd();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches only errors raised while building and sending the request; errors inside the
            // callbacks are handled there.
            ToastUtils.show(this, e.toString());
        }
    }
}
