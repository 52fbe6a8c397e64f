/*
 * Runs the search screen. Before a search, a panel shows the stored history, guess labels, hot
 * activities and uploaders; after one, three result tabs are shown instead. init() wires the
 * adapters to the list fields, loads the history from preferences and starts the two panel
 * requests. search() is the single entry for every keyword source (the keyboard, a history label
 * or a guess label): it updates and saves the history, swaps the panel for the tabs and posts the
 * keyword as a sticky SEARCH_FOR event. setIv_clear() swaps back to the panel, and follow()
 * changes one uploader's follow state in place.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.CommoditySearchAdapter;
import com.jalvobex.yishuproject.adapter.HotActivityAdapter;
import com.jalvobex.yishuproject.adapter.HotSearchShangChuanZheAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.MatchSearchBean;
import com.jalvobex.yishuproject.bean.SearchLableBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.UserInfo;
import com.jalvobex.yishuproject.bean.UserInfoBean;
import com.jalvobex.yishuproject.fragment.HotSearchFragment.HuoDongFragment;
import com.jalvobex.yishuproject.fragment.HotSearchFragment.SouSuoShiPinFragment;
import com.jalvobex.yishuproject.fragment.HotSearchFragment.YongHuFragment;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.PreferenceManager;
import com.jalvobex.yishuproject.RegisterActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

/**
 * Search over activities, videos and users. Before a search it shows the local history, guesses,
 * hot activities and uploaders; a search posts the sticky SEARCH_FOR event that the three result
 * tabs (HuoDongFragment, SouSuoShiPinFragment, YongHuFragment) load from.
 */
public class HotSearchActivity extends BaseActivity {

    @BindView(R.id.txt_souuo)
    AppCompatEditText mTxtSouuo;
    @BindView(R.id.cancle)
    TextView mCancle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_box1)
    LinearLayout ll_box1;
    @BindView(R.id.shangchuangzhe_title)
    TextView mShangchuangzheTitle;
    @BindView(R.id.rv_shangchuangzhe)
    RecyclerView mRvShangchuangzhe;
    @BindView(R.id.shipin_line)
    ImageView mShipinLine;
    @BindView(R.id.shipin)
    LinearLayout mShipin;
    @BindView(R.id.sousuo_fenlei)
    LinearLayout mSousuoFenlei;
    @BindView(R.id.zonghe_line)
    ImageView mZongheLine;
    @BindView(R.id.zonghe)
    LinearLayout mZonghe;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.yonghu_line)
    ImageView mYonghuLine;
    @BindView(R.id.yonghu)
    LinearLayout mYonghu;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rv_lishisousuo)
    RecyclerView rv_lishisousuo;
    @BindView(R.id.rv_cainixiangsou)
    RecyclerView rv_cainixiangsou;
    @BindView(R.id.rv_remenhuodong)
    RecyclerView rv_remenhuodong;

    /**
     * Keywords, oldest first, saved as a JSON list of strings in preferences; historyLables is
     * rebuilt from it for display.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * This list and the three below are handed to their adapters once, so they are cleared and
     * refilled in place, never reassigned, or the adapters would keep showing the old objects.
     */
    private List<SearchLableBean> historyLables = new ArrayList<>();
    private List<SearchLableBean> guessLables = new ArrayList<>();
    private List<CompetitionBean> hotList = new ArrayList<>();
    private List<UserInfoBean> uploaderList = new ArrayList<>();
    private CommoditySearchAdapter historyAdapter;
    private CommoditySearchAdapter guessAdapter;
    private HotActivityAdapter hotActivityAdapter;
    private HotSearchShangChuanZheAdapter shangChuanZheAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_hot_search;
    }

    @Override
    public void init() {
        mTxtSouuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the box has text; when setIv_clear() empties the
                // box, this listener hides the icon.
                findViewById(R.id.iv_cancle).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mTxtSouuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = mTxtSouuo.getText().toString().trim();
                    // An empty or blank query only gets a toast; the keyboard is hidden either way
                    // and the action is consumed.
                    if (text.equals("")) {
                        ToastUtils.show(HotSearchActivity.this, "请输入搜索内容");
                    } else {
                        search(text);
                    }
                    hideSoftKeyboard(HotSearchActivity.this);
                    return true;
                }
                return false;
            }
        });

        historyAdapter = new CommoditySearchAdapter(R.layout.lable_huati, historyLables);
        // History and guesses use the same label layout in a 3-column grid, and a tap runs
        // search() with that label's text.
        rv_lishisousuo.setLayoutManager(new GridLayoutManager(this, 3));
        rv_lishisousuo.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                search(historyLables.get(position).getDisplayName());
            }
        });
        guessAdapter = new CommoditySearchAdapter(R.layout.lable_huati, guessLables);
        rv_cainixiangsou.setLayoutManager(new GridLayoutManager(this, 3));
        rv_cainixiangsou.setAdapter(guessAdapter);
        guessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                search(guessLables.get(position).getDisplayName());
            }
        });
        hotActivityAdapter = new HotActivityAdapter(R.layout.item_hot_activity, hotList, this);
        rv_remenhuodong.setLayoutManager(new GridLayoutManager(this, 2));
        rv_remenhuodong.setAdapter(hotActivityAdapter);
        hotActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(HotSearchActivity.this, SaiShiXiangQingActivity.class);
                // The detail screen gets the id, big image and title straight from the loaded
                // activity.
                intent.putExtra("competitionId", hotList.get(position).getId());
                intent.putExtra("bg_img", hotList.get(position).getImgBigUrl());
                intent.putExtra("title", hotList.get(position).getTitle());
                startActivity(intent);
            }
        });
        shangChuanZheAdapter = new HotSearchShangChuanZheAdapter(R.layout.item_hot_shangchuanzhe, uploaderList, this);
        mRvShangchuangzhe.setLayoutManager(new LinearLayoutManager(this));
        mRvShangchuangzhe.setAdapter(shangChuanZheAdapter);
        shangChuanZheAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(HotSearchActivity.this, TaDeGeRenZhuYeActivity.class);
                intent.putExtra("user_id", uploaderList.get(position).getId());
                startActivity(intent);
            }
        });

        // A tap on a child view of an uploader row follows or unfollows; guests are sent to the
        // registration screen instead, without waiting for a result.
        shangChuanZheAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(PreferencesUtils.getString(HotSearchActivity.this, "tokenId"))) {
                    Intent intent = new Intent();
                    intent.setClass(HotSearchActivity.this, RegisterActivity.class);
                    startActivity(intent);
                } else {
                    follow(uploaderList.get(position), position);
                }
            }
        });

        // The tab order (activities, videos, users) must match the indexes used by zonghe(),
        // shipin(), yonghu() and the underline listener.
        final Fragment[] tabs = {HuoDongFragment.newInstance(), SouSuoShiPinFragment.newInstance(), YongHuFragment.newInstance()};
        // A limit of 2 with three tabs keeps every tab alive from any page, so no tab is recreated
        // on a swipe.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // INVISIBLE rather than GONE keeps each underline's space; the starting page gets
                // no callback, so its underline comes from the layout.
                mZongheLine.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                mShipinLine.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
                mYonghuLine.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        String source = PreferencesUtils.getString(this, PreferenceManager.ACTIVITY_HISTORY_SEARCH, "");
        // clearHistory() saves an empty string, which is read back here as no history, leaving the
        // empty list in place.
        if (!TextUtils.isEmpty(source)) {
            historyList = JSONUtil.fromJson(source, new TypeToken<List<String>>() {
            }.getType());
        }
        showHistory();
        getHotActivities();
        getUploaders();
    }

    /** Keeps the keyword in the local history (newest last, at most 6) and shows the result tabs. */
    private void search(String text) {
        // Setting the box text keeps it in step when the keyword came from a label, and the cursor
        // moves to its end.
        mTxtSouuo.setText(text);
        mTxtSouuo.setSelection(text.length());
        // Removing before adding moves a repeated keyword to the newest end. Example: with
        // [a,b,c,d,e,f], searching c gives [a,b,d,e,f,c] and nothing is dropped; searching g next
        // gives seven entries, so a, the oldest at index 0, is removed.
        historyList.remove(text);
        historyList.add(text);
        if (historyList.size() > 6) {
            historyList.remove(0);
        }
        PreferencesUtils.putString(this, PreferenceManager.ACTIVITY_HISTORY_SEARCH, JSONUtil.toJSON(historyList));
        showHistory();
        ((View) ll_box1.getParent()).setVisibility(View.GONE);
        mSousuoFenlei.setVisibility(View.VISIBLE);
        mViewpager.setVisibility(View.VISIBLE);
        // Because the event is sticky, a tab that subscribes after this post still receives the
        // latest keyword; a new sticky event of this class replaces the previous one.
        EventBus.getDefault().postSticky(new MessageEvent(EventType.SEARCH_FOR, text));
    }

    /**
     * Rebuilds the labels in list order, so the newest keyword shows last in the grid.
     */
    private void showHistory() {
        historyLables.clear();
        for (String s : historyList) {
            SearchLableBean bean = new SearchLableBean();
            bean.setDisplayName(s);
            historyLables.add(bean);
        }
        historyAdapter.notifyDataSetChanged();
    }

    /** Hot activities: the competition search of HuoDongFragment with no keyword; their titles are the guesses. */
    private void getHotActivities() {
        String url = "https://beta-api.video-app.example/leapfrog-video/prod-api/search/v1.4.0/singleMatchSearchApi.do?page=1&rows=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        // An empty searchText asks for the unfiltered list, limited to the first 20 entries.
        paramsMap.put("searchText", "");
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(HotSearchActivity.this, R.string.checkNet);
            }

            @Override
            public void onResponse(String response) {
                BaseBean<MatchSearchBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<MatchSearchBean>>() {
                }.getType());
                // A null reply, a ret other than "200" or a null list leaves the panel unchanged
                // without a message; only network failures show a toast.
                if (baseBean != null && "200".equals(baseBean.getRet()) && baseBean.getData().getCompetitionList() != null) {
                    hotList.clear();
                    hotList.addAll(baseBean.getData().getCompetitionList());
                    hotActivityAdapter.notifyDataSetChanged();
                    guessLables.clear();
                    // The guess labels are the hot activity titles in the same order and are
                    // replaced together with hotList.
                    for (CompetitionBean c : hotList) {
                        SearchLableBean bean = new SearchLableBean();
                        bean.setDisplayName(c.getTitle());
                        guessLables.add(bean);
                    }
                    guessAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** Uploaders: the user search of YongHuFragment with no keyword. */
    private void getUploaders() {
        String url = "https://beta-api.example/leapfrog-video/prod-api/search/v1.4.0/singleCustomerSearchApi.do?page=1&rows=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("searchText", "");
        // token_id is added only when the user is logged in, so guests send only the empty search
        // text.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(HotSearchActivity.this, R.string.checkNet);
            }

            @Override
            public void onResponse(String response) {
                BaseBean<UserInfo> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<UserInfo>>() {
                }.getType());
                if (baseBean != null && "200".equals(baseBean.getRet()) && baseBean.getData().getUserInfoList() != null) {
                    uploaderList.clear();
                    uploaderList.addAll(baseBean.getData().getUserInfoList());
                    shangChuanZheAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** Follows an uploader not yet followed (follow -1), else unfollows, with the user results' calls. */
    private void follow(final UserInfoBean user, final int position) {
        // A follow value of -1 means not followed; any other value is treated as followed, so the
        // tap unfollows.
        final boolean fllow = user.getFollow() == -1;
        String url = "https://beta-api.example/leapfrog-video/prod-api/video/" + (fllow ? "fllowUser" : "unFllowUser");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        paramsMap.put("atUserInfoId", user.getId());
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(HotSearchActivity.this, R.string.checkNet);
            }

            @Override
            public void onResponse(String response) {
                Success success = JSONUtil.fromJson(response, Success.class);
                if (success != null && "200".equals(success.getRet())) {
                    // The new state is written only after the server confirms: a follow sets 1, an
                    // unfollow sets -1, and only that row is redrawn.
                    user.setFollow(fllow ? 1 : -1);
                    shangChuanZheAdapter.notifyItemChanged(position);
                } else if (success != null) {
                    // A reply other than "200" shows the server's message; a reply that does not
                    // parse is ignored without a message.
                    ToastUtils.show(HotSearchActivity.this, success.getMsg());
                }
            }
        });
    }

    void cancle() {
        finish();
    }

    /**
     * Tab title handlers; switching the page fires the underline listener set in init().
     */
    void zonghe() {
        mViewpager.setCurrentItem(0);
    }

    void shipin() {
        mViewpager.setCurrentItem(1);
    }

    void yonghu() {
        mViewpager.setCurrentItem(2);
    }

    /** Clears the local search history. */
    void clearHistory() {
        // Clears both the list in memory and the saved value, so the next init() also starts with
        // no history.
        historyList.clear();
        PreferencesUtils.putString(this, PreferenceManager.ACTIVITY_HISTORY_SEARCH, "");
        showHistory();
    }

    /** Empties the search box and goes back to the panel before the search. */
    void setIv_clear() {
        // Only text and visibility change here; the sticky SEARCH_FOR event stays posted, and the
        // tab fragments are left as they are.
        mTxtSouuo.setText("");
        ((View) ll_box1.getParent()).setVisibility(View.VISIBLE);
        mSousuoFenlei.setVisibility(View.GONE);
        mViewpager.setVisibility(View.GONE);
    }
}
