/*
 * Lists the comments on one goods item in a pull-to-refresh list. newInstance stores the goods id,
 * onBindView ties the adapter to a shared list and starts the first load, and each refresh posts
 * the same request again. A ret of 200 replaces the list's contents in place and toggles the empty
 * view; any other ret shows the server's msg and leaves the list as it was.
 */
package com.jalvobex.yishuproject.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.GoodsCommentAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.GoodsCommentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The goods' comments (argument goodsId), newest first; pull to reload.
 */
public class CommentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These views must be set before onBindView runs, since it uses them at once.
     */
    RecyclerView mRvRecycleview;
    SwipeRefreshLayout mSrlRefresh;
    ImageView mNodata;
    LinearLayout mLlNodata;

    /**
     * The adapter holds this same list object, so every update changes it in place; assigning a
     * new list would not reach the adapter.
     */
    private final List<GoodsCommentBean> comments = new ArrayList<>();
    private GoodsCommentAdapter adapter;

    /**
     * The id goes into the arguments Bundle, which getData reads with no null check, so the
     * fragment must be created through this method.
     */
    public static CommentFragment newInstance(String goodsId) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        return View.inflate(mContext, R.layout.fragment_comment, null);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Created before getData is called, so the response callback finds a non-null adapter.
        adapter = new GoodsCommentAdapter(R.layout.item_goods_comment, comments);
        mRvRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        mRvRecycleview.setAdapter(adapter);
        mSrlRefresh.setOnRefreshListener(this);
        getData();
    }

    /**
     * Reloads the whole list; both callbacks stop the spinner.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void getData() {
        String url = "https://beta-api.example/leapfrog-video/prod-api/goodscomment/list";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", getArguments().getString("goodsId"));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                mSrlRefresh.setRefreshing(false);
                ToastUtils.show(mContext, R.string.checkNet);
            }

            @Override
            public void onResponse(String response) {
                mSrlRefresh.setRefreshing(false);
                try {
                    BaseBean<List<GoodsCommentBean>> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<List<GoodsCommentBean>>>() {
                    }.getType());
                    // Any ret other than "200" shows msg and keeps the current comments; a null
                    // ret throws and ends up in the catch.
                    if (!baseBean.getRet().equals("200")) {
                        ToastUtils.show(mContext, baseBean.getMsg());
                        return;
                    }
                    // The clear comes before addAll: if getData() is null, addAll throws after the
                    // clear, so the catch redraws an empty list with the no-data view and the
                    // error toast.
                    comments.clear();
                    comments.addAll(baseBean.getData());
                    adapter.notifyDataSetChanged();
                    mLlNodata.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    Log.d("error", e.toString());
                    adapter.notifyDataSetChanged();
                    mLlNodata.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                    ToastUtils.show(mContext, R.string.isError);
                }
            }
        });
    }
}
