/*
 * Lets the user pick an organization from a searchable, paged list fetched by HTTP POST, and
 * returns the tapped MechanismBean to the caller as the "mechanism" extra with RESULT_OK. onCreate
 * wires up the search field, the adapter and the click handler, then calls getData with no name
 * filter. getData replaces mechanismBeanList with page 1 and bumps loadGeneration. loadMore is
 * driven by the adapter's load-more callback and appends later pages while the generation it
 * captured still matches. Both requests send the search text, the stored token and matchId when
 * each is non-empty. A 202 reply to getData clears the token and starts RegisterActivity, and that
 * activity's result triggers a reload.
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
import com.jalvobex.yishuproject.adapter.JiGouSouSuoAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.MechanismBean;
import com.jalvobex.yishuproject.bean.MechanismListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class XuanZeJiGouActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.txt_souuo)
    AppCompatEditText mTxtSouuo;
    @BindView(R.id.search_title)
    RelativeLayout mSearchTitle;
    @BindView(R.id.cancle)
    TextView mCancle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Passed to the adapter in onCreate. getData clears and refills it, loadMore appends to it,
     * and the item click handler reads from it by the clicked position.
     */
    private List<MechanismBean> mechanismBeanList = new ArrayList<>();
    private JiGouSouSuoAdapter mLaoShiSouSuoAdapter;
    /**
     * Taken from the launching Intent's "matchId" extra, so it is null when the extra is absent.
     * Both request builders add it only when it is non-empty.
     */
    private String matchId;

    /**
     * Last page number asked for by loadMore. getData resets it to 1 because its own request is
     * fixed at page 1, so the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Incremented by getData, so a next-page response for an earlier list can be recognised.
     */
    private int loadGeneration = 0;
    /**
     * Request code used to start RegisterActivity. onActivityResult reloads whenever this code
     * comes back, whatever the result code is.
     */
    private static final int REQUEST_TOKEN = 1066;

    @Override
    public int setLayout() {
        return R.layout.activity_xuan_ze_jigou;
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mSrlRefresh.setOnRefreshListener(this);

        matchId=getIntent().getStringExtra("matchId");

        mTxtSouuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed by returning true.
                // Other actions return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard(XuanZeJiGouActivity.this);

                    // Empty text shows a toast and sends nothing. Text that is only whitespace is
                    // not empty, so it is sent as an organizationName filter.
                    if (mTxtSouuo.getText().toString().equals("")) {
                        ToastUtils.show(XuanZeJiGouActivity.this, "请输入搜索内容");
                    } else {
                        getData(mTxtSouuo.getText().toString());
                    }

                    return true;
                }
                return false;
            }
        });
        mLaoShiSouSuoAdapter = new JiGouSouSuoAdapter(R.layout.item_jigou, mechanismBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        mRvRecycleview.setLayoutManager(manager);
        mRvRecycleview.setAdapter(mLaoShiSouSuoAdapter);

        // Load-more is attached here and attached again by getData each time a non-empty first
        // page arrives.
        mLaoShiSouSuoAdapter.setOnLoadMoreListener(this, mRvRecycleview);

        mLaoShiSouSuoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // position is used directly as an index into mechanismBeanList. The bean is cast
                // to Serializable so it can travel in the result Intent.
                intent.putExtra("mechanism",(Serializable) mechanismBeanList.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // The first load has no name filter, so only the token and matchId are sent.
        getData(null);
    }


    @OnClick(R.id.cancle)
    void cancle() {
        finish();
    }

    /*
     *获取机构列表
     */
    private void getData(String nickName) {
        // page is reset and the generation bumped before sending. A load-more reply still in
        // flight for the old list is then dropped. Example: loadMore captures generation 3, the
        // user searches and makes it 4, and the late page-2 reply returns early.
        page = 1;
        loadGeneration++;
        mSrlRefresh.setRefreshing(true);
        // Always asks for page 1 with 20 rows, whatever value page holds.
        String url = "https://beta-api.videoapp.example/leapfrog-video/prod-api/instructor-organization-service/fetch-instructor-organization-page-list.do?page=1&limit=20";
        HashMap<String, String> paramsMap = new HashMap<>();

        if (!TextUtils.isEmpty(nickName)) {
            paramsMap.put("organizationName", nickName);
        }

        if (!TextUtils.isEmpty(PreferencesUtils.getString(XuanZeJiGouActivity.this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(XuanZeJiGouActivity.this, "tokenId"));
        }

        if(!TextUtils.isEmpty(matchId)){
            paramsMap.put("matchId",matchId);
        }

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The null check keeps a reply that arrives after the views are unbound from
                // throwing here.
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                ToastUtils.show(XuanZeJiGouActivity.this, e.toString());
                // On failure the current rows stay on screen. The empty state appears only when
                // there are no rows at all.
                if (mechanismBeanList.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response) {
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                if (response != null) {
                    try {
                        BaseBean<MechanismListBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<MechanismListBean>>() {
                        }.getType());
                        // ret is compared as a string. A reply whose ret or data is null throws,
                        // and the catch below handles it.
                        if (baseBean.getRet().equals("200")) {
                            // The list is cleared before the empty check, so an empty reply also
                            // clears rows from an earlier search.
                            mechanismBeanList.clear();
                            if (baseBean.getData().getInstructorOrganizationList() == null || baseBean.getData().getInstructorOrganizationList().size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                mechanismBeanList.addAll(baseBean.getData().getInstructorOrganizationList());
                                mLaoShiSouSuoAdapter.setOnLoadMoreListener(XuanZeJiGouActivity.this, mRvRecycleview);
                                llNodata.setVisibility(View.GONE);
                            }
                            mLaoShiSouSuoAdapter.notifyDataSetChanged();

                        } else if (baseBean.getRet().equals("202")) {
                            // Clearing the stored token means later requests omit token_id until a
                            // new one is saved.
                            PreferencesUtils.putString(XuanZeJiGouActivity.this, "tokenId", null);
                            ToastUtils.show(XuanZeJiGouActivity.this, baseBean.getMsg());
                            startActivityForResult(new Intent(XuanZeJiGouActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                        } else {
                            // For any other ret code the current rows are kept, and the server's
                            // message is shown.
                            if (mechanismBeanList.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(XuanZeJiGouActivity.this, baseBean.getMsg());
                        }

                    } catch (Exception e) {
                        // Parse failures and a null data field end here. The spinner has already
                        // been stopped, and the list is emptied to show the empty state.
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
        // Reloads with whatever is in the search field, including a cancelled login. An empty
        // field means no filter.
        if (requestCode == REQUEST_TOKEN) {
            //token过期
            getData(mTxtSouuo.getText().toString());
        }
    }

    @Override
    public void onRefresh() {
        // getData also sets page to 1, so a pull-to-refresh reloads the first page with the
        // current search text.
        page = 1;
        getData(mTxtSouuo.getText().toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The toolbar's home button closes the screen after hiding the keyboard, the same
                // way cancle does.
                hideSoftKeyboard(this);
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onLoadMoreRequested() {
        loadMore();

    }


    private void loadMore() {
        // page is incremented before the request is sent. Example: after getData, page goes from 1
        // to 2 and the URL asks for page=2.
        page++;
        // The generation is captured now so onResponse can tell whether getData started a new list
        // while this request was pending.
        final int generation = loadGeneration;
        try {
            String url = "https://beta-api.videoapp.example/leapfrog-video/prod-api/instructor-organization-service/fetch-instructor-organization-page-list.do?page=" + page + "&limit=20";
            HashMap<String, String> paramsMap = new HashMap<>();

            if (!TextUtils.isEmpty(mTxtSouuo.getText().toString())) {
                paramsMap.put("organizationName", mTxtSouuo.getText().toString());
            }

            if (!TextUtils.isEmpty(PreferencesUtils.getString(XuanZeJiGouActivity.this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(XuanZeJiGouActivity.this, "tokenId"));
            }

            if(!TextUtils.isEmpty(matchId)){
                paramsMap.put("matchId",matchId);
            }

            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // A failed page does not check the generation. It finishes the loading view
                    // and marks paging as ended.
                    mLaoShiSouSuoAdapter.loadMoreComplete();
                    mLaoShiSouSuoAdapter.loadMoreEnd();
                }

                @Override
                public void onResponse(String response) {
                    // A reply for an older list is ignored, leaving the new list and page
                    // untouched.
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (response != null) {
                        try {
                        BaseBean<MechanismListBean> beanBaseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<MechanismListBean>>() {
                        }.getType());

                        // For a 200 reply, page is checked against getIntmaxPage. With a max of 3,
                        // a request for page 4 resets page to 1 and ends paging. An empty or null
                        // list also ends paging. Otherwise the rows are appended.
                        if (beanBaseBean.getRet().equals("200")) {
                            //已经到末页，不需要加载更多
                            if (page > beanBaseBean.getData().getIntmaxPage()) {
                                page = 1;
                                mLaoShiSouSuoAdapter.loadMoreComplete();
                                mLaoShiSouSuoAdapter.loadMoreEnd();
                            } else {
                                if (beanBaseBean.getData().getInstructorOrganizationList() == null || beanBaseBean.getData().getInstructorOrganizationList().size() == 0) {
                                    //没有更多数据
                                    mLaoShiSouSuoAdapter.loadMoreComplete();
                                    mLaoShiSouSuoAdapter.loadMoreEnd();
                                } else {
                                    //加载更多
                                    List<MechanismBean> beanList=beanBaseBean.getData().getInstructorOrganizationList();
                                    // New rows go after the existing ones, and page keeps its
                                    // value for the next request.
                                    mechanismBeanList.addAll(beanList);
                                    mLaoShiSouSuoAdapter.notifyDataSetChanged();
                                    mLaoShiSouSuoAdapter.loadMoreComplete();
                                }
                            }
                        } else {
                            // Every code other than 200, including 202, only ends paging here. No
                            // re-login is started from this path.
                            mLaoShiSouSuoAdapter.loadMoreComplete();
                            mLaoShiSouSuoAdapter.loadMoreEnd();
                        }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                            mLaoShiSouSuoAdapter.loadMoreComplete();
                            mLaoShiSouSuoAdapter.loadMoreEnd();
                        }

                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request show as a toast. page has
            // already been incremented by then.
            ToastUtils.show(XuanZeJiGouActivity.this, e.toString());
        }
    }
}
