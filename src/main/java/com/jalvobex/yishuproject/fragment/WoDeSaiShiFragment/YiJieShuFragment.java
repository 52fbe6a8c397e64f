/*
 * Shows a paged list of competitions fetched by POST from a remote list endpoint, with the stored
 * token attached when there is one, in a RecyclerView with pull-to-refresh and load-more. getData
 * loads the first page and rebuilds the adapter through shouData. loadMore and LoadMoreData append
 * later pages to that adapter. The fields page, mJieShuAdapter and the bound views are shared by
 * these callbacks. A "202" reply clears the token and opens the login screen, and onActivityResult
 * reloads once a token exists.
 */
package com.jalvobex.yishuproject.fragment.WoDeSaiShiFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.jalvobex.yishuproject.adapter.JieShuAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.MyCompetitionListBean;
import com.jalvobex.yishuproject.bean.WoDeSaiShi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class YiJieShuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout mll_nodata;
    Unbinder unbinder;
    private JieShuAdapter mJieShuAdapter;
    /**
     * Replaced by each successful first-page response, then handed to shouData; later pages are
     * not added here by this class.
     */
    private List<MyCompetitionListBean> myCompetitionList = new ArrayList<>();
    /**
     * Page number last requested by loadMore, reset to 1 by onRefresh and onActivityResult.
     * getData's URL always asks for page 1 whatever this holds, so after a reset the next loadMore
     * asks for page 2.
     */
    private int page = 1;
    /**
     * Request code for the login screen. onActivityResult reloads the list when it returns with a
     * token stored, whatever its result code.
     */
    private static final int REQUEST_TOKEN = 1066;

    public static YiJieShuFragment newInstance() {
        return new YiJieShuFragment();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Binding must come first: setOnRefreshListener and getData use the bound views. The
        // Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, rootView);
        mSrlRefresh.setOnRefreshListener(this);
        getData();
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_jinxingzhong, null);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void getData() {
        // The spinner is turned off in onFailure, and in onResponse before parsing.
        mSrlRefresh.setRefreshing(true);
        String url = "https://beta-api.example/leapfrog-video/prod-api/match/mylist?page=1&rows=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        // token_id is sent only when a non-empty token is stored; otherwise the request goes
        // without it.
        if(!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))){
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }
        paramsMap.put("status", "-1");
        OkhttpUtil.okHttpPost(url, paramsMap,
                new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        try {
                            // The null checks cover a reply arriving after onDestroyView, when
                            // unbind has set these fields to null.
                            if(mSrlRefresh != null){
                                mSrlRefresh.setRefreshing(false);
                            }
                            if(mll_nodata != null){
                                mll_nodata.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(getContext(), e.toString());
                        }catch (Exception d){
                            if(mSrlRefresh != null){
                                mSrlRefresh.setRefreshing(false);
                            }
                            if(mll_nodata != null){
                                mll_nodata.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(getContext(), e.toString());
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if(response != null){
                            try {
                                if(mSrlRefresh != null){
                                    mSrlRefresh.setRefreshing(false);
                                }
                                // ret is compared as a string. "200" shows the list, "202" means
                                // the token was rejected, and any other value shows msg and the
                                // no-data layout. A parse error or a missing field throws into the
                                // catch below, which logs and toasts it.
                                BaseBean<WoDeSaiShi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WoDeSaiShi>>() {}.getType());
                                if(baseBean.getRet().equals("200") ){
                                    myCompetitionList = baseBean.getData().getMyCompetitionList();
                                    // Both branches rebuild the adapter, so an empty reply also
                                    // clears rows left from an earlier load; only the no-data
                                    // layout's visibility differs.
                                    if (myCompetitionList.size() != 0) {
                                        shouData(myCompetitionList);
                                        mll_nodata.setVisibility(View.GONE);
                                    } else {
                                        shouData(myCompetitionList);
                                        mll_nodata.setVisibility(View.VISIBLE);
                                    }
                                }else if(baseBean.getRet().equals("202")) {
                                    // Token no longer valid: clear it and ask the user to log in again
                                    PreferencesUtils.putString(getContext(), "tokenId",null);
                                    ToastUtils.show(getContext(), baseBean.getMsg());
                                    // The result lands in onActivityResult, which calls getData
                                    // again only if a token is stored by then.
                                    startActivityForResult(new Intent(getContext(), RegisterActivity.class),REQUEST_TOKEN);
                                }else{
                                    ToastUtils.show(getContext(), baseBean.getMsg());
                                    mll_nodata.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                Log.d("error", e.toString());
                                ToastUtils.show(getContext(), e.toString());
                            }
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; the stored token decides. Backing out of the login screen
        // without logging in leaves the list as it is.
        if(requestCode == REQUEST_TOKEN && !TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))){
            page = 1;
            getData();
        }
    }

    /**
     * Each call builds a new adapter and layout manager and registers this fragment for load-more.
     * The click handler looks rows up by position in the list passed in here.
     */
    private void shouData(final List<MyCompetitionListBean> data) {
        try {
            mJieShuAdapter = new JieShuAdapter(R.layout.item_wodesaishi, data);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            mRvRecycleview.setLayoutManager(manager);
            mRvRecycleview.setAdapter(mJieShuAdapter);
            mJieShuAdapter.setOnLoadMoreListener(this, mRvRecycleview);
            mJieShuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), WoDeSaiShiDetailActivity.class);
                    intent.putExtra("competitionId", data.get(position).getCompetitionId());
                    // "end" is sent as the string "true", not a boolean extra.
                    intent.putExtra("end","true");
                    intent.putExtra("signupBodyId",data.get(position).getSignupBodyId());
                    intent.putExtra("babyInfoId",data.get(position).getBabyInfoId());
                    startActivity(intent);
                }
            });
        }catch (Exception e){
            ToastUtils.show(getContext(),e.toString());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the view fields to null; calling it a second time on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    private void loadMore() {
        // Incremented before the request, so the first load-more after a reset asks for page 2. A
        // failed request still leaves page advanced.
        page++;
        try {
            String url = "https://beta-api.example/leapfrog-video/prod-api/match/mylist?page=" + page + "&rows=20";
            HashMap<String, String> paramsMap = new HashMap<>();
            if(!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))){
                paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
            }
            paramsMap.put("status", "-1");
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                   @Override
                   public void onFailure(Call call, Exception e) {
                       // Any failure marks loading complete and at its end, so the adapter stops
                       // asking for more.
                       mJieShuAdapter.loadMoreComplete();
                       mJieShuAdapter.loadMoreEnd();
                   }

                   @Override
                   public void onResponse(String response) {
                       if (response != null) {
                           try {
                           BaseBean<WoDeSaiShi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WoDeSaiShi>>() {}.getType());
                           if (baseBean.getRet().equals("200")) {
                               // Example: with intmaxPage 3, the request for page 4 gets here and
                               // ends the list without adding rows.
                               if (page > baseBean.getData().getIntmaxPage()) {
                                   mJieShuAdapter.loadMoreComplete();
                                   mJieShuAdapter.loadMoreEnd();
                               } else {
                                   if (baseBean.getData().getMyCompetitionList().size() != 0) {
                                       List<MyCompetitionListBean> userSaleInfo = baseBean.getData().getMyCompetitionList();
                                       LoadMoreData(userSaleInfo);
                                   } else if(baseBean.getData().getMyCompetitionList().size() == 0){
                                       mJieShuAdapter.loadMoreComplete();
                                       mJieShuAdapter.loadMoreEnd();
                                   }
                               }
                           } else {
                               mJieShuAdapter.loadMoreComplete();
                               mJieShuAdapter.loadMoreEnd();
                           }
                           } catch (Exception e) {
                               mJieShuAdapter.loadMoreComplete();
                               mJieShuAdapter.loadMoreEnd();
                           }
                       }
                   }
            });
        }catch (Exception e){
            ToastUtils.show(getContext(),e.toString());
        }
    }

    private void LoadMoreData(List<MyCompetitionListBean> data) {
        // An empty list returns without calling loadMoreComplete. loadMore only calls this with a
        // non-empty list.
        if(data.size() == 0){
            return;
        }else{
            // Appends to the adapter built by the last getData, then marks this page done so the
            // next scroll to the bottom can request another page.
            mJieShuAdapter.addData(data);
            mJieShuAdapter.loadMoreComplete();
        }
    }
}
