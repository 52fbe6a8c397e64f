/*
 * Lists the user's competitions in one status, with up to 20 rows in a single request. The list
 * adapter is rebuilt from each reply. getData runs on bind, on pull-to-refresh, and after the
 * login screen returns with a token. It turns the refresh indicator on, posts the token when one
 * is stored, and then acts on one of three outcomes: the list, a "202" reply, or an error message.
 * On "202" it clears the stored token and opens the login screen, and that screen's result leads
 * back to getData.
 */
package com.jalvobex.yishuproject.fragment.WoDeSaiShiFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.activity.WoDeSaiShiDetailActivity;
import com.jalvobex.yishuproject.adapter.JInXingJieShuAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.MyCompetitionListBean;
import com.jalvobex.yishuproject.bean.WoDeSaiShi;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The ongoing tab of my competitions: match/mylist with status "1" (any competition not ended),
 * the counterpart of YiJieShuFragment's "-1". A row opens the entry detail.
 */
public class JinXingZhongFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout mll_nodata;

    /**
     * Request code that onActivityResult matches to reload once the login screen has stored a
     * token.
     */
    private static final int REQUEST_TOKEN = 1066;

    @Override
    public View initView() {
        return View.inflate(mContext, R.layout.fragment_jinxingzhong, null);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        ButterKnife.bind(this, rootView);
        mSrlRefresh.setOnRefreshListener(this);
        // No adapter is set here; shouData creates a new one for each reply.
        mRvRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        getData();
    }

    @Override
    public void getData() {
        // Turned on in code so that loads started on bind or after login also show the spinner;
        // the callbacks turn it off.
        mSrlRefresh.setRefreshing(true);
        HashMap<String, String> paramsMap = new HashMap<>();
        // A guest still sends the request, only without token_id.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }
        paramsMap.put("status", "1");
        OkhttpUtil.okHttpPost("https://beta-api.example/leapfrog-video/prod-api/match/mylist?page=1&rows=20", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                    // A failed request shows the empty view, not a message.
                    mll_nodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response) {
                // Only a non-null reply is parsed.
                if (mSrlRefresh == null || response == null) {
                    return;
                }
                mSrlRefresh.setRefreshing(false);
                BaseBean<WoDeSaiShi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WoDeSaiShi>>() {}.getType());
                if (baseBean.getRet().equals("200")) {
                    shouData(baseBean.getData().getMyCompetitionList());
                } else if (baseBean.getRet().equals("202")) {
                    // A "202" reply clears the stored token, shows the server's message and opens
                    // the login screen for a result.
                    PreferencesUtils.putString(getContext(), "tokenId", null);
                    ToastUtils.show(getContext(), baseBean.getMsg());
                    startActivityForResult(new Intent(getContext(), RegisterActivity.class), REQUEST_TOKEN);
                } else {
                    ToastUtils.show(getContext(), baseBean.getMsg());
                    // Other ret values show the server's message and the empty view, and leave
                    // whatever adapter was set before.
                    mll_nodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each call sets a new adapter over the reply's list, and the click listener reads from that
     * same list. An empty list shows mll_nodata.
     */
    private void shouData(final List<MyCompetitionListBean> data) {
        mll_nodata.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        JInXingJieShuAdapter adapter = new JInXingJieShuAdapter(R.layout.item_wodesaishi, data);
        mRvRecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), WoDeSaiShiDetailActivity.class);
                // The detail screen gets the three ids of the tapped row, so it can find that
                // exact entry.
                intent.putExtra("competitionId", data.get(position).getCompetitionId());
                intent.putExtra("signupBodyId", data.get(position).getSignupBodyId());
                intent.putExtra("babyInfoId", data.get(position).getBabyInfoId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the login request, and only once a token has been stored; a cancelled
        // login leaves the list as it was.
        if (requestCode == REQUEST_TOKEN && !TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            getData();
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
