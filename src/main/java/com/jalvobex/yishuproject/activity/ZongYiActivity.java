/*
 * Shows a two-column grid of advert items that ZongYiPresenter fetches page by page, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. onCreate binds the views, builds the
 * adapter and listeners, then asks for page 1, so it relies on init having already created and
 * attached mPresenter. Replies come back to onSuccess, which uses the MethodType tag to tell them
 * apart: a ZONGYI_GETDATA reply replaces the list and a ZONGYI_LOADMORE reply appends to it. The
 * adapter is built over the same list field, so the grid changes only when that list is changed
 * and the adapter is then notified.
 */
package com.jalvobex.yishuproject.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.ZongYiAdapter;
import com.jalvobex.yishuproject.base.BaseMvpActivity;
import com.jalvobex.yishuproject.bean.Adver;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.contract.MethodType;
import com.jalvobex.yishuproject.presenter.ZongYiPresenter;
import com.jalvobex.yishuproject.utils.AdverUtils;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ZongYiActivity extends BaseMvpActivity<ZongYiPresenter> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.iv_cehuazhong)
    ImageView iv_cehuazhong;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    private ZongYiAdapter mZongYiAdapter;

    /**
     * Passed to the adapter by reference, so onSuccess edits it in place, and the click handler
     * indexes it by the same position the adapter shows.
     */
    private List<SingleAdvert> list = new ArrayList<>();

    /**
     * Last page the screen has accepted: it starts at 1, goes back to 1 on refresh, and goes up by
     * one on each "200" load-more reply.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int rows = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view field is used.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mZongYiAdapter = new ZongYiAdapter(R.layout.item_zongyi, list);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRvRecycleview.setLayoutManager(manager);
        mRvRecycleview.setAdapter(mZongYiAdapter);

        mZongYiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position matches list because the adapter shows this same list, with no other
                // offset set here.
                AdverUtils.adverClick(ZongYiActivity.this, list.get(position));
            }
        });

        srl_refresh.setEnableLoadMore(true);
        srl_refresh.setEnableRefresh(true);

        srl_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1; // 下拉刷新需要将页数归为1
                // Tagged ZONGYI_GETDATA so onSuccess clears the list and replaces it, rather than
                // appending.
                mPresenter.getZongYiList(4, page, rows, MethodType.ZONGYI_GETDATA);
            }
        });

        //上拉加载更多
        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested, and the page is raised only once a "200" reply arrives.
                // An empty reply leaves it raised.
                mPresenter.getZongYiList(4, page + 1, rows, MethodType.ZONGYI_LOADMORE);
            }
        });

        // First load uses the same tag as a refresh, so the first screen and a pull-down take one
        // path through onSuccess.
        mPresenter.getZongYiList(4, page, rows, MethodType.ZONGYI_GETDATA);

    }

    @Override
    public int setLayout() {
        return R.layout.activity_zongyi;
    }

    @Override
    public void init() {
        mPresenter = new ZongYiPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, but the event still reaches super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        ProgressDialog.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        // Both indicators are finished because hideLoading can't tell whether a refresh or a
        // load-more started the request.
        srl_refresh.finishRefresh();
        srl_refresh.finishLoadMore();
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onSuccess(BaseBean bean, MethodType methodType) {
        if (methodType == MethodType.ZONGYI_GETDATA) {
            // Any ret other than "200" only shows the server message, and the current list stays
            // as it was.
            if (bean.getRet().equals("200")) {

                Adver adver = (Adver) JSONUtil.getBaseBeanData(bean, new TypeToken<Adver>() {
                }.getType());
                List<SingleAdvert> AdverList = adver.getList();

                // Cleared before the null check so that a reply with no list still empties the
                // grid.
                list.clear();

                // Only a null list takes the else branch; any non-null list hides the
                // iv_cehuazhong image and turns load-more on again.
                if (AdverList != null) {

                    list.addAll(AdverList);
                    mZongYiAdapter.notifyDataSetChanged();

                    iv_cehuazhong.setVisibility(View.GONE);
                    srl_refresh.setEnableLoadMore(true);
                } else {
                    mZongYiAdapter.notifyDataSetChanged();

                    iv_cehuazhong.setVisibility(View.VISIBLE);
                    // Load-more stays off until a later first-page reply brings a non-null list.
                    srl_refresh.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        } else if (methodType == MethodType.ZONGYI_LOADMORE) {
            if (bean.getRet().equals("200")) {
                // For example, with page at 1 the request asks for page 2, and this "200" reply
                // sets page to 2 before the list is even read.
                page = page + 1;

                Adver adver = (Adver) JSONUtil.getBaseBeanData(bean, new TypeToken<Adver>() {
                }.getType());
                List<SingleAdvert> AdverList = adver.getList();

                // A null or empty list counts as the end of the data; load-more stays on, so the
                // user can pull again.
                if (AdverList != null && AdverList.size() != 0) {

                    list.addAll(AdverList);
                    mZongYiAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.show(this, "没有更多数据了！");
                }
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Failures show only the throwable's message, and the list and page stay unchanged.
        ToastUtils.show(this, throwable.getMessage());
    }
}
