/*
 * Shows video search results in a two-column grid, fetched 20 rows per page from a search
 * endpoint. A sticky SEARCH_FOR event from the event bus supplies the keyword and loads the first
 * page. Pull-to-refresh repeats that first-page load, and scrolling to the end fetches the next
 * page and appends it. Each first-page response rebuilds the adapter. Tapping an item cuts a
 * window of up to 20 items from dataList around it and opens the video details screen with that
 * window, a page number and the item's index within the window. A FOLLOW event flips the follow
 * value of the last tapped item's user, and the event bus registration lasts from view creation to
 * view destruction.
 */
package com.jalvobex.yishuproject.fragment.HotSearchFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.activity.VideoDetailsActivity;
import com.jalvobex.yishuproject.adapter.SouSuoShiPinAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.VideoList;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.ui.ExtAlertDialog;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.VideoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */
public class SouSuoShiPinFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set by ButterKnife.bind in onBindView and released in onDestroyView, which sets the three
     * bound views below back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    private SouSuoShiPinAdapter mSouSuoShiPinAdapter;
    /**
     * One-based page number sent to the server. A new search or a refresh resets it to 1, each
     * load-more request increments it first, and a failed request does not roll it back.
     */
    private int page = 1;
    private Dialog mRequestDialog;
    /**
     * Holds the items of the latest first-page response and is replaced on each successful
     * first-page load; item taps read from it by adapter position.
     */
    private List<VideoListBean> dataList = new ArrayList<>();
    /**
     * Cleared and refilled with each first page, then extended by every page that load-more brings
     * in.
     */
    private ArrayList<VideoListBean> videoList = new ArrayList<>();
    /**
     * Adapter index of the last tapped item, read by both the FOLLOW event and jumpToPlayVideo.
     */
    private int currentPosition;
    /**
     * Keyword from the last SEARCH_FOR event, reused by refresh and load-more; it stays null until
     * the first such event arrives.
     */
    private String searchKey;

    public static SouSuoShiPinFragment newInstance() {
        SouSuoShiPinFragment fragment = new SouSuoShiPinFragment();
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Binding comes first because the refresh listener and the request callbacks use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        mSrlRefresh.setOnRefreshListener(this);
        // The loading dialog is created once per view; getData shows it, and either callback
        // dismisses it.
        mRequestDialog = ExtAlertDialog.creatRequestDialog2(this.getContext(), "加载中...");
        mRequestDialog.setCancelable(true);
    }

    /**
     * Because the subscription is sticky, a SEARCH_FOR posted before registration in onCreateView
     * is still delivered. It runs on the main thread, so it can touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(EventType.SEARCH_FOR)) {
            searchKey = messageEvent.getPrice();
            page = 1;
            getData(searchKey);
        } else if (messageEvent.getMessage().equals(EventType.FOLLOW)) {
            // Relies on currentPosition indexing into dataList. Multiplying by -1 flips the sign,
            // so 1 becomes -1 and -1 becomes 1.
            VideoListBean videoListBean = dataList.get(currentPosition);
            int follow = videoListBean.getUserInfo().getFollow() * (-1);
            videoListBean.getUserInfo().setFollow(follow);
        }

    }


    /**
     * Requests the page held in the page field for the given keyword. token_id is added only when
     * a non-empty token is stored.
     */
    private void getData(String mSearchKey) {
        mRequestDialog.show();
        String url = "https://api.shortvideo.example/video-service/prod-api/video/videosearch/list?page=" + page + "&rows=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("nickName", mSearchKey);
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (mRequestDialog != null && mRequestDialog.isShowing()) {
                    mRequestDialog.dismiss();
                }
                // The views are unbound once the user has left the screen.
                if (mSrlRefresh == null) {
                    return;
                }
                // Stops the pull-to-refresh spinner whether the request came from a refresh or a
                // new search.
                mSrlRefresh.setRefreshing(false);
                if (dataList.size() == 0) {
                    mLlNodata.setVisibility(View.VISIBLE);
                }
                ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                if (mRequestDialog != null && mRequestDialog.isShowing()) {
                    mRequestDialog.dismiss();
                }
                if (mSrlRefresh == null) {
                    return;
                }
                mSrlRefresh.setRefreshing(false);
                if (response != null) {
                    try {
                        // A ret of "200" shows the results, "202" clears the login and opens
                        // RegisterActivity, and any other code shows the server's message.
                        BaseBean<VideoList> baseBean = JSONUtil.fromJson(response,
                                new TypeToken<BaseBean<VideoList>>() {
                                }.getType());
                        if (baseBean.getRet().equals("200")) {
                            dataList = baseBean.getData().getVideoList();
                            videoList.clear();
                            videoList.addAll(dataList);
                            // Both branches rebuild the grid, so an empty result also clears
                            // previously shown items behind the no-data view.
                            if (dataList.size() == 0) {
                                shouData(dataList);
                                mLlNodata.setVisibility(View.VISIBLE);
                            } else {
                                mLlNodata.setVisibility(View.GONE);
                                shouData(dataList);
                            }
                        } else if (baseBean.getRet().equals("202")) {
                            // With the token cleared, later requests leave out token_id.
                            PreferencesUtils.putString(getContext(), "tokenId", null);
                            ToastUtils.show(getContext(), baseBean.getMsg());
                            Intent intent = new Intent(getContext(), RegisterActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                            if (dataList.size() == 0) {
                                mLlNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        // A parse error or a missing field shows the empty view; the exception is
                        // only logged.
                        mLlNodata.setVisibility(View.VISIBLE);
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }


    /**
     * Creates a new layout manager and adapter on each call, so the grid starts again from the top
     * with fresh load-more state. The load-more and click listeners are attached to the new
     * adapter.
     */
    private void shouData(List<VideoListBean> list) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRvRecycleview.setLayoutManager(gridLayoutManager);
        mSouSuoShiPinAdapter = new SouSuoShiPinAdapter(R.layout.item_sousuo_shipin2, list);
        mRvRecycleview.setAdapter(mSouSuoShiPinAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mSouSuoShiPinAdapter.setOnLoadMoreListener(this, mRvRecycleview);
        mSouSuoShiPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                ArrayList<VideoListBean> videoLists = new ArrayList<>();
                // Converts the zero-based index to a one-based position for the page arithmetic
                // below.
                position = position + 1;
                int rows = 20;
                int pageNumber = 0;
                // Examples: index 5 becomes position 6, so pageNumber is 0 and the window is 0 to
                // 20. Index 19 becomes 20: 20 / 20 = 1, so pageNumber is 1 and the window is 0 to
                // 20. Index 25 becomes 26: 26 / 20 = 1, and the remainder adds 1, so pageNumber is
                // 2 and the window is 20 to 40.
                if (position >= rows) {
                    pageNumber = position / rows;
                    if (position % rows != 0) {
                        pageNumber++;
                    }
                }
                // Page 0 and page 1 both start at 0, and page n starts at (n - 1) * 20.
                int low = 0;
                if (pageNumber > 0) {
                    low = (pageNumber - 1) * rows;
                }
                int high;
                if (pageNumber == 0) {
                    high = (pageNumber + 1) * rows;
                } else {
                    high = pageNumber * rows;
                }
                // Clamps the window to the list size. With 12 items and index 5, the window is 0
                // to 12.
                if (high >= dataList.size()) {
                    high = dataList.size();
                }
                for (int i = low; i < high; i++) {
                    videoLists.add(dataList.get(i));
                }
                // A pageNumber of 0 is passed through here; jumpToPlayVideo turns it into 1.
                jumpToPlayVideo(videoLists, pageNumber);
            }
        });
    }


    /**
     * Logs an analytics page-show event with the stored nickname, the entry time and the source
     * page label. It then starts VideoDetailsActivity with everything packed in one bundle under
     * "bundleData".
     */
    private void jumpToPlayVideo(ArrayList<VideoListBean> videoLists, int pageNumber) {
        //友盟进入视频播放页统计代码
        Map<String, String> map = new HashMap<>();
        String nickname = PreferencesUtils.getString(getContext(), "MyNickName");
        Date date = new Date();
        map.put(UMUtils.nickname, nickname);
        map.put(UMUtils.entry_time, DateTimeUtils.DateToStr(date));
        map.put(UMUtils.pre_page, "搜索页_视频列表");
        MobclickAgent.onEvent(getActivity(), UMUtils.VIDEO_PLAY_PAGE_SHOW, map);
        Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
        Bundle bundle = new Bundle();
        // Finds the tapped item's index inside the window by equality. For example, index 25 in
        // the window 20 to 40 gives 5.
        int position = videoLists.indexOf(dataList.get(currentPosition));
        // The details screen always gets a page of at least 1.
        bundle.putInt("page", pageNumber > 0 ? pageNumber : 1);
        bundle.putInt("position", position);
        bundle.putSerializable("videoList", videoLists);
        bundle.putSerializable("videoType", VideoType.SOUSUOSHIPIN);
        bundle.putString("searchKey", searchKey);
        bundle.putBoolean("isRefres", false);
        intent.putExtra("bundleData", bundle);
        startActivity(intent);
    }

    @Override
    public View initView() {
        // mContext comes from BaseFragment; the root is inflated without a parent.
        View view = View.inflate(mContext, R.layout.fragment_sousuoshipin, null);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registering here delivers any pending sticky SEARCH_FOR, which triggers the first load.
        // This is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, which the getData callbacks detect by checking mSrlRefresh
        // for null.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the first page for the current keyword, which rebuilds the adapter and resets
        // its load-more state.
        page = 1;
        getData(searchKey);
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }


    /**
     * Fetches the next page with the same keyword and token. Every failure path calls
     * loadMoreComplete and then loadMoreEnd, which stops further load-more requests until shouData
     * builds a new adapter.
     */
    private void loadMore() {
        page++;
        try {
            String url = "https://api.shortvideo.example/video-service/prod-api/video/videosearch/list?page=" + page + "&rows=20";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("nickName", searchKey);
            if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
            }
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    mSouSuoShiPinAdapter.loadMoreComplete();
                    mSouSuoShiPinAdapter.loadMoreEnd();
                }

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                            BaseBean<VideoList> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoList>>() {
                            }.getType());
                            if (baseBean.getRet().equals("200")) {
                                if (baseBean.getData().getVideoList().size() != 0) {
                                    // This local list shadows the field, so the field keeps only
                                    // the first page's items.
                                    List<VideoListBean> dataList = baseBean.getData().getVideoList();
                                    LoadMoreData(dataList);
                                } else if (baseBean.getData().getVideoList().size() == 0) {
                                    //没有nickName相关的视频数据了
                                    mSouSuoShiPinAdapter.loadMoreComplete();
                                    mSouSuoShiPinAdapter.loadMoreEnd();
                                }
                            } else {
                                ToastUtils.show(getContext(), baseBean.getMsg());
                                mSouSuoShiPinAdapter.loadMoreComplete();
                                mSouSuoShiPinAdapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            mSouSuoShiPinAdapter.loadMoreComplete();
                            mSouSuoShiPinAdapter.loadMoreEnd();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or sending the request, as opposed to those
            // thrown in the callbacks.
            mSouSuoShiPinAdapter.loadMoreComplete();
            mSouSuoShiPinAdapter.loadMoreEnd();
            ToastUtils.show(this.getContext(), e.toString());
        }

    }

    /**
     * Appends the page to videoList and to the adapter; loadMoreComplete lets the adapter ask for
     * the following page.
     */
    private void LoadMoreData(List<VideoListBean> dataList) {
        if (dataList.size() != 0) {
            videoList.addAll(dataList);
            mSouSuoShiPinAdapter.addData(dataList);
            mSouSuoShiPinAdapter.loadMoreComplete();
        }
    }
}
