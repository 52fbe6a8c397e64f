/*
 * Shows a sponsor's competitions as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when an item is tapped. onBindView wires the views and listeners and then calls
 * getData for the first load. getData reloads page 1 and replaces the list, while loadMore asks
 * for the next page and appends to it. Both requests post the sponsorId taken from the fragment
 * arguments. They share the page counter and competitionBeanList, which the adapter displays
 * directly, and a response changes the list only when its ret is "200".
 */
package com.jalvobex.yishuproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.SaiShiXiangQingActivity;
import com.jalvobex.yishuproject.adapter.ZhuBanFangSaiShiAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.ZhuBanFangSaishi;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SponsorFragment extends BaseFragment {

    /**
     * Set in onBindView and released in onDestroyView. Unbinding sets the bound view fields to
     * null, which is why the network callbacks test srl_refresh for null before touching it.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_recycleview)
    RecyclerView rv_recycleview;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    /**
     * Read from the arguments in onBindView and sent as the only POST parameter of every list
     * request.
     */
    private String sponsorId;
    /**
     * Last page requested. getData sets it to 1 and loadMore steps it, so after a refresh the next
     * load-more asks for page 2.
     */
    private int page = 1;
    private ZhuBanFangSaiShiAdapter mZhuBanFangSaiShiAdapter;
    /**
     * The adapter is given this same list object, so the requests change it in place and then call
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<CompetitionBean> competitionBeanList = new ArrayList<>();

    /**
     * The arguments bundle is the only source of sponsorId, and onBindView reads it through
     * getArguments(). The fragment must therefore be created through this method.
     */
    public static SponsorFragment newInstance(String sponsorId) {
        SponsorFragment fragment = new SponsorFragment();
        Bundle args = new Bundle();
        args.putString("sponsorId", sponsorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Binding has to come first, because everything below uses rv_recycleview and srl_refresh.
        unbinder = ButterKnife.bind(this, rootView);
        // Needed for the Event subscriber. onDestroyView undoes it, so each registration pairs
        // with one unregistration.
        EventBus.getDefault().register(this);
        sponsorId = getArguments().getString("sponsorId");
        try {
            mZhuBanFangSaiShiAdapter = new ZhuBanFangSaiShiAdapter(R.layout.item_sponsor_list, competitionBeanList);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            rv_recycleview.setLayoutManager(manager);
            rv_recycleview.setAdapter(mZhuBanFangSaiShiAdapter);
            mZhuBanFangSaiShiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes competitionBeanList directly, which holds because the
                    // adapter shows that same list.
                    Intent intent = new Intent(getContext(), SaiShiXiangQingActivity.class);
                    intent.putExtra("competitionId", competitionBeanList.get(position).getId());
                    intent.putExtra("bg_img", competitionBeanList.get(position).getImgBigUrl());
                    intent.putExtra("title", competitionBeanList.get(position).getTitle());
                    startActivity(intent);
                }
            });
            srl_refresh.setEnableLoadMore(true);
            srl_refresh.setEnableRefresh(true);
            // Pulling down reloads from page 1 and pulling up appends the next page. Each request
            // calls finishRefresh or finishLoadMore to stop the matching indicator.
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
            // Without this initial call the list stays empty until the user pulls.
            getData();
        } catch (Exception e) {
            // Any exception during setup skips the remaining steps and its text is shown as a
            // toast.
            ToastUtils.show(getContext(), e.toString());
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_sponsor, null);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
    }

    @Override
    public void getData() {
        // Resetting here means a later loadMore continues from page 2, however many pages were
        // loaded before.
        page = 1;
        ProgressDialog.getInstance().show(getContext());
        // Always asks for page 1 with 20 rows, matching the counter reset above.
        String url = "https://beta-api.example/leapfrog-video/prod-api/match/list" +
                "?page=" + 1 +
                "&rows=" + 20;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("sponsorId", sponsorId);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // srl_refresh is null once onDestroyView has unbound, and the response can arrive
                // after the view is gone.
                if (srl_refresh != null) srl_refresh.finishRefresh();
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(getContext(), e.toString());
            }

            @Override
            public void onResponse(String response) {
                if (srl_refresh != null) srl_refresh.finishRefresh();
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<ZhuBanFangSaishi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<ZhuBanFangSaishi>>() {
                        }.getType());
                        // Any other ret value leaves the list unchanged and shows no message. A
                        // parse failure falls to the catch and is only logged.
                        if (baseBean.getRet().equals("200")) {
                            // A null competition list keeps the old items, whereas an empty list
                            // clears them.
                            if (baseBean.getData().getCompetitionList() != null) {
                                // Clearing and then adding replaces the contents of the shared
                                // list. A refresh after three pages of 20 therefore shows only the
                                // fresh 20.
                                competitionBeanList.clear();
                                competitionBeanList.addAll(baseBean.getData().getCompetitionList());
                                mZhuBanFangSaiShiAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    private void loadMore() {
        // The counter moves forward before the request and is rolled back only when the request
        // fails; past the last page it stays, and getData resets it.
        page++;
        // The dialog is dismissed on both success and failure.
        ProgressDialog.getInstance().show(getContext());
        try {
            String url = "https://beta-api.example/leapfrog-video/prod-api/match/list" +
                    "?page=" + page +
                    "&rows=" + 20;
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("sponsorId", sponsorId);
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // Undoes the increment so the next pull retries the same page. No message is
                    // shown.
                    page--;
                    if (srl_refresh != null) srl_refresh.finishLoadMore();
                    ProgressDialog.getInstance().dismiss();
                }

                @Override
                public void onResponse(String response) {
                    if (srl_refresh != null) srl_refresh.finishLoadMore();
                    ProgressDialog.getInstance().dismiss();
                    if (response != null) {
                        try {
                        BaseBean<ZhuBanFangSaishi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<ZhuBanFangSaishi>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // Suppose getIntmaxPage returns 3. Pulls then ask for pages 2 and 3
                            // and append them. The next pull asks for page 4, shows the
                            // no-more-data toast and returns without adding anything.
                            if (page > baseBean.getData().getIntmaxPage()) {
                                ToastUtils.show(getContext(), "没有更多数据！");
                                return;
                            }
                            // Appends rather than replaces, so the items already shown keep their
                            // positions.
                            competitionBeanList.addAll(baseBean.getData().getCompetitionList());
                            mZhuBanFangSaiShiAdapter.notifyDataSetChanged();
                        } else {
                            // A ret other than "200" shows the server message here, whereas
                            // getData shows nothing in the same case.
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                        }
                    }
                }
            });
        } catch (Exception e) {
            ToastUtils.show(getContext(), e.toString());
        }
    }
}
