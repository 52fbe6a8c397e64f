/*
 * Shows a paged, two-column grid of goods for one goods type, filtered by a points range picked
 * from a horizontal row of price labels, with an advert banner above. newInstance stores the type
 * and the labels; onBindView reads them, takes the first label as the initial filter, wires
 * adapters and load-more, then calls getData. getData reloads page 1 and replaces hotGoodsList,
 * and loadMore appends the next page. Both send the same filter fields and share the page counter.
 * The ProgressDialog singleton is shown before each request and dismissed in the callbacks.
 */
package com.jalvobex.yishuproject.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.AdActivity;
import com.jalvobex.yishuproject.activity.GoodsDetailActivity;
import com.jalvobex.yishuproject.adapter.ReMenShangPinAdapter;
import com.jalvobex.yishuproject.adapter.TopFilterAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.GoodsBean;
import com.jalvobex.yishuproject.bean.HuoReShangPin;
import com.jalvobex.yishuproject.bean.PriceLbleBean;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.ui.DefaultMarginDecoration;
import com.jalvobex.yishuproject.utils.AdverUtils;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.jalvobex.yishuproject.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoriesFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    @BindView(R.id.rv_top_filter)
    RecyclerView rv_top_filter;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.banner)
    Banner mBanner;//上方轮播图
    /**
     * Request filters, each sent only when non-empty; the two bounds are a label's numbers turned
     * into strings and stay null until a label is applied.
     */
    private String goodsType, minIntegral, maxIntegral;
    /**
     * Page last requested: getData sets it to 1 and loadMore raises it before each request.
     */
    private int page = 1;
    private ReMenShangPinAdapter mReMenShangPinAdapter;
    /**
     * Backing list of the grid adapter. It is cleared and added to in place so the adapter keeps
     * the same reference, and grid click positions index into it.
     */
    private List<GoodsBean> hotGoodsList = new ArrayList<>();//商品数据
    /**
     * Adverts from the latest page-1 response; banner click positions index into this list.
     */
    private List<SingleAdvert> adverData = new ArrayList<>();//轮播广告
    private List<String> list = new ArrayList<>();//轮播广告地址
    /**
     * Replaced in onBindView by the list from the arguments; the filter adapter and its click
     * handler both read that same list.
     */
    private List<PriceLbleBean> topList = new ArrayList<>();//顶部价格标签list
    private TopFilterAdapter topFilterAdapter;
    /**
     * The label list is cast to Serializable, so it must be a serializable List such as ArrayList,
     * or the cast throws.
     */
    public static CategoriesFragment newInstance(String goodsType, List<PriceLbleBean> topList) {
        CategoriesFragment categoriesFragment = new CategoriesFragment();
        Bundle args = new Bundle();
        args.putString("goodsType", goodsType);
        args.putSerializable("topList", (Serializable) topList);
        categoriesFragment.setArguments(args);
        return categoriesFragment;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Binding comes first because every later step uses the bound views; both binding and
        // registration are undone in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // Expects the arguments set by newInstance; without them getArguments() returns null and
        // this line throws before the try below.
        goodsType = getArguments().getString("goodsType");
        topList = (List<PriceLbleBean>) getArguments().getSerializable("topList");
        // Any exception while wiring the views, such as a null topList, is caught below and shown
        // as a toast, leaving the remaining steps undone.
        try {
            //设置顶部价格标签
            if(topList.size() > 0){
                minIntegral = topList.get(0).getMinIntegral() + "";
                maxIntegral = topList.get(0).getMaxIntegral() + "";
            }
            topFilterAdapter = new TopFilterAdapter(getContext(), topList);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rv_top_filter.setLayoutManager(manager);
            topFilterAdapter.setOnItemClick(new TopFilterAdapter.OnItemClick() {
                @Override
                public void clickItem(int position) {
                    // A label tap replaces both bounds and reloads from page 1; on success the
                    // previous range's goods are replaced.
                    PriceLbleBean priceLbleBean = topList.get(position);
                    minIntegral = priceLbleBean.getMinIntegral() + "";
                    maxIntegral = priceLbleBean.getMaxIntegral() + "";
                    getData();
                }
            });
            rv_top_filter.setAdapter(topFilterAdapter);
            //商品列表展现
            mReMenShangPinAdapter = new ReMenShangPinAdapter(R.layout.item_remenshangpin, hotGoodsList);
            GridLayoutManager goodsManager = new GridLayoutManager(getActivity(), 2);
            mRvRecycleview.addItemDecoration(new DefaultMarginDecoration(getActivity()));
            mRvRecycleview.setLayoutManager(goodsManager);
            mRvRecycleview.setAdapter(mReMenShangPinAdapter);
            mReMenShangPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position comes from the adapter backed by hotGoodsList, so it indexes
                    // that list directly.
                    GoodsBean goodsBean = hotGoodsList.get(position);
                    Map<String, String> map = new HashMap<>();
                    // An analytics event with the stored nickname and the product name is sent on
                    // every tap, before any navigation.
                    String nickName = PreferencesUtils.getString(getContext(), "MyNickName");
                    map.put(UMUtils.nickname, nickName);
                    map.put(UMUtils.product_name, goodsBean.getGoodsName());
                    MobclickAgent.onEvent(getActivity(), UMUtils.MERCHANDISE_DETAIL_PAGE_SHOW, map);
                    // Linked goods open in AdActivity when the open method is 1 and through an
                    // external VIEW intent for any other value; unlinked goods open
                    // GoodsDetailActivity by id.
                    if (goodsBean.getOpenLinkGoodsFlag()) {
                        if (goodsBean.getLinkOpenMethod() == 1) {
                            Intent intent = new Intent(getActivity(), AdActivity.class);
                            intent.putExtra("url", goodsBean.getWebGoodsLink());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // A missing link, or one that no installed app opens, is only logged.
                            try {
                                Uri content_url = Uri.parse(goodsBean.getWebGoodsLink());
                                intent.setData(content_url);
                                startActivity(intent);
                            } catch (Exception e) {
                                Log.d("error", e.toString());
                            }
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("goodsId", goodsBean.getId());
                        startActivity(intent);
                    }
                }
            });
            srl_refresh.setEnableLoadMore(true);
            srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadMore();
                }
            });

            // First page load; it runs only when every step above succeeded.
            getData();
        } catch (Exception e) {
            ToastUtils.show(getContext(), e.toString());
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_categories, null);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = super.onCreateView(inflater, container, savedInstanceState);
        return inflatedView;
    }

    @Override
    public void getData() {
        // Shown before the request and dismissed first in both callbacks, so a finished request
        // hides it even after the views are gone.
        ProgressDialog.getInstance().show(getContext());
        // Always page 1, both for the first load and for the reload after a label change.
        page = 1;
        // Only page and limit (20) go in the query string; the filters travel as post parameters.
        String url = "https://api.example/leapfrog-video/prod-api/goods-app-service/search-goods-page-list.do?page=" + page + "&limit=20";
        final HashMap<String, String> paramsMap = new HashMap<>();
        // An empty filter is left out, so the server gets no bound rather than an empty one.
        if (!TextUtils.isEmpty(goodsType)) {
            paramsMap.put("goodsType", goodsType);
        }
        if (!TextUtils.isEmpty(maxIntegral)) {
            paramsMap.put("maxIntegral", maxIntegral);
        }
        if (!TextUtils.isEmpty(minIntegral)) {
            paramsMap.put("minIntegral", minIntegral);
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                // The views are unbound once the user has left the screen.
                if (srl_refresh == null) {
                    return;
                }
                // The grid keeps what it had; the empty image is shown only when nothing was
                // loaded before.
                ToastUtils.show(getContext(), getResources().getString(R.string.isError));
                srl_refresh.finishRefresh();
                if (hotGoodsList.size() == 0) {
                    iv_nodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (srl_refresh == null) {
                    return;
                }
                srl_refresh.finishRefresh();
                // A null body only stops the refresh and changes nothing else.
                if (response != null) {
                    try {
                        BaseBean<HuoReShangPin> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<HuoReShangPin>>() {
                        }.getType());
                        // A ret of "200" marks success. Any other value shows the server's msg and
                        // keeps the current list.
                        if (baseBean.getRet().equals("200")) {
                            // This response is page 1, so it replaces the list rather than
                            // appending to it.
                            hotGoodsList.clear();
                            if (baseBean.getData().getGoodsPageList() != null) {
                                hotGoodsList.addAll(baseBean.getData().getGoodsPageList());
                            }
                            if (hotGoodsList.size() == 0) {
                                iv_nodata.setVisibility(View.VISIBLE);
                            } else {
                                iv_nodata.setVisibility(View.GONE);
                            }
                            mReMenShangPinAdapter.notifyDataSetChanged();
                            // A null advert list leaves the old banner as it was; an empty one
                            // hides it through setBannerList.
                            if (baseBean.getData().getMallHomeBannerAdvertList() != null) {
                                adverData = baseBean.getData().getMallHomeBannerAdvertList();
                                setBannerList();
                            }
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                            if (hotGoodsList.size() == 0) {
                                iv_nodata.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        // Parse or mapping errors, including a null ret, are only logged, and the
                        // list and views stay as they were.
                        Log.d("error", e.toString());
                    }

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so srl_refresh becomes null, and the network callbacks check this
        // to skip their work.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
    }

    private void loadMore() {
        ProgressDialog.getInstance().show(getContext());
        // The counter moves before the request is built; a failed request steps it back, and
        // getData resets it to 1.
        page = page + 1;
        try {
            // The same request as getData except for the page, so appended pages use the filter in
            // force when the user scrolls.
            String url = "https://api.example/leapfrog-video/prod-api/goods-app-service/search-goods-page-list.do?page=" + page + "&limit=20";
            final HashMap<String, String> paramsMap = new HashMap<>();
            if (!TextUtils.isEmpty(goodsType)) {
                paramsMap.put("goodsType", goodsType);
            }
            if (!TextUtils.isEmpty(maxIntegral)) {
                paramsMap.put("maxIntegral", maxIntegral);
            }
            if (!TextUtils.isEmpty(minIntegral)) {
                paramsMap.put("minIntegral", minIntegral);
            }
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    if (srl_refresh == null) {
                        return;
                    }
                    srl_refresh.finishLoadMore();
                    page = page - 1;
                }

                @Override
                public void onResponse(String response) {
                    if (srl_refresh == null) {
                        // The success path dismisses the dialog inside its branches below, so this
                        // early return has to dismiss it itself.
                        ProgressDialog.getInstance().dismiss();
                        return;
                    }
                    if (response != null) {
                        try {
                            BaseBean<HuoReShangPin> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<HuoReShangPin>>() {
                            }.getType());
                            if (baseBean.getRet().equals("200")) {
                                // Past the last page, for example page 4 when getIntmaxPage
                                // returns 3, nothing is appended and a no-more-data toast is
                                // shown.
                                if (page > baseBean.getData().getIntmaxPage()) {
                                    ProgressDialog.getInstance().dismiss();
                                    srl_refresh.finishLoadMore();
                                    ToastUtils.show(getContext(), "没有更多数据了！");
                                    return;
                                } else {
                                    if (baseBean.getData().getGoodsPageList() != null) {

                                        List<GoodsBean> goodsPageList = baseBean.getData().getGoodsPageList();

                                        // Appended rather than replaced, so earlier pages stay in
                                        // the grid.
                                        hotGoodsList.addAll(goodsPageList);
                                        mReMenShangPinAdapter.notifyDataSetChanged();
                                    }
                                }

                            } else {
                                ToastUtils.show(getContext(), baseBean.getMsg());
                            }
                            // Reached both on success and on a reply other than 200, so either one
                            // ends the load-more spinner.
                            ProgressDialog.getInstance().dismiss();
                            srl_refresh.finishLoadMore();
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                            ProgressDialog.getInstance().dismiss();
                            srl_refresh.finishLoadMore();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Covers building and posting the request; the callbacks handle their own errors.
            ProgressDialog.getInstance().dismiss();
            srl_refresh.finishLoadMore();
            ToastUtils.show(getContext(), getResources().getString(R.string.isError));
        }
    }

    /**
     * 添加轮播数据
     */
    private void setBannerList() {
        // One image url per advert, in the same order, so a banner position maps to the same index
        // in adverData.
        if (adverData.size() != 0) {
            mBanner.setVisibility(View.VISIBLE);
            list.clear();
            for (int i = 0; i < adverData.size(); i++) {
                list.add(adverData.get(i).getAdvertPicUrl());
            }
            showBanner(list);
        } else {
            // With no adverts the banner is hidden and given a single fixed image; banner clicks
            // then do nothing because adverData is empty.
            mBanner.setVisibility(View.GONE);
            list.clear();
            list.add("https://s2.ax1x.com/2019/08/22/m0wVzR.png");
            showBanner(list);
        }
    }

    /**
     * banner展示
     */
    private void showBanner(List<String> list) {
        try {
            // Each call sets the loader, images and listener again and restarts the banner, so a
            // reload replaces the previous images.
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(list);
            mBanner.setIndicatorGravity(6);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // adverData is read at click time, so a click after a reload uses the newest
                    // adverts.
                    if (adverData.size() != 0) {
                        SingleAdvert adverBean = adverData.get(position);
                        AdverUtils.adverClick(getContext(), adverBean);
                    }
                }
            });
            mBanner.start();
        } catch (Exception e) {
            ToastUtils.show(getContext(), getResources().getString(R.string.isError));
        }
    }
}
