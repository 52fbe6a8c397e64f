/*
 * Shows search results as a two-column grid of competitions and pages more of them in as the user
 * scrolls. A sticky EventBus search event sets searchKey and calls getData, which asks the server
 * for the first page of 20 rows and builds a fresh adapter through shouData. Reaching the bottom
 * of the NestedScrollView calls loadMore, which appends later pages to that adapter, so getData
 * must have built the adapter first. The fields page, isLoadMore and isLoading are shared by the
 * scroll listener and both request callbacks to keep paging in order.
 */
package com.jalvobex.yishuproject.fragment.HotSearchFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.SaiShiXiangQingActivity;
import com.jalvobex.yishuproject.adapter.SaiShiSouSuoAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.MatchSearchBean;
import com.jalvobex.yishuproject.utils.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuoDongFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.nesv)
    NestedScrollView mNesv;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    Unbinder unbinder;
    /**
     * Page number last asked for by loadMore; a new search sets it back to 1.
     */
    private int page = 1;
    /**
     * Turns false once the server reports no further pages, which stops scroll-triggered loads
     * until the next search.
     */
    private boolean isLoadMore = true;//用来判断是否滑动到底部，继续加载数据
    /**
     * True while a loadMore request is in flight, so repeated scroll events at the bottom don't
     * send duplicate requests.
     */
    private boolean isLoading = false;
    private SaiShiSouSuoAdapter huoDongAdapter;
    /**
     * Holds the first page from the most recent getData response; later pages go only into the
     * adapter.
     */
    private List< CompetitionBean> competitionList=new ArrayList<>();
    private String searchKey;

    public static HuoDongFragment newInstance() {
        return new HuoDongFragment();
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
         // Kept so onDestroyView can clear the bound views.
         unbinder = ButterKnife.bind(this, rootView);

        //滑动到底部加载更多数据
        mNesv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is reached when the scroll offset equals content height minus viewport
                // height, e.g. content 2400 and viewport 1800 fire at scrollY 600; the test is
                // exact equality.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())){
                    if(isLoadMore && !isLoading){
                        loadMore();
                    }
                }
            }
        });

    }

    /**
     * Sticky delivery means a search posted before this fragment registers in onCreateView is
     * still received on registration, and MAIN lets the handler touch views and start requests
     * directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(EventType.SEARCH_FOR)) {
            // The search text arrives through getPrice().
            searchKey=messageEvent.getPrice();
            // a new search starts paging again from the first page
            page = 1;
            isLoadMore = true;
            getData();
        }
    }
    @Override
    public void getData() {
        String data2flow = "https://beta-api.video-app.example/leapfrog-video/prod-api/search/v1.4.0/singleMatchSearchApi.do?page=1&rows=20";

        HashMap<String ,String > paramsMap = new HashMap<>();
        paramsMap.put("searchText",searchKey);
        // The token is added only when a non-empty one is stored.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))){
            paramsMap.put("token_id",  PreferencesUtils.getString(getContext(), "tokenId"));
        }

        OkhttpUtil.okHttpPost(data2flow, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(getContext(), e.toString());
            }

            @Override
            public void onResponse(String response) {
                // Unbinding nulls these views, so a response that arrives after the view is
                // destroyed is dropped here.
                if (mRvRecycleview == null) {
                    return;
                }
                if (response != null) {
                    try {
                        BaseBean<MatchSearchBean> baseBean = JSONUtil.fromJson(response,new TypeToken<BaseBean<MatchSearchBean>>() {}.getType());
                        // Only ret "200" counts as success; any other code just shows the server's
                        // message.
                        if (baseBean.getRet().equals("200")) {
                            competitionList=baseBean.getData().getCompetitionList();
                            // An empty result still goes through shouData so that loadMore has an
                            // adapter to work on.
                            if (competitionList.size()!=0){
                                mRvRecycleview.setVisibility(View.VISIBLE);
                                iv_nodata.setVisibility(View.GONE);
                                shouData(competitionList);
                            }else {
                                mRvRecycleview.setVisibility(View.GONE);
                                iv_nodata.setVisibility(View.VISIBLE);
                                shouData(competitionList);
                            }

                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }

                    } catch (Exception e) {
                        // A response that can't be parsed shows the no-data image.
                        iv_nodata.setVisibility(View.VISIBLE);
                        Log.d("error",e.toString());
                    }
                }
            }
        });

    }

    private void loadMore() {
        // The page is advanced before the request and stepped back in onFailure, so a failed load
        // retries the same page next time.
        page++;
        isLoading = true;
        try{
            String data2flow = "https://beta-api.video-app.example/leapfrog-video/prod-api/search/v1.4.0/singleMatchSearchApi.do?page="+page+"&rows=20";

            HashMap<String ,String > paramsMap = new HashMap<>();
            paramsMap.put("searchText",searchKey);
            if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))){
                paramsMap.put("token_id",  PreferencesUtils.getString(getContext(), "tokenId"));
            }

            OkhttpUtil.okHttpPost(data2flow, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ToastUtils.show(getContext(), e.toString());
                    page--;
                    isLoading = false;
                    huoDongAdapter.loadMoreComplete();
                    huoDongAdapter.loadMoreEnd();
                }

                @Override
                public void onResponse(String response) {
                    // Cleared before the view check so a late response can't leave paging blocked.
                    isLoading = false;
                    if (mRvRecycleview == null) {
                        return;
                    }
                    if (response != null) {
                        try {
                            BaseBean<MatchSearchBean> baseBean = JSONUtil.fromJson(response,new TypeToken<BaseBean<MatchSearchBean>>() {}.getType());
                            if (baseBean.getRet().equals("200")) {
                                // Past the last page ends paging: with a max page of 3, the call
                                // that raises page to 4 ends here and sets isLoadMore false.
                                if (page > baseBean.getData().getIntmaxPage()) {
                                    huoDongAdapter.loadMoreComplete();
                                    huoDongAdapter.loadMoreEnd();
                                    isLoadMore = false;
                                } else {
                                    // A non-empty page is appended; an empty one is treated as the
                                    // end.
                                    if (baseBean.getData().getCompetitionList().size()!=0){
                                        List< CompetitionBean> competitionList1 =baseBean.getData().getCompetitionList();
                                        LoadMoreData(competitionList1);
                                        huoDongAdapter.loadMoreComplete();
                                    }else  if (baseBean.getData().getCompetitionList().size()==0){
                                        huoDongAdapter.loadMoreComplete();
                                        huoDongAdapter.loadMoreEnd();
                                        isLoadMore = false;
                                    }

                                }
                            } else {
                                // Any non-success code also ends paging for this search.
                                huoDongAdapter.loadMoreComplete();
                                huoDongAdapter.loadMoreEnd();
                                isLoadMore = false;
                            }
                        } catch (Exception e) {
                            Log.d("error",e.toString());
                        }
                    }
                }
            });

        }catch (Exception e){
            isLoading = false;
            ToastUtils.show(getContext(),e.toString());
        }
    }

    private void LoadMoreData(List< CompetitionBean> data) {
        // Inserts at the current size, i.e. after the last existing item.
        huoDongAdapter.addData(huoDongAdapter.getData().size(),data);
        //滚动到底部
        mRvRecycleview.scrollToPosition(huoDongAdapter.getData().size());
    }

    private void shouData(List< CompetitionBean> data) {
        try{
            // A new adapter replaces any earlier one, so every getData response restarts the grid
            // instead of appending.
            huoDongAdapter = new SaiShiSouSuoAdapter(R.layout.item_saishi_sousuo,data,getContext());
            GridLayoutManager manager = new GridLayoutManager(getContext(),2);
            mRvRecycleview.setLayoutManager(manager);
            // Scrolling is left to the surrounding NestedScrollView, whose scroll listener drives
            // paging.
            mRvRecycleview.setNestedScrollingEnabled(false);
            mRvRecycleview.setAdapter(huoDongAdapter);
            huoDongAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), SaiShiXiangQingActivity.class);
                    // The detail screen gets the clicked item's id, large image URL and title,
                    // read from the list passed to shouData.
                    intent.putExtra("competitionId",data.get(position).getId());
                    intent.putExtra("bg_img",data.get(position).getImgBigUrl());
                    intent.putExtra("title",data.get(position).getTitle());
                    startActivity(intent);
                }
            });
        }catch (Exception e){
            ToastUtils.show(getContext(),e.toString());
        }

    }


    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_huodong, null);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registering here is what delivers any pending sticky search event to Event.
        EventBus.getDefault().register(this);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the request callbacks check for before touching the UI.
        unbinder.unbind();
        // Guarded so unregistering only happens for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from the first page with the current searchKey.
        page = 1;
        getData();
    }
}
