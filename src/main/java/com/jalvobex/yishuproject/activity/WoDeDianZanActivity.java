/*
 * Lists the videos the user has liked in a two-column grid, 20 per page. The list reloads from
 * page 1 on every resume and every pull. load(n) posts with the stored token; on ret "200" it
 * stores n in page, clears the list when n is 1, and appends the new videos. It then tells the
 * adapter whether more pages remain, and that decides whether the adapter's load-more hook calls
 * load(page + 1) again. Ret "202" clears the token and opens RegisterActivity; other answers show
 * the server's message.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.WoDeDianZanAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.BaseUrl;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.VideoList;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.utils.VideoType;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * The videos I liked, 20 a page in two columns; a tap plays them in VideoDetailsActivity.
 */
public class WoDeDianZanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared with the adapter by reference and only changed in place, so notifyDataSetChanged() is
     * enough to redraw it.
     */
    private final ArrayList<VideoListBean> videos = new ArrayList<>();
    private WoDeDianZanAdapter mAdapter;
    private SwipeRefreshLayout mSrlRefresh;
    private RecyclerView mRvRecycleview;
    private LinearLayout mLlNodata;
    /**
     * The last page that arrived successfully, not the one being requested; it moves only on a
     * "200" answer.
     */
    private int page = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_wo_de_dian_zan;
    }

    @Override
    public void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The navigation arrow finishes directly; this screen has no options-menu handling.
        toolbar.setNavigationOnClickListener(v -> finish());
        mSrlRefresh = findViewById(R.id.srl_refresh);
        mRvRecycleview = findViewById(R.id.rv_recycleview);
        mLlNodata = findViewById(R.id.ll_nodata);
        mSrlRefresh.setOnRefreshListener(this);
        mAdapter = new WoDeDianZanAdapter(R.layout.item_wodedianzan, videos);
        mRvRecycleview.setLayoutManager(new GridLayoutManager(this, 2));
        mRvRecycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The whole list goes into the bundle with the tapped position, so the player receives
            // every loaded video, not just the one tapped.
            bundle.putSerializable("videoList", videos);
            bundle.putInt("position", position);
            bundle.putSerializable("videoType", VideoType.WODEDIANZAN);
            startActivity(new Intent(this, VideoDetailsActivity.class).putExtra("bundleData", bundle));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume covers the first showing too, which is why init() does not
        // load; it also starts again from page 1 after returning from the player.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    /**
     * wanted is the page being asked for; the callback compares it with 1 to choose between
     * replacing and appending.
     */
    private void load(final int wanted) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "video/mythumbsup/videolist?page=" + wanted + "&rows=20", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both spinners stop on failure so a later pull or scroll can try again; page
                // keeps its old value.
                mSrlRefresh.setRefreshing(false);
                mAdapter.loadMoreComplete();
                ToastUtils.show(WoDeDianZanActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                mSrlRefresh.setRefreshing(false);
                try {
                    BaseBean<VideoList> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoList>>() {
                    }.getType());
                    if (baseBean.getRet().equals("200")) {
                        // page advances only here, so after a failed request the next load-more
                        // asks for the same page again.
                        page = wanted;
                        if (wanted == 1) {
                            videos.clear();
                            // Set again after each first page, since the end of a list turns
                            // loading more off.
                            mAdapter.setOnLoadMoreListener(() -> load(page + 1), mRvRecycleview);
                        }
                        videos.addAll(baseBean.getData().getVideoList());
                        mAdapter.notifyDataSetChanged();
                        // For example, with 3 pages in total, the arrival of page 3 ends loading
                        // more, while page 2 lets it fire once more for page 3.
                        if (page >= baseBean.getData().getIntmaxPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        mLlNodata.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (baseBean.getRet().equals("202")) {
                        // Ret "202" is handled as a lost login: the stored token is cleared before
                        // the login screen opens.
                        PreferencesUtils.putString(WoDeDianZanActivity.this, "tokenId", null);
                        ToastUtils.show(WoDeDianZanActivity.this, baseBean.getMsg());
                        startActivity(new Intent(WoDeDianZanActivity.this, RegisterActivity.class));
                    } else {
                        mAdapter.loadMoreComplete();
                        ToastUtils.show(WoDeDianZanActivity.this, baseBean.getMsg());
                    }
                } catch (Exception e) {
                    Log.d("error", e.toString());
                }
            }
        });
    }
}
