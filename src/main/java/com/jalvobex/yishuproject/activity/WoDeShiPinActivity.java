/*
 * Lists the user's own videos in a two-column grid, 20 per page, filtered by the selected tab's
 * review status. Selecting a tab sets status and reloads from page 1. load() remembers the status
 * it asked for and ignores answers that arrive after the tab changed; on success it clears or
 * appends to videos as pages arrive. menu() toggles a choosing mode in which taps flip each
 * video's selected flag instead of opening the player. shanchu() then sends one delete per chosen
 * video and, once every request has answered, leaves choosing mode and reloads.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.WoDeshipinAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.BaseUrl;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.VideoList;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.bean.VideoTagAppVO;
import com.jalvobex.yishuproject.utils.VideoType;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * My videos by review status (tabs: all, passed, in review, failed), 20 a page. A tap plays them
 * in VideoDetailsActivity; a row shows its labels or why its review failed; the menu switches to
 * choosing videos to delete.
 */
public class WoDeShiPinActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The status each tab asks for; "" is every video.
     */
    private static final String[] STATUS = {"", "1", "0", "-1"};

    ImageView mMenu;
    TextView mShanchu;
    Toolbar mToolbar;
    RecyclerView mRvRecycleview;
    SwipeRefreshLayout mSrlRefresh;
    LinearLayout mLlNodata;
    LinearLayout ll_labels;
    TextView tv_labels;
    ImageView iv_close;
    TabLayout tabLayout;

    /**
     * Shared with the adapter by reference; each item also carries the selected flag used in
     * choosing mode.
     */
    private final ArrayList<VideoListBean> videos = new ArrayList<>();
    private WoDeshipinAdapter mAdapter;
    /**
     * Starts as "" to match the first tab, which TabLayout selects when it is added, before the
     * listener exists; init() therefore loads for it itself.
     */
    private String status = "";
    /**
     * The last page that arrived for the current status; only a "200" answer changes it.
     */
    private int page = 1;
    /**
     * True while the delete choice is shown; it decides whether a tap on a row selects it or opens
     * the player.
     */
    private boolean choosing;

    @Override
    public int setLayout() {
        return R.layout.activity_wo_de_shi_pin;
    }

    @Override
    public void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Titles line up by index with STATUS; the listener reads STATUS[tab.getPosition()], so
        // both arrays must keep the same order and length.
        for (String title : new String[]{"全部", "审核通过", "审核中", "审核失败"}) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                status = STATUS[tab.getPosition()];
                // Tapping the current tab again does nothing, since only onTabSelected reloads.
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mSrlRefresh.setOnRefreshListener(this);
        mAdapter = new WoDeshipinAdapter(R.layout.item_wodeshipin, videos);
        mRvRecycleview.setLayoutManager(new GridLayoutManager(this, 2));
        mRvRecycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In choosing mode a tap only flips the selection and never opens the player.
            if (choosing) {
                choose(position);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoList", videos);
            bundle.putInt("position", position);
            // The current filter travels with the list, so the receiver gets the status these
            // videos were loaded under.
            bundle.putString("status", status);
            bundle.putSerializable("videoType", VideoType.WODESHIPIN);
            startActivity(new Intent(this, VideoDetailsActivity.class).putExtra("bundleData", bundle));
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoListBean video = videos.get(position);
            // A checkbox tap selects, the label strip shows labels, and any other child id falls
            // into the review-note branch.
            if (view.getId() == R.id.checkbox) {
                choose(position);
            } else if (view.getId() == R.id.ll_labels) {
                StringBuilder labels = new StringBuilder();
                for (VideoTagAppVO tag : video.getVideoTagList()) {
                    // For example, tags "dance" and "piano" give "#dance #piano ", and trim()
                    // removes the trailing space.
                    labels.append('#').append(tag.getVideoTagLabel()).append(' ');
                }
                showNote(labels.toString().trim());
            } else {
                // An empty explanation falls back to a fixed review-failed text.
                showNote(TextUtils.isEmpty(video.getExamineExplain()) ? "审核未通过" : video.getExamineExplain());
            }
        });
        onRefresh();
    }

    private void choose(int position) {
        // Flips the flag in place, so only that row needs redrawing.
        videos.get(position).setSeleted(!videos.get(position).getSeleted());
        mAdapter.notifyItemChanged(position);
    }

    private void showNote(String text) {
        tv_labels.setText(text);
        ll_labels.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    private void load(final int wanted) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        // The all tab's "" is sent as null instead of as an empty value.
        paramsMap.put("status", TextUtils.isEmpty(status) ? null : status);
        // Copied now because status can change before the answer arrives.
        final String asked = status;
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "video/my/videolist?page=" + wanted + "&rows=20", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                mSrlRefresh.setRefreshing(false);
                mAdapter.loadMoreComplete();
                ToastUtils.show(WoDeShiPinActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                mSrlRefresh.setRefreshing(false);
                // An answer for a tab that is no longer chosen is dropped.
                if (!asked.equals(status)) {
                    return;
                }
                try {
                    BaseBean<VideoList> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoList>>() {
                    }.getType());
                    if (baseBean.getRet().equals("200")) {
                        // page moves only on success, so a failed load-more asks for the same page
                        // next time.
                        page = wanted;
                        if (wanted == 1) {
                            videos.clear();
                            // Set again after each first page, since the end of a list turns
                            // loading more off.
                            mAdapter.setOnLoadMoreListener(() -> load(page + 1), mRvRecycleview);
                        }
                        videos.addAll(baseBean.getData().getVideoList());
                        mAdapter.notifyDataSetChanged();
                        // For example, with 4 pages in total, the arrival of page 4 ends loading
                        // more, while page 3 lets it fire once more.
                        if (page >= baseBean.getData().getIntmaxPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        mLlNodata.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (baseBean.getRet().equals("202")) {
                        // Ret "202" clears the stored token before opening the login screen.
                        PreferencesUtils.putString(WoDeShiPinActivity.this, "tokenId", null);
                        ToastUtils.show(WoDeShiPinActivity.this, baseBean.getMsg());
                        startActivity(new Intent(WoDeShiPinActivity.this, RegisterActivity.class));
                    } else {
                        mAdapter.loadMoreComplete();
                        ToastUtils.show(WoDeShiPinActivity.this, baseBean.getMsg());
                    }
                } catch (Exception e) {
                    // Unlike the plain failure path, an unreadable answer also updates the empty
                    // view and shows the error text.
                    Log.d("error", e.toString());
                    mAdapter.loadMoreComplete();
                    mLlNodata.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
                    ToastUtils.show(WoDeShiPinActivity.this, getResources().getString(R.string.isError));
                }
            }
        });
    }

    /**
     * Switches choosing videos to delete on or off; choices start empty each time.
     */
    void menu() {
        choosing = !choosing;
        mAdapter.init();
        mAdapter.changetShowDelImage(choosing);
        mShanchu.setVisibility(choosing ? View.VISIBLE : View.GONE);
    }

    /**
     * Deletes the chosen videos, one request each, and reloads when all have answered.
     */
    void shanchu() {
        final ArrayList<String> ids = new ArrayList<>();
        // Only videos from the pages loaded so far can be chosen, so only those are collected.
        for (VideoListBean video : videos) {
            if (video.getSeleted()) {
                ids.add(video.getId());
            }
        }
        // With nothing chosen no request goes out and choosing mode stays on.
        if (ids.isEmpty()) {
            ToastUtils.show(this, "请选择要删除的视频");
            return;
        }
        // One-element arrays let every callback share a countdown and the last error; the count
        // reaches zero only after each request has answered, whether it failed or not.
        final int[] left = {ids.size()};
        final String[] failed = {null};
        for (String id : ids) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
            paramsMap.put("id", id);
            OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "babyinfo/babyAttachment/deletevideoorimage", paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    done(getResources().getString(R.string.isError));
                }

                @Override
                public void onResponse(String response) {
                    Success success = JSONUtil.fromJson(response, Success.class);
                    done(success.getRet().equals("200") ? "删除成功" : success.getMsg());
                }

                private void done(String message) {
                    // Any message other than the success text is kept as the error to show, and a
                    // later failure overwrites an earlier one.
                    if (!"删除成功".equals(message)) {
                        failed[0] = message;
                    }
                    // For example, with 3 ids the third answer takes left from 1 to 0, and it
                    // alone shows a toast and reloads.
                    if (--left[0] == 0) {
                        // A single failure is enough to show an error instead of the success text.
                        ToastUtils.show(WoDeShiPinActivity.this, failed[0] != null ? failed[0] : message);
                        // Flips choosing mode via menu(), then reloads page 1 under the current
                        // status.
                        menu();
                        onRefresh();
                    }
                }
            });
        }
    }

    void clickClose() {
        // Hides the shared overlay used for both labels and review notes.
        ll_labels.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar back finishes the screen; other items go to the base handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
