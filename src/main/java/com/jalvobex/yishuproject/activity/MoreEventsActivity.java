/*
 * Lists the competitions of one category, with pull-to-refresh and paging. onCreate reads the
 * category name and id from the intent, shows the name, and logs an analytics event. It then
 * builds the adapter over competitionBeanList and loads page 1. A refresh reloads page 1 and
 * replaces the rows, while load more requests the next page of 20 and appends it. Both requests
 * post the category id and share page, the list and the adapter. Tapping a row opens
 * SaiShiXiangQingActivity for that row's competition.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.MoreEventsAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.MoreEventsBean;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 更多活动
 */
public class MoreEventsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rv_recyclerview;
    /**
     * The adapter's backing list. It is changed in place and never replaced, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<CompetitionBean> competitionBeanList = new ArrayList<>();
    private MoreEventsAdapter moreEventsAdapter;
    private String catalogName;
    private String competitionClassId;
    /**
     * The last page requested. getData resets it to 1, loadMore raises it before sending, and a
     * network failure lowers it again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the toolbar and title calls below, which use the bound views.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        catalogName = getIntent().getStringExtra("catalogName");
        competitionClassId = getIntent().getStringExtra("competitionClassId");
        tv_title.setText(catalogName);
        Map<String, String> map = new HashMap<>();
        // Reports the show-more click to Umeng analytics, with the category name as an event
        // attribute.
        map.put(UMUtils.category_name, catalogName);
        MobclickAgent.onEvent(this, UMUtils.PROJECT_LIST_SHOW_MORE_CLICK, map);
        //初始化适配器
        initAdapter();
        getData();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_more_events;
    }

    @Override
    public void init() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        moreEventsAdapter = new MoreEventsAdapter(R.layout.item_more_events, competitionBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_recyclerview.setLayoutManager(manager);
        rv_recyclerview.setAdapter(moreEventsAdapter);
        moreEventsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //每个赛事
                Intent intent = new Intent(MoreEventsActivity.this, SaiShiXiangQingActivity.class);
                // position indexes competitionBeanList directly, which matches the adapter built
                // over the same list.
                intent.putExtra("competitionId", competitionBeanList.get(position).getId());
                intent.putExtra("bg_img", competitionBeanList.get(position).getImgBigUrl());
                intent.putExtra("title", competitionBeanList.get(position).getTitle());
                startActivity(intent);
            }
        });
        //上拉加载下拉刷新
        srl_refresh.setEnableLoadMore(true);
        srl_refresh.setEnableRefresh(true);
        srl_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * 更多赛事
     */
    public void getData() {
        // A refresh always restarts from page 1, so the next loadMore continues from page 2.
        page = 1;
        ProgressDialog.getInstance().show(this);
        // Page size and number travel in the query string as limit=20, while the category id goes
        // in the POST body.
        String URL = "https://api.example/app-video/prod-api/match/view-more-match-activity-list.do?limit=20&page=" + page;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("competitionClassId", competitionClassId);
        OkhttpUtil.okHttpPost(URL, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                // The refresh spinner is closed on failure too, so it does not keep spinning.
                srl_refresh.finishRefresh();
                ToastUtils.show(MoreEventsActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                srl_refresh.finishRefresh();
                ProgressDialog.getInstance().dismiss();
                try {
                    // A null response is ignored. Parse errors or a missing ret are caught and
                    // only logged, leaving the old rows shown.
                    if (response != null) {
                        BaseBean<MoreEventsBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<MoreEventsBean>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            if (baseBean.getData() != null) {
                                if (baseBean.getData().getCurrentCompetitionList() != null) {
                                    // The rows are replaced only when the server returns a list; a
                                    // null list keeps the current rows.
                                    competitionBeanList.clear();
                                    competitionBeanList.addAll(baseBean.getData().getCurrentCompetitionList());
                                    moreEventsAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.show(MoreEventsActivity.this, baseBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    Log.d("error", e.toString());

                }

            }
        });

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        try {
            //加载更多
            page = page + 1;
            ProgressDialog.getInstance().show(this);
            String URL = "https://api.example/app-video/prod-api/match/view-more-match-activity-list.do?limit=20&page=" + page;
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("competitionClassId", competitionClassId);
            OkhttpUtil.okHttpPost(URL, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    // A failure rolls page back, so the next attempt asks for the same page again.
                    page = page - 1;
                    srl_refresh.finishLoadMore();
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    srl_refresh.finishLoadMore();
                    try {
                    if (response != null) {
                        BaseBean<MoreEventsBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<MoreEventsBean>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            if (baseBean.getData() != null) {
                                if (baseBean.getData().getCurrentCompetitionList() != null) {
                                    //如果返回来的列表话题长度是0，说明没有更多数据。
                                    if (baseBean.getData().getCurrentCompetitionList().size() == 0) {
                                        ToastUtils.show(MoreEventsActivity.this, "没有更多数据了！");
                                    } else {
                                        //加载更多数据的时候要记得往容器里面添加不能复制整个容器
                                        List<CompetitionBean> competitionBeans = baseBean.getData().getCurrentCompetitionList();
                                        // New rows are appended rather than replaced, so earlier
                                        // pages stay on screen.
                                        competitionBeanList.addAll(competitionBeans);
                                        moreEventsAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            // A ret other than "200" shows the server message, and page is not
                            // rolled back in this case.
                            ToastUtils.show(MoreEventsActivity.this, baseBean.getMsg());
                        }
                    }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            // This runs when building or sending the request throws. It closes the load-more
            // spinner and shows the exception text.
            srl_refresh.finishLoadMore();
            ToastUtils.show(this, e.toString());
        }

    }
}
