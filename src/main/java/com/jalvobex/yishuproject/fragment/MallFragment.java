/*
 * Shows the mall page: a top image, tabs and a ViewPager built from one POST response, with
 * swipe-to-refresh that repeats the request. Refreshing is allowed only while the app bar is fully
 * expanded. The page-show event and both header buttons record MobclickAgent events with the
 * stored nickname. The fragment registers with EventBus in onBindView and unregisters in
 * onDestroy, which also unbinds the views.
 */
package com.jalvobex.yishuproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.ProductSearchActivity;
import com.jalvobex.yishuproject.activity.WelfareCenterActivity;
import com.jalvobex.yishuproject.adapter.MallFragmentAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CategoriesBean;
import com.jalvobex.yishuproject.bean.CommodityScreeningBean;
import com.jalvobex.yishuproject.bean.PriceLbleBean;
import com.jalvobex.yishuproject.utils.AppBarStateChangeListener;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_goods_top)
    ImageView iv_goods_top;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    /**
     * Handed to a new MallFragmentAdapter on each successful response, along with
     * categoriesBeanList.
     */
    private List<PriceLbleBean> topList=new ArrayList<>();
    private List<CategoriesBean> categoriesBeanList=new ArrayList<>();

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // Registration needs at least one @Subscribe method on this class; Event below provides
        // it.
        mSrlRefresh.setOnRefreshListener(this);
        //注册事件分发
        EventBus.getDefault().register(this);
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded state enables the swipe, so a pull starts a refresh only
                // when the header is fully shown; collapsed and in-between states both disable it.
                if (state == State.EXPANDED) {
                    //展开状态
                    mSrlRefresh.setEnabled(true);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mSrlRefresh.setEnabled(false);
                } else {
                    //中间状态
                    mSrlRefresh.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> map = new HashMap<>();
        String nickName = PreferencesUtils.getString(getContext(), "MyNickName");
        // The nickname comes from preferences and may be absent; it is sent as the event's only
        // attribute.
        map.put(UMUtils.nickname, nickName);
        MobclickAgent.onEvent(getContext(), UMUtils.MALL_LIST_PAGE_SHOW, map);
        getMenu();
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_mall, null);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Receives MessageEvent on the main thread and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
    }

    private void getMenu() {
        //显示正在加载进度
        ProgressDialog.getInstance().show(getContext());
        // Sent with an empty parameter map; the same request serves the first load and each
        // pull-to-refresh.
        String url = "https://api.example/app-video/prod-api/goods-app-service/fetch-goods-page-list.do";
        HashMap<String,String> paramsMap=new HashMap<>();
        OkhttpUtil.okHttpPost(url,paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                // After onDestroy, unbind has set the bound views to null, so a late callback must
                // stop here before touching them.
                if (mSrlRefresh == null) {
                    return;
                }
                mSrlRefresh.setRefreshing(false);
                ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                //去掉加载进度
                ProgressDialog.getInstance().dismiss();
                if (mSrlRefresh == null) {
                    return;
                }
                mSrlRefresh.setRefreshing(false);
                if (response != null) {
                    try {
                        BaseBean<CommodityScreeningBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<CommodityScreeningBean>>() {}.getType());
                        if (baseBean.getRet().equals("200")) {
                            // The mipmap image is shown while loading and also replaces a failed
                            // load.
                            Glide.with(mContext)
                                    .load(baseBean.getData().getMallHomePageTopPic())
                                    .placeholder(R.mipmap.remensaishi_bg)
                                    .error(R.mipmap.remensaishi_bg)
                                    .into(iv_goods_top);
                            // Each list is replaced only when the response has it; a null list
                            // keeps the previous contents.
                            if (baseBean.getData().getGoodsPrimaryTypeList()!=null){
                                categoriesBeanList.clear();
                                categoriesBeanList.addAll(baseBean.getData().getGoodsPrimaryTypeList());
                            }
                            if (baseBean.getData().getIntegralRangeList()!=null){
                                topList.clear();
                                topList.addAll(baseBean.getData().getIntegralRangeList());
                            }
                            // A new adapter is built on each successful load, and
                            // setupWithViewPager rebuilds the tabs from its pages.
                            MallFragmentAdapter adapter = new MallFragmentAdapter(getChildFragmentManager(),getContext(),topList,categoriesBeanList);
                            viewPager.setAdapter(adapter);
                            tabLayout.setupWithViewPager(viewPager);
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                    }catch (Exception e){
                        Log.d("error",e.toString());
                    }
                }
            }
        });
    }

    /**
     * Bound by the view binding with a debounced listener; records the welfare event, then opens
     * WelfareCenterActivity.
     */
    @OnClick(R.id.ll_zhuanjifen)
    void zhuanjifen() {
        Map<String, String> map = new HashMap<>();
        String nickName = PreferencesUtils.getString(getContext(), "MyNickName");
        map.put(UMUtils.nickname, nickName);
        MobclickAgent.onEvent(getActivity(), UMUtils.WELFARE_PAGE_SHOW, map);

        Intent intent = new Intent(getContext(), WelfareCenterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_goods_search)
    void productSearch() {
        Map<String, String> map = new HashMap<>();
        String nickName = PreferencesUtils.getString(getContext(), "MyNickName");
        map.put(UMUtils.nickname, nickName);
        MobclickAgent.onEvent(getActivity(), UMUtils.MALL_MAIN_SEARCH_BTN_ON_CLICK, map);
        startActivity(new Intent(getContext(), ProductSearchActivity.class));
    }

    @Override
    public void onRefresh() {
        getMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Must run only once; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
