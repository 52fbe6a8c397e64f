/*
 * Runs the goods search screen. Before a search it shows two tag grids, past searches and
 * suggested searches, and after a search it shows a paged two-column grid of matching goods.
 * onCreate binds the views, wires the listeners, restores the locally saved keyword history and
 * calls getLableList, which merges the server's history with that local history. Pressing the
 * keyboard's search action copies the box text into searchTxt, resets page to 1 and calls getData,
 * which replaces the results. Pull-to-refresh calls getData again, and scrolling to the end calls
 * loadMore, which appends later pages for the same searchTxt. cancle switches from the results
 * back to the tags, or closes the screen if the tags are already showing.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.CommoditySearchAdapter;
import com.jalvobex.yishuproject.adapter.ReMenShangPinAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.GoodsBean;
import com.jalvobex.yishuproject.bean.HuoReShangPin;
import com.jalvobex.yishuproject.bean.ProductSearchBean;
import com.jalvobex.yishuproject.bean.SearchLableBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.ui.DefaultMarginDecoration;
import com.jalvobex.yishuproject.utils.PreferenceManager;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索商品界面
 */

public class ProductSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Search box. Its text becomes the keyword only when the search action fires, so editing it
     * alone never changes searchTxt.
     */
    @BindView(R.id.txt_souuo)
    AppCompatEditText mTxtSouuo;
    /**
     * Container for the two tag sections. Its visibility is how cancle tells whether results are
     * showing.
     */
    @BindView(R.id.ll_box1)
    LinearLayout ll_box1;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.rv_find)
    RecyclerView rv_find;
    @BindView(R.id.rv_commodity)
    RecyclerView rv_commodity;
    /**
     * Wraps the results grid. It stays hidden until a search response arrives and is hidden again
     * by cancle.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.ll_history_title)
    LinearLayout ll_history_title;
    /**
     * Clear-text icon. The text watcher keeps it visible only while the box is non-empty.
     */
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    /**
     * Adapter for the history tag grid. It renders searchRecordList, which getLableList clears and
     * refills on each response.
     */
    private CommoditySearchAdapter searchRecordAdapter;     //商品搜索标签适配
    /**
     * Server history records, topped up with local ones when the server returns fewer than six.
     */
    private List<SearchLableBean> searchRecordList = new ArrayList<>();
    private CommoditySearchAdapter guessYouSearchAdapter;     //商品搜索标签适配
    /**
     * Suggested tags, filled only from the server response.
     */
    private List<SearchLableBean> guessYouSearchList = new ArrayList<>();
    private ReMenShangPinAdapter mReMenShangPinAdapter;     //热门商品适配
    /**
     * Search results shared by getData, which replaces them with page 1, and loadMore, which
     * appends each later page.
     */
    private List<GoodsBean> hotGoodsList = new ArrayList<>();     //热门商品集合
    /**
     * 1-based page number sent in the query string. Search and refresh set it to 1, and each
     * load-more request increments it before sending.
     */
    private int page = 1;

    /**
     * Keyword sent by both getData and loadMore. It is null until the first search.
     */
    private String searchTxt;  //搜索内容
    /**
     * Local keyword history, oldest first and newest last, capped at six by getData and saved as a
     * JSON array under PRODUCT_HISTORY_SEARCH.
     */
    private List<String> historyList = new ArrayList<>();       //历史记录
    /**
     * historyList wrapped as tag beans so it can be merged into searchRecordList.
     */
    private List<SearchLableBean> locationList = new ArrayList<>(); //本地记录


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because every listener set up below dereferences the bound
        // views.
        ButterKnife.bind(this);
        //註冊eventBus
        EventBus.getDefault().register(this);

        /** 設置刷新視圖 */
        srl_refresh.setOnRefreshListener(this);
        /** 搜索框文本改變 */
        mTxtSouuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // searchTxt is set only when a search is made, so loadMore keeps paging the
                // searched keyword while the box is being edited.
                String text = s.toString();
                // Typing "a" shows the clear icon, and deleting back to empty hides it.
                if (text.length() > 0) {
                    iv_cancle.setVisibility(View.VISIBLE);
                } else {
                    iv_cancle.setVisibility(View.GONE);
                }
            }
        });

        /** 設置搜索監聽 */

        mTxtSouuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Any other action returns false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text only shows a toast and sends no request. Text made only of spaces
                    // is not empty, so it is searched.
                    if (!mTxtSouuo.getText().toString().equals("")) {
                        searchTxt = mTxtSouuo.getText().toString(); //赋值
                        // A new keyword always restarts from the first page, so getData replaces
                        // the list instead of appending.
                        page = 1;
                        getData();
                    } else {
                        ToastUtils.show(ProductSearchActivity.this, "请输入搜索内容");
                    }
                    /** 隐藏軟鍵盤 */
                    hideSoftKeyboard(ProductSearchActivity.this);
                    // Returning true consumes the action, and the keyboard is hidden whether or
                    // not a search was sent.
                    return true;
                }
                return false;
            }
        });

        //历史记录展示
        searchRecordAdapter = new CommoditySearchAdapter(R.layout.lable_huati, searchRecordList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_history.setLayoutManager(gridLayoutManager);
        rv_history.setAdapter(searchRecordAdapter);

        searchRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history tag only fills the box and puts the cursor at the end. No
                // search runs until the user presses the search action.
                mTxtSouuo.setText(searchRecordList.get(position).getDisplayName());
                mTxtSouuo.setSelection(searchRecordList.get(position).getDisplayName().length());

                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Focus and the keyboard are requested only when the input service is available,
                // letting the user edit or submit the filled keyword.
                if (imm != null) {
                    mTxtSouuo.requestFocus();
                    imm.showSoftInput(mTxtSouuo, 0);
                }
            }
        });

        //猜你想搜展示
        guessYouSearchAdapter = new CommoditySearchAdapter(R.layout.lable_huati, guessYouSearchList);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        rv_find.setLayoutManager(gridLayoutManager2);
        rv_find.setAdapter(guessYouSearchAdapter);

        guessYouSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same behaviour as the history grid: fill the box, move the cursor to the end,
                // show the keyboard, and do not search.
                mTxtSouuo.setText(guessYouSearchList.get(position).getDisplayName());
                mTxtSouuo.setSelection(guessYouSearchList.get(position).getDisplayName().length());

                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    mTxtSouuo.requestFocus();
                    imm.showSoftInput(mTxtSouuo, 0);
                }
            }
        });

        //热门商品展示
        mReMenShangPinAdapter = new ReMenShangPinAdapter(R.layout.item_remenshangpin, hotGoodsList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv_commodity.setLayoutManager(manager);
        // Ties load-more to the results list, so reaching the end of the scroll calls
        // onLoadMoreRequested on this activity.
        mReMenShangPinAdapter.setOnLoadMoreListener(this, rv_commodity);
        rv_commodity.addItemDecoration(new DefaultMarginDecoration(this));
        rv_commodity.setAdapter(mReMenShangPinAdapter);

        mReMenShangPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //友盟埋点 点击商品界面
                Map<String, String> map = new HashMap<>();
                String nickName = PreferencesUtils.getString(ProductSearchActivity.this, "MyNickName");
                map.put(UMUtils.nickname, nickName);
                map.put(UMUtils.product_name, hotGoodsList.get(position).getGoodsName());
                MobclickAgent.onEvent(ProductSearchActivity.this, UMUtils.MERCHANDISE_DETAIL_PAGE_SHOW, map);
                Intent intent = new Intent(ProductSearchActivity.this, GoodsDetailActivity.class);
                // The detail screen receives only the goods id, read from the same position in
                // hotGoodsList.
                intent.putExtra("goodsId", hotGoodsList.get(position).getId());
                startActivity(intent);
            }
        });

        //获取本地搜索历史记录
        String source = PreferencesUtils.getString(this, PreferenceManager.PRODUCT_HISTORY_SEARCH, "");
        if (!TextUtils.isEmpty(source)) {
            // Replacing historyList here lets later searches remove duplicates against restored
            // keywords, not only those typed this session.
            historyList = JSONUtil.fromJson(source, new TypeToken<List<String>>() {
            }.getType());
            for (int i = 0; i < historyList.size(); i++) {
                SearchLableBean searchLableBean = new SearchLableBean();
                searchLableBean.setDisplayName(historyList.get(i));
                locationList.add(searchLableBean);
            }
        }

        // Tags are requested once at startup. cancle requests them again when leaving the results.
        getLableList();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 获取搜索标签
     */
    public void getLableList() {
        // The shared progress dialog is shown here and dismissed first thing in both callbacks.
        ProgressDialog.getInstance().show(this);
        String url = "https://beta-api.shop.example/leapfrog-video/prod-api/goods-app-service/search-goods-before.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        // The token is sent only when one is stored. Without it the request carries no parameters.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(ProductSearchActivity.this, R.string.checkNet);
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                // A null body leaves both tag lists and the history section as they were.
                if (response != null) {
                    try {
                        BaseBean<ProductSearchBean> baseBean = JSONUtil.fromJson(response,
                                new TypeToken<BaseBean<ProductSearchBean>>() {
                                }.getType());
                        // Only ret "200" counts as success. Any other code shows the server's
                        // message and keeps the old tags.
                        if (baseBean.getRet().equals("200")) {
                            // Both lists are cleared before refilling, so repeated calls from
                            // cancle do not duplicate tags.
                            searchRecordList.clear();
                            guessYouSearchList.clear();

                            //合并本地历史记录和服务器返回历史记录
                            if (baseBean.getData().getSearchRecordList() != null) {
                                searchRecordList.addAll(baseBean.getData().getSearchRecordList());
                            }

                            // When the server has no history, the section is hidden only if local
                            // history is also empty. Otherwise all local entries are shown.
                            if (searchRecordList.size() == 0) {  //如果服务器无历史记录
                                if (locationList.size() == 0) {  //如果本地无历史记录
                                    ll_history_title.setVisibility(View.GONE);
                                    rv_history.setVisibility(View.GONE);
                                } else {
                                    searchRecordList.addAll(locationList);
                                    ll_history_title.setVisibility(View.VISIBLE);
                                    rv_history.setVisibility(View.VISIBLE);
                                }
                            } else {   //如果服务器有历史记录
                                // Example: the server returns 4 records, so num is 2. With 5 local
                                // entries subList(0, 2) adds two, making 6. With 1 local entry num
                                // exceeds the size, so that one is added, making 5.
                                if (searchRecordList.size() < 6) {  //服务器记录少于6个时
                                    int num = 6 - searchRecordList.size();
                                    if (num > locationList.size()) {
                                        searchRecordList.addAll(locationList);
                                    } else {
                                        searchRecordList.addAll(locationList.subList(0, num));
                                    }
                                }
                                ll_history_title.setVisibility(View.VISIBLE);
                                rv_history.setVisibility(View.VISIBLE);
                            }

                            if (baseBean.getData().getGuessYouSearchList() != null) {
                                guessYouSearchList.addAll(baseBean.getData().getGuessYouSearchList());
                            }
                            // Both grids are refreshed only after every list change above is
                            // finished.
                            searchRecordAdapter.notifyDataSetChanged();
                            guessYouSearchAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(ProductSearchActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged, and the dialog has already been dismissed.
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * 获取搜索到的商品列表
     */
    public void getData() {
        ProgressDialog.getInstance().show(this);
        // Page and a fixed limit of 20 go in the query string, while the keyword and token go in
        // the posted parameters.
        String url = "https://beta-api.shop.example/leapfrog-video/prod-api/goods-app-service/search-goods-page-list.do" + "?page=" + page + "&limit=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("keyWord", searchTxt);
        // Local history is recorded only when no token is stored. With a token, the request
        // carries it and the history comes from the server response in getLableList.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        } else {
            //保存搜索记录相关信息
            if (historyList.contains(searchTxt)) {
                historyList.remove(searchTxt);
            }
            historyList.add(searchTxt);
            //本地最多保留6条记录
            if (historyList.size() > 6) {
                historyList.remove(0);
            }
            // History is saved before the request is sent, so it is kept even if the search fails.
            PreferencesUtils.putString(this, PreferenceManager.PRODUCT_HISTORY_SEARCH, JSONUtil.toJSON(historyList));
            // locationList is rebuilt so the next getLableList, such as from cancle, shows the
            // updated history.
            locationList.clear();
            for (String history : historyList) {
                SearchLableBean searchLableBean = new SearchLableBean();
                searchLableBean.setDisplayName(history);
                locationList.add(searchLableBean);
            }
        }

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(ProductSearchActivity.this, R.string.checkNet);
                // Stops the pull-to-refresh spinner if this call came from onRefresh.
                srl_refresh.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                // Any response, even an error code or an unparsable body, swaps the tag area for
                // the results area.
                ll_box1.setVisibility(View.GONE);
                srl_refresh.setVisibility(View.VISIBLE);
                srl_refresh.setRefreshing(false);
                if (response != null) {
                    try {
                        BaseBean<HuoReShangPin> baseBean = JSONUtil.fromJson(response,
                                new TypeToken<BaseBean<HuoReShangPin>>() {
                                }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // A page-1 response replaces the results instead of adding to them.
                            hotGoodsList.clear();
                            hotGoodsList.addAll(baseBean.getData().getGoodsPageList());
                            mReMenShangPinAdapter.notifyDataSetChanged();
                            // Registering the listener again lets paging start over after
                            // onRefresh or loadMore had ended it.
                            mReMenShangPinAdapter.setOnLoadMoreListener(ProductSearchActivity.this, rv_commodity);
                        } else {
                            ToastUtils.show(ProductSearchActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_product_search;
    }

    @Override
    public void init() {
    }

    @OnClick(R.id.cancle)
    void cancle() {
        // If the tags are showing, no results are open and the screen closes. Otherwise it returns
        // to the tags and requests them again.
        if (ll_box1.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            getLableList();
            ll_box1.setVisibility(View.VISIBLE);
            srl_refresh.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_cancle)
    void setIv_Cancle() {
        // Setting empty text fires the text watcher, which hides this icon.
        mTxtSouuo.setText("");
    }

    @OnClick(R.id.iv_clear)
    void clearHistory() {
        ProgressDialog.getInstance().show(this);
        String url = "https://beta-api.shop.example/leapfrog-video/prod-api/goods-app-service/removed-goods-search-record.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        // Local history and the shown tags are wiped before the token check, so without a token
        // clearing is purely local and no request is sent.
        historyList.clear();
        locationList.clear();
        searchRecordList.clear();
        searchRecordAdapter.notifyDataSetChanged();
        // An empty string is what onCreate reads as no saved history.
        PreferencesUtils.putString(this, PreferenceManager.PRODUCT_HISTORY_SEARCH, "");
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        } else {
            // No request is sent on this path, so the dialog has to be dismissed here.
            ProgressDialog.getInstance().dismiss();
            return;
        }

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(ProductSearchActivity.this, R.string.checkNet);
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<Success> baseBean = JSONUtil.fromJson(response,
                                new TypeToken<BaseBean<HuoReShangPin>>() {
                                }.getType());
                        // Success only shows a toast, because the lists were already emptied
                        // before the request.
                        if (baseBean.getRet().equals("200")) {
                            ToastUtils.show(ProductSearchActivity.this, "已清除历史记录！");
                        } else {
                            ToastUtils.show(ProductSearchActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });

    }

    /**
     * 订阅方法,当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up/Home button closes the screen, and every item still reaches the superclass
        // handler.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads page 1 of the current keyword. loadMoreEnd(true) hides the load-more
        // footer until getData registers the listener again.
        page = 1;
        mReMenShangPinAdapter.loadMoreEnd(true);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request. After a search, the first load-more asks for
        // page 2, and a failed request does not roll the number back.
        page++;
        loadMore();
    }

    /**
     * 加载更多数据
     */
    private void loadMore() {
        ProgressDialog.getInstance().show(this);
        try {
            ProgressDialog.getInstance().show(this);
            String url = "https://beta-api.shop.example/leapfrog-video/prod-api/goods-app-service/search-goods-page-list.do" + "?page=" + page + "&limit=20";
            HashMap<String, String> paramsMap = new HashMap<>();
            // The last searched keyword is used, not the current box text. The token is added when
            // present, but history is not updated here.
            paramsMap.put("keyWord", searchTxt);
            if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
            }
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    mReMenShangPinAdapter.loadMoreComplete();
                    mReMenShangPinAdapter.loadMoreEnd();
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    if (response != null) {
                        try {
                        BaseBean<HuoReShangPin> baseBean = JSONUtil.fromJson(response,
                                new TypeToken<BaseBean<HuoReShangPin>>() {
                                }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // Past the server's last page, paging ends without adding items. For
                            // example, with intmaxPage 3, a request for page 4 ends it.
                            if (page > baseBean.getData().getIntmaxPage()) {
                                mReMenShangPinAdapter.loadMoreComplete();
                                mReMenShangPinAdapter.loadMoreEnd();
                            } else {
                                if (baseBean.getData().getGoodsPageList() != null) {
                                    hotGoodsList.addAll(baseBean.getData().getGoodsPageList());
                                    mReMenShangPinAdapter.notifyDataSetChanged();
                                    mReMenShangPinAdapter.loadMoreComplete();
                                    // An empty page also ends paging, after the footer's loading
                                    // state is cleared.
                                    if (baseBean.getData().getGoodsPageList().size() == 0) {
                                        mReMenShangPinAdapter.loadMoreEnd();
                                    }
                                }
                            }
                        } else {
                            // An error code shows the server's message and ends paging.
                            ToastUtils.show(ProductSearchActivity.this, baseBean.getMsg());
                            mReMenShangPinAdapter.loadMoreComplete();
                            mReMenShangPinAdapter.loadMoreEnd();
                        }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                            mReMenShangPinAdapter.loadMoreComplete();
                            mReMenShangPinAdapter.loadMoreEnd();
                        }
                    } else {
                        // A null body ends paging, just as a failure does.
                        mReMenShangPinAdapter.loadMoreComplete();
                        mReMenShangPinAdapter.loadMoreEnd();
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or sending the request land here, and they
            // show a generic error toast.
            ToastUtils.show(this, getResources().getString(R.string.isError));

        }
    }
}
