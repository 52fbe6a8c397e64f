/*
 * Drives the competition home screen: it finds the user's city and turns it into a server city id.
 * It then loads and renders banner adverts, sponsors, a competition grid, a hot-competition strip
 * and a paged theme grid. On view binding a one-shot location request starts, and its listener
 * posts a sticky MessageEvent. The Event subscriber turns that event either into a city-id lookup
 * (getCityId, which then calls getData) or straight into getData. The city picker result and
 * pull-to-refresh re-enter the same chain, sharing cityId and the "city_name" and "cityId"
 * preferences.
 */
package com.jalvobex.yishuproject.fragment.SaiShiFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.CityPickerActivity;
import com.jalvobex.yishuproject.activity.HotSearchActivity;
import com.jalvobex.yishuproject.activity.MoreEventsActivity;
import com.jalvobex.yishuproject.activity.SaiShiRiQiSaiXuanActivity;
import com.jalvobex.yishuproject.activity.SaiShiXiangQingActivity;
import com.jalvobex.yishuproject.activity.ZhuBanFangActivity;
import com.jalvobex.yishuproject.adapter.ActivityThemeAdapter;
import com.jalvobex.yishuproject.adapter.HotActivityAdapter;
import com.jalvobex.yishuproject.adapter.MatchAdapter;
import com.jalvobex.yishuproject.adapter.TaZaiBanAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.ActivityDataBean;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.City;
import com.jalvobex.yishuproject.bean.CityBean;
import com.jalvobex.yishuproject.bean.MatchBean;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.bean.SponsorBean;
import com.jalvobex.yishuproject.utils.AdverUtils;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.jalvobex.yishuproject.view.GlideImageLoader;
import com.jalvobex.yishuproject.view.HorizontalPageLayou.HorizontalPageLayoutManager;
import com.jalvobex.yishuproject.view.HorizontalPageLayou.PagingScrollHelper;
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

/**
 * Implements OnRefreshListener so the swipe layout's pull gesture reloads the page through
 * onRefresh, reusing the last resolved cityId.
 */
public class MatchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Two-column grid of activities with interleaved center adverts, filled by showMatch.
     */
    @BindView(R.id.rv_recycleview)
    RecyclerView rv_recycleview;
    /**
     * Horizontal sponsor list, filled by showZaiBan.
     */
    @BindView(R.id.rv_jigou)
    RecyclerView rv_jigou;
    /**
     * Horizontal strip of hot competitions, filled by showHot.
     */
    @BindView(R.id.rv_hot_recycler)
    RecyclerView rv_hot_recycler;
    /**
     * City label and tap target for the city picker; onActivityResult also uses its text length
     * when trimming a picked city name.
     */
    @BindView(R.id.dingwei)
    TextView mDingwei;
    /**
     * Horizontally paged grid of themes, filled by showActivityList.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.iv_news_icon)
    ImageView iv_news_icon;
    @BindView(R.id.iv_class_icon)
    ImageView iv_class_icon;
    /**
     * Made visible by getData once a sponsor list arrives in the response.
     */
    @BindView(R.id.iv_jphd)
    ImageView iv_jphd;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Container for the page-indicator dots built by showActivityList.
     */
    @BindView(R.id.ll_box)
    LinearLayout ll_box;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    /**
     * Hot section wrapper, made visible only when the response carries a hot competition block.
     */
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Set in onBindView and released in onDestroyView; after unbinding, the bound view fields read
     * as null, which the request callbacks check before touching the UI.
     */
    Unbinder unbinder;
    private MatchAdapter matchAdapter;
    private TaZaiBanAdapter mTaZaiBanAdapter;
    private HotActivityAdapter hotActivityAdapter;
    /**
     * Server city list from the last getCityId reply, scanned by name to find the matching id.
     */
    private List<CityBean> mCity = new ArrayList<>();
    /**
     * Request code matched in onActivityResult to recognise the city picker's result.
     */
    private static final int REQUEST_CODE_LOCATION = 2002;
    /**
     * Banner adverts in display order; OnBannerClick indexes into it by banner position, so it
     * must stay aligned with the image list given to showBanner.
     */
    private List<SingleAdvert> advertList = new ArrayList<>();
    private List<SponsorBean> sponsorList = new ArrayList<>();
    private List<ActivityDataBean> activityDataList = new ArrayList<>();
    /**
     * Center adverts passed to MatchAdapter together with activityDataList; taken as-is from the
     * response and may be null.
     */
    private List<SingleAdvert> singleAdvertList;
    /**
     * Kept as one list instance, cleared and refilled, because ActivityThemeAdapter is built on it
     * and its size drives the dot count.
     */
    private List<ActivityDataBean> matchClassAppVOList = new ArrayList<>();
    //定位，显示当前城市
    public AMapLocationClient mLocationClient = null;
    /**
     * Receives the one-shot location fix started in initMap and forwards the outcome as a sticky
     * event.
     */
    public AMapLocationListener mLocationListener = new MyAMapLocationListener();
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Server id of the current city, sent as the cityId parameter by getData; when null or empty,
     * no city filter is sent.
     */
    private String cityId;
    /**
     * City name without the trailing 市 character, compared with the server list names in
     * getCityId.
     */
    private String city;
    /**
     * Hot competition block from the last response; clickMore and the hot item clicks read from
     * it, so they rely on getData having set it.
     */
    private ActivityDataBean hotTopCompetitionList;
    private ActivityThemeAdapter activityThemeAdapter;
    private PagingScrollHelper scrollHelper;


    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_match, null);
        return view;
    }

    @Override
    public void initData() {
        // Records a page-show analytics event tagged with the nickname held in preferences.
        super.initData();
        Map<String, String> map = new HashMap<>();
        String nickName = PreferencesUtils.getString(getContext(), "MyNickName");
        map.put(UMUtils.nickname, nickName);
        MobclickAgent.onEvent(getContext(), UMUtils.PROJECT_LIST_PAGE_SHOW, map);

    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Binding comes before initMap, because the location chain ends in callbacks that write to
        // the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        srl_refresh.setOnRefreshListener(this);
        // Starts the location chain that leads to getCityId or directly to getData.
        initMap();
    }


    /**
     * Opens the full competition list for the hot category, passing its class id and catalog name
     * taken from hotTopCompetitionList.
     */
    @OnClick(R.id.all_saishi)
    void clickMore() {
        Intent intent = new Intent(getContext(), MoreEventsActivity.class);
        intent.putExtra("competitionClassId", hotTopCompetitionList.getCompetitionClassId());
        intent.putExtra("catalogName", hotTopCompetitionList.getCatalogName());
        startActivity(intent);
    }

    /**
     * Logs the search-button analytics event before opening the search screen.
     */
    @OnClick(R.id.search)
    void search() {
        Map<String, String> map = new HashMap<>();
        String nickName = PreferencesUtils.getString(getContext(), "MyNickName");
        map.put(UMUtils.nickname, nickName);
        MobclickAgent.onEvent(getActivity(), UMUtils.PROJECT_MAIN_SEARCH_BTN_CLICK, map);

        Intent intent = new Intent(getContext(), HotSearchActivity.class);
        startActivity(intent);

    }

    /**
     * Opens the city picker for a result; the choice comes back through onActivityResult under
     * REQUEST_CODE_LOCATION.
     */
    @OnClick(R.id.dingwei)
    void selectCity() {
        Intent intent = new Intent(getContext(), CityPickerActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LOCATION);
    }

    @OnClick(R.id.rl_riqi)
    void riqi() {
        Intent intent = new Intent(getContext(), SaiShiRiQiSaiXuanActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the city picker is handled; a cancelled pick leaves both
        // the label and the city unchanged.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == Activity.RESULT_OK) {
            mDingwei.setText(data.getStringExtra("city") + "市");
            // The label is the picked name plus 市, so its length minus one equals the picked
            // name's length and the substring keeps the whole name: picking 上海 gives label 上海市,
            // length 3, and substring(0, 2) returns 上海.
            city = data.getStringExtra("city").substring(0, mDingwei.getText().toString().length() - 1);
            // A lookup runs only when the pick differs from the stored city_name, so choosing the
            // current city again sends no request.
            if (!city.equals(PreferencesUtils.getString(getContext(), "city_name"))) {
                PreferencesUtils.putString(getContext(), "city_name", city);
                getCityId(city);
            }
        }
    }

    /**
     * Sticky delivery on the main thread: a location result posted before this fragment registered
     * is still delivered when it registers, and the handlers can touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // POSITIONING carries a city name ending in 市 in its price field; the last character is
        // stripped before the lookup, so 杭州市 becomes 杭州.
        if (messageEvent.getMessage().equals(EventType.POSITIONING)) {
            mDingwei.setText(messageEvent.getPrice());
            city = messageEvent.getPrice().substring(0, messageEvent.getPrice().length() - 1);
            getCityId(city);
        } else if (messageEvent.getMessage().equals(EventType.LOCATION_POSITIONING)) {
            mDingwei.setText(PreferencesUtils.getString(getContext(), "city_name"));
            getData();
        } else if (messageEvent.getMessage().equals(EventType.STOP_LOCATION)) {
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
            }
        }
    }

    /**
     * Fetches the full server city list with no parameters and matches the given name to an id.
     * When no name matches, it falls back to id 2 and shows 北京市. Every path except a non-200 reply
     * or a network failure ends in getData.
     */
    private void getCityId(String city) {
        // The dialog shown here, or the one left from initMap, is dismissed in both callbacks.
        ProgressDialog.getInstance().show(getContext());
        String url = "https://beta-api.service.example/video/prod-api/area/city/list";
        HashMap<String, String> paramsMap = new HashMap<>();

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                // The view may have been destroyed while the request ran; after unbinding the
                // label is null and the reply is ignored.
                if (mDingwei == null) {
                    return;
                }
                if (response != null) {
                    try {
                        BaseBean<City> citys = JSONUtil.fromJson(response, new TypeToken<BaseBean<City>>() {
                        }.getType());
                        if (citys.getRet().equals("200")) {
                            mCity = citys.getData().getList();
                            if (mCity.size() != 0) {
                                // Each miss resets cityId and the stored id to empty, and a hit
                                // stops the loop, so after the loop cityId is either the matching
                                // id or empty.
                                for (int i = 0; i < mCity.size(); i++) {
                                    if (city.equals(mCity.get(i).getName())) {
                                        cityId = mCity.get(i).getId();
                                        PreferencesUtils.putString(getContext(), "cityId", mCity.get(i).getId());
                                        break;
                                    } else {
                                        cityId = "";
                                        PreferencesUtils.putString(getContext(), "cityId", "");
                                    }
                                }
                                // No match: the label, field and preferences switch to id 2 with
                                // name 北京, and a location-failed toast is shown before data still
                                // loads.
                                if (cityId.equals("")) {
                                    mDingwei.setText("北京市");
                                    cityId = "2";
                                    PreferencesUtils.putString(getContext(), "cityId", "2");
                                    PreferencesUtils.putString(getContext(), "city_name", "北京");
                                    ToastUtils.show(getContext(), "定位失败");
                                } else {
                                    PreferencesUtils.putString(getContext(), "cityId", cityId);
                                    // On a match, the stripped name replaces whatever full name
                                    // the location listener stored earlier.
                                    PreferencesUtils.putString(getContext(), "city_name", city);
                                }
                                getData();

                            } else {
                                // An empty server list also falls back to id 2, here storing the
                                // name as 北京市.
                                PreferencesUtils.putString(getContext(), "cityId", "2");
                                cityId = "2";
                                PreferencesUtils.putString(getContext(), "city_name", "北京市");
                                ToastUtils.show(getContext(), "请求出错");
                                getData();
                            }
                        } else {
                            // A non-200 reply only shows the server message; no data request
                            // follows.
                            ToastUtils.show(getContext(), citys.getMsg());
                        }
                    } catch (Exception e) {
                        // A parse failure still loads data, using whatever cityId was set before.
                        Log.d("error", e.toString());
                        ToastUtils.show(getContext(), "请求出错");
                        getData();
                    }
                }
            }
        });
    }

    @Override
    public void getData() {
        ProgressDialog.getInstance().show(getContext());
        String url = "https://beta-api.service.example/video/prod-api/match/fetch-match-activity-data.do";
        HashMap<String, String> paramsMap = new HashMap<>();

        // Without a cityId the request carries no city filter.
        if (!TextUtils.isEmpty(cityId)) {
            paramsMap.put("cityId", cityId);
        }

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                // The refresh spinner is stopped on both outcomes; a null swipe layout means the
                // view is gone, so no toast is shown.
                if (srl_refresh == null) {
                    return;
                }
                srl_refresh.setRefreshing(false);
                ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                if (srl_refresh != null) {
                    srl_refresh.setRefreshing(false);
                }
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<MatchBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<MatchBean>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            MatchBean matchBean = baseBean.getData();
                            if (matchBean != null) {
                                if (matchBean.getAdvertList() != null) {
                                    advertList = matchBean.getAdvertList();
                                    List<String> list1 = new ArrayList<>();

                                    // With adverts, their picture URLs feed the banner in
                                    // advertList order. With none, the banner is hidden but is
                                    // still given a single fixed placeholder image.
                                    if (advertList.size() != 0) {
                                        mBanner.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < advertList.size(); i++) {
                                            list1.add(advertList.get(i).getAdvertPicUrl());
                                        }
                                        showBanner(list1);
                                    } else {
                                        mBanner.setVisibility(View.GONE);
                                        list1.clear();
                                        list1.add("https://s2.ax1x.com/2019/08/22/m0wVzR.png");
                                        showBanner(list1);
                                    }
                                }
                                // Each load builds a fresh sponsor adapter from the new list
                                // rather than updating the old one.
                                if (matchBean.getSponsorList() != null) {
                                    iv_jphd.setVisibility(View.VISIBLE);
                                    sponsorList = matchBean.getSponsorList();
                                    showZaiBan(sponsorList);
                                }
                                if (matchBean.getActivityDataList() != null) {
                                    activityDataList = matchBean.getActivityDataList();
                                    // The center adverts are read only together with the activity
                                    // list and may be null.
                                    singleAdvertList = matchBean.getActivityListCenterAdvertList();
                                    showMatch(activityDataList, singleAdvertList);
                                }
                                if (matchBean.getHotTopCompetitionList() != null) {
                                    ll_hot.setVisibility(View.VISIBLE);
                                    hotTopCompetitionList = matchBean.getHotTopCompetitionList();
                                    showHot();
                                }

                                if (matchBean.getMatchClassAppVOList() != null) {
                                    // Clearing and refilling keeps the same list instance that
                                    // showActivityList hands to its adapter.
                                    matchClassAppVOList.clear();
                                    matchClassAppVOList.addAll(matchBean.getMatchClassAppVOList());
                                    showActivityList();
                                }
                            }
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }


                    } catch (Exception e) {
                        // Any parse or rendering exception is only logged; sections already
                        // updated before it stay as they are.
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * A tap logs the sponsor name for analytics and opens the sponsor page with the whole
     * SponsorBean as a Serializable extra, so the cast requires SponsorBean to be serializable.
     */
    private void showZaiBan(final List<SponsorBean> dataList) {
        mTaZaiBanAdapter = new TaZaiBanAdapter(R.layout.layout_tazaiban, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_jigou.setLayoutManager(manager);
        rv_jigou.setAdapter(mTaZaiBanAdapter);
        mTaZaiBanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> map = new HashMap<>();
                map.put(UMUtils.holder_name, dataList.get(position).getSponsorName());
                MobclickAgent.onEvent(getActivity(), UMUtils.PROJECT_HOLDER_MAIN_PAGE, map);
                Intent intent = new Intent(getContext(), ZhuBanFangActivity.class);
                intent.putExtra("sponsor", (Serializable) dataList.get(position));
                startActivity(intent);

            }
        });
    }

    /**
     * Rebuilds the grid adapter and layout manager on each load, then hands both the activity list
     * and the center adverts to the adapter.
     */
    private void showMatch(List<ActivityDataBean> data, List<SingleAdvert> singleAdvertList) {
        try {
            matchAdapter = new MatchAdapter(getContext());
            final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items of view type 1 take one of the two columns, so they sit side by side
                    // in pairs; every other view type spans both columns of the row.
                    return (matchAdapter.getItemViewType(position) == 1) ? 1 : manager.getSpanCount();
                }
            });
            rv_recycleview.setLayoutManager(manager);
            rv_recycleview.setAdapter(matchAdapter);
            matchAdapter.setData(data, singleAdvertList);
        } catch (Exception e) {
            // Errors are shown as a toast with the exception text rather than thrown.
            ToastUtils.show(getContext(), e.toString());
        }
    }

    /**
     * Fills the hot section title, its two icons and a horizontal competition list from
     * hotTopCompetitionList; any exception becomes a toast.
     */
    private void showHot() {
        try {
            tv_title.setText(hotTopCompetitionList.getCatalogName());
            //加载图片
            Glide.with(this).load(hotTopCompetitionList.getMatchClassLogoUrl())
                    .centerCrop()
                    .placeholder(R.mipmap.remensaishi_bg)
                    .into(iv_class_icon);
            // A null placeholder leaves the news icon empty until its image loads.
            Glide.with(this).load(hotTopCompetitionList.getNewMatchInfoIconUrl())
                    .centerCrop()
                    .placeholder(null)
                    .into(iv_news_icon);
            hotActivityAdapter = new HotActivityAdapter(R.layout.item_hot_activity, hotTopCompetitionList.getCompetitionList(), getContext());
            LinearLayoutManager manage1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rv_hot_recycler.setLayoutManager(manage1);
            rv_hot_recycler.setAdapter(hotActivityAdapter);
            hotActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), SaiShiXiangQingActivity.class);

                    // The tapped position indexes the same competition list the adapter was built
                    // on, giving the id, large image and title passed to the detail screen.
                    intent.putExtra("competitionId", hotTopCompetitionList.getCompetitionList().get(position).getId());
                    intent.putExtra("bg_img", hotTopCompetitionList.getCompetitionList().get(position).getImgBigUrl());
                    intent.putExtra("title", hotTopCompetitionList.getCompetitionList().get(position).getTitle());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            ToastUtils.show(getContext(), e.toString());
        }
    }

    /**
     * Builds the paged theme grid over matchClassAppVOList and the dot row that tracks its pages;
     * any exception becomes a toast.
     */
    private void showActivityList() {
        try {
            //分页管理类
            scrollHelper = new PagingScrollHelper();
            //设置page布局的管理器
            int maxWidth = 2;
            int maxHeight = 4;
            // The same 2 and 4 are given to addDotViews below, so the page layout and the dot row
            // use one grid size.
            final HorizontalPageLayoutManager horizontalPageLayoutManager = new HorizontalPageLayoutManager(maxWidth, maxHeight);

            activityThemeAdapter = new ActivityThemeAdapter(R.layout.item_activity_title, matchClassAppVOList, getContext());
            recyclerview.setAdapter(activityThemeAdapter);
            //要实现滚动和事件的监听，还应该绑定recyclerView
            scrollHelper.setUpRecycleView(recyclerview);

            //实现位置改变监听，可以在回调里面获取当前的page位置/总页数
            scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
                @Override
                public void onPageChange(int index) {
                    //指定显示页面
                    horizontalPageLayoutManager.onPageChange(index);
                }
            });
            // The helper is attached first, then the layout manager is set, updateLayoutManger is
            // called and the grid scrolls to position 0, so each reload starts on the first page.
            recyclerview.setLayoutManager(horizontalPageLayoutManager);
            scrollHelper.updateLayoutManger();
            scrollHelper.scrollToPosition(0);
            recyclerview.setHorizontalScrollBarEnabled(true);
            // The dot count is derived from the full theme count and the same grid size used for
            // paging.
            horizontalPageLayoutManager.addDotViews(matchClassAppVOList.size(), ll_box, maxWidth, maxHeight, getContext());
        } catch (Exception e) {
            ToastUtils.show(getContext(), e.toString());
        }

    }

    /**
     * Reconfigures and restarts the banner with the given image URLs; configuration errors are
     * only logged.
     */
    private void showBanner(final List<String> list) {
        try {
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(list);
            mBanner.setIndicatorGravity(6);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    try {
                        // The empty-list check makes taps on the placeholder image do nothing;
                        // otherwise the position picks the advert whose picture is shown and
                        // AdverUtils handles it. Exceptions from the tap are swallowed.
                        if (advertList.size() != 0) {
                            SingleAdvert adverBean = advertList.get(position);
                            AdverUtils.adverClick(getContext(), adverBean);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            mBanner.start();
        } catch (Exception e) {
            Log.d("ex", e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration pairs with the unregister in onDestroyView, so a re-created view registers
        // again and receives the last sticky location event.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds views, stops any running location request and unregisters from EventBus; the
        // isRegistered check skips the unregister when no registration is active.
        unbinder.unbind();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the current cityId and does not request a new location.
        getData();
    }

    private void initMap() {
        // This dialog stays up until a later getCityId or getData callback dismisses it.
        ProgressDialog.getInstance().show(getContext());
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(false);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //开启缓存机制
        mLocationOption.setLocationCacheEnable(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    /**
     * Turns one location result into exactly one sticky event, and posts nothing for a null
     * result.
     */
    private class MyAMapLocationListener implements AMapLocationListener {


        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // A non-zero error code or an empty city name both fall back to POSITIONING with
                // 北京市, which Event strips to 北京 before the lookup.
                if (aMapLocation.getErrorCode() == 0) {
                    if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                        // A new city is stored and posted as POSITIONING for a lookup; a city
                        // equal to the stored one posts LOCATION_POSITIONING, which skips the
                        // lookup.
                        if (!aMapLocation.getCity().equals(PreferencesUtils.getString(getContext(), "city_name"))) {
                            // The name is stored as reported here; getCityId later overwrites it
                            // with the stripped name when the server list has a match.
                            PreferencesUtils.putString(getContext(), "city_name", aMapLocation.getCity());
                            EventBus.getDefault().postSticky(new MessageEvent(EventType.POSITIONING, aMapLocation.getCity()));
                        } else {
                            EventBus.getDefault().postSticky(new MessageEvent(EventType.LOCATION_POSITIONING));
                        }
                    } else {
                        EventBus.getDefault().postSticky(new MessageEvent(EventType.POSITIONING, "北京市"));
                    }
                } else {
                    EventBus.getDefault().postSticky(new MessageEvent(EventType.POSITIONING, "北京市"));
                }
            }
        }
    }
}
