/*
 * Hosts the channel tabs of a paged screen and a floating advert card. onBindView binds the views,
 * starts an asset copy, styles the indicator, installs a page listener and calls getLable.
 * getLable fetches the channel list, stores it in DataCache and builds the pager adapter from that
 * cached list. The first show of the page and each page change are sent as analytics events, and
 * page changes are also posted as a sticky PAUSE_PLAY MessageEvent. A SHOW_FLOATING event calls
 * getFloating, which fills and shows the card; handler then runs a second animation on it two
 * seconds later.
 */
package com.jalvobex.yishuproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.MyAppLication;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.TalenntFragmentAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.Advertising;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.LableBean;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.utils.AdverUtils;
import com.jalvobex.yishuproject.utils.AnimatorUtils;
import com.jalvobex.yishuproject.utils.CacheUtil.DataCache;
import com.jalvobex.yishuproject.utils.Common;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.LogUtils;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.jalvobex.yishuproject.utils.Utils;
import com.jalvobex.yishuproject.view.TabPageIndicator;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalentFragment extends BaseFragment {
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_good)
    ImageView iv_good;
    @BindView(R.id.ll_floating_window)
    LinearLayout ll_floating_window;
    @BindView(R.id.indicator)
    TabPageIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    /**
     * Static, so every instance shares it and other code can read it without a fragment reference.
     * onPageSelected keeps it equal to the selected page index.
     */
    public static int mCurrentPosition;
    private TalenntFragmentAdapter adapter;
    private Common commonUtils;
    /**
     * Set by the last successful getFloating, and read by the click handler for the analytics name
     * and for AdverUtils.
     */
    private SingleAdvert floatingAvert;
    /**
     * True from the moment the user starts dragging until the pager is idle again. The SETTLING
     * state leaves it unchanged.
     */
    private boolean manualDraging;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // Because the subscriber is sticky, registering here delivers the newest MessageEvent
        // already posted. A SHOW_FLOATING sent before this fragment existed therefore still calls
        // getFloating.
        EventBus.getDefault().register(this);
        copyAssets();
        // Sizes are converted from sp and dp to pixels: tabs use 16sp, the selected tab 20sp, and
        // the padding is 10dp.
        mIndicator.setTextSize(ConvertUtils.sp2px(16));
        mIndicator.setSelectTextSize(ConvertUtils.sp2px(20));
        mIndicator.setTabPadding(ConvertUtils.dp2px(10));
        mIndicator.setmSelectTextColor(getResources().getColor(R.color.text_color1));
        mIndicator.setmTextColor(getResources().getColor(R.color.text_color7));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mCurrentPosition = i;
                MyAppLication.slideCount = 0;
                // Sticky, so subscribers that register later still get the newest page index.
                // EventBus keeps only the newest sticky event of each class, so this post also
                // replaces any pending sticky SHOW_FLOATING.
                EventBus.getDefault().postSticky(new MessageEvent(EventType.PAUSE_PLAY,  i + ""));
                Map<String, String> map = new HashMap<>();
                // Index i in DataCache matches page i because getLable built the adapter from the
                // same cached list.
                String channel_name = DataCache.getInstance().getLableBeans().get(i).getDisplayName();
                map.put(UMUtils.channel_name, channel_name);
                // A swipe passes through the DRAGGING state before the page is selected, so it
                // logs display_swipe. A tab tap changes the page without any drag and logs
                // display_click.
                if (manualDraging){
                    map.put(UMUtils.display_method, UMUtils.display_swipe);
                }else {
                    map.put(UMUtils.display_method, UMUtils.display_click);
                }
                MobclickAgent.onEvent(getContext(), UMUtils.SHOWGROUND_CATEGORY_ON_DISPLAY, map);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only IDLE and DRAGGING change the flag. SETTLING after a release keeps it true,
                // so onPageSelected, which fires during settling, still sees the swipe.
                switch (state){
                    case ViewPager.SCROLL_STATE_IDLE:
                        manualDraging = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        manualDraging = true;
                        break;
                }
            }
        });
        // The pager has no adapter until this request returns.
        getLable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drawn again on every resume, not only on the first show.
        MyAppLication.rnum = Utils.autoAnyRandomThumbNumber(2, 5);
    }

    @Override
    public void initData() {
        super.initData();
        // Set true here; handler sets it false after a card has been shown.
        MyAppLication.isShowFloating = true;
        MyAppLication.rnum = Utils.autoAnyRandomThumbNumber(2, 5);
        Map<String, String> map = new HashMap<>();
        String nickName = PreferencesUtils.getString(getContext(), "MyNickName");
        map.put(UMUtils.nickname, nickName);
        MobclickAgent.onEvent(getContext(), UMUtils.XIUCHANG_PAGE_SHOW, map);
    }

    private void copyAssets() {
        // deal with copy specified path
        commonUtils = Common.getInstance(getContext().getApplicationContext())
                .copyAssetsToSD("encrypt", "aliyun");
        // On success, makes sure test_save exists at the root of external storage; mkdir creates
        // only that last directory level. The failure callback does nothing.
        commonUtils.setFileOperateCallback(new Common.FileOperateCallback() {
            @Override
            public void onSuccess() {
                File newdir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save/");
                if (!newdir.exists()) {
                    newdir.mkdir();
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });

    }

    private void getLable() {
        // Posts with no parameters. The dialog is dismissed on both outcomes.
        ProgressDialog.getInstance().show(getContext());
        String url = "https://beta-api.example/leapfrog-video/prod-api/videoClassTypeAppService/fetch-video-class-type-list.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                // A fragment the user has left has no resources to read.
                if (isAdded()) {
                    ToastUtils.show(getContext(),getResources().getString(R.string.isError));
                }
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<List<LableBean>> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<List<LableBean>>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // A null or empty list leaves the pager without an adapter and shows
                            // nothing. Only a non-empty list replaces the cache and rebuilds the
                            // tabs.
                            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                                // Replaces the process-wide cache. The adapter and onPageSelected
                                // both read this same list.
                                DataCache.getInstance().setLableBeans(baseBean.getData());
                                // Uses the child fragment manager because the pages are fragments
                                // nested inside this one.
                                adapter = new TalenntFragmentAdapter(getChildFragmentManager(), getContext(), DataCache.getInstance().getLableBeans());
                                viewpager.setAdapter(adapter);
                                mIndicator.setViewPager(viewpager);
                            }
                        } else {
                            // A ret other than "200" shows the server message. Exceptions while
                            // parsing or building the tabs are only logged.
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_talent, null);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(MessageEvent messageEvent) {
        // Only SHOW_FLOATING is handled. Every other message is ignored, including this fragment's
        // own sticky PAUSE_PLAY.
        if (messageEvent.getMessage().equals(EventType.SHOW_FLOATING)) {
            getFloating();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void getFloating() {
        String url = "https://beta-api.example/leapfrog-video/prod-api/float-advert-service/fetch-single-float-advert.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        // The only parameter is the tokenId saved in preferences.
        paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (isAdded()) {
                    ToastUtils.show(getContext(),getResources().getString(R.string.isError));
                }
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        BaseBean<Advertising> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<Advertising>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // A null data object ends the callback quietly. A null advert inside
                            // it also leaves the card as it was.
                            if (baseBean.getData() == null) {
                                return;
                            }
                            floatingAvert = baseBean.getData().getSingleAdvert();
                            if (floatingAvert != null) {
                                // The card content is filled in before the card becomes visible,
                                // so it appears with the new advert.
                                Glide.with(getContext()).load(floatingAvert.getAdvertPicUrl()).placeholder(null).into(iv_good);
                                tv_text.setText(floatingAvert.getAdvertName());
                                ll_floating_window.setVisibility(View.VISIBLE);
                                MyAppLication.slideCount = 0;
                                // The entrance animation runs only when MyAppLication.showFloating
                                // is true; handler sets it true after each card it processes.
                                if (MyAppLication.showFloating) {
                                    AnimatorUtils.startPopsAnimTrans(ll_floating_window, ConvertUtils.dp2px(0), 1500, 0.5f, 1f);
                                }
                                // Queues the message that handler acts on 2000 ms later.
                                // handleMessage does not check the message code.
                                handler.sendEmptyMessageDelayed(0, 2000);
                            }
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Created when the fragment is constructed, using the looper of that thread. It clears
     * isShowFloating and sets showFloating so that later cards animate in. It then runs the exit
     * animation with the entrance call's arguments reversed: 150dp instead of 0dp, and 1f to 0.5f
     * instead of 0.5f to 1f.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyAppLication.isShowFloating = false;
            MyAppLication.showFloating = true;
            AnimatorUtils.startPopsAnimTrans(ll_floating_window, ConvertUtils.dp2px(150), 1500, 1f, 0.5f);
        }
    };


    @OnClick(R.id.ll_floating_window)
    void onClickFloatingWindow() {
        Map<String, String> map = new HashMap<>();
        String  nickName = PreferencesUtils.getString(getContext(), "MyNickName");
        map.put(UMUtils.nickname, nickName);
        map.put(UMUtils.product_name, floatingAvert.getAdvertName());
        MobclickAgent.onEvent(getActivity(), UMUtils.SHOWGROUND_FLOATING_AD_ON_CLICK, map);
        AdverUtils.adverClick(getContext(), floatingAvert);
        AnimatorUtils.startPopsAnimTrans(ll_floating_window, ConvertUtils.dp2px(150), 1500, 1f, 0.5f);
        ll_floating_window.setVisibility(View.GONE);
    }
}
