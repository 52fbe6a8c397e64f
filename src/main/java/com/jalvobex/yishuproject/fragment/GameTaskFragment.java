/*
 * Shows a paged list of GameTaskBean rows in a RecyclerView and opens an item's game page in a
 * HybridAD web container when its go-to-game button is tapped. The fragment is built by
 * newInstance, which stores the user; onBindView reads the user back, binds the views and wires
 * the adapter; initData then does the first load. getData reloads page 1 and replaces the rows,
 * while loadMore fetches the next page of 20 and appends it. The two loaders share
 * gameTaskBeanList and the page counter, and only these two loaders change them.
 */
package com.jalvobex.yishuproject.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.hybrid.HybridAD;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.GameTaskAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.GameTaskBean;
import com.jalvobex.yishuproject.bean.GameTaskListBean;
import com.jalvobex.yishuproject.bean.UserInfoBean;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class GameTaskFragment extends BaseFragment implements HybridADListener {
    @BindView(R.id.rv_recyclerview)
    RecyclerView rv_recyclerview;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    Unbinder unbinder;

    /**
     * Built once in initAdapter over gameTaskBeanList; every load changes that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    private GameTaskAdapter gameTaskAdapter;
    /**
     * Never reassigned: getData clears and refills it, loadMore appends to it, and click positions
     * index into it.
     */
    private List<GameTaskBean> gameTaskBeanList=new ArrayList<>();
    /**
     * May be null if no user was passed; the click handler then opens the game URL without extra
     * query parameters.
     */
    private UserInfoBean userInfoBean;
    /**
     * False until initData runs, so onResume fetches only after the first load has been started;
     * after that, each resume reloads page 1.
     */
    private boolean isLoad;
    /**
     * 1-based number of the last page requested; getData resets it to 1 and loadMore moves it
     * forward before each request.
     */
    private int page=1;

    /**
     * Fragments must be created here, because onBindView reads getArguments() without a null check
     * and casts the "userInfo" entry back to UserInfoBean.
     */
    public static GameTaskFragment newInstance(UserInfoBean userInfoBean) {
        GameTaskFragment fragment = new GameTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", userInfoBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        userInfoBean = (UserInfoBean)getArguments().getSerializable("userInfo");
        // Binding must come before initAdapter, which uses rv_recyclerview and srl_refresh;
        // without it both are still null.
        unbinder = ButterKnife.bind(this, rootView);
        initAdapter();
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_game_task, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Set before getData so that later onResume calls also reload the list.
        isLoad=true;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoad){
            getData();
        }
    }

    private void initAdapter(){
        // The adapter gets the same list instance that getData and loadMore later change.
        gameTaskAdapter = new GameTaskAdapter(R.layout.item_game_task, gameTaskBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_recyclerview.setLayoutManager(manager);
        rv_recyclerview.setAdapter(gameTaskAdapter);
        gameTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes gameTaskBeanList directly, so it must match the rows the
                // adapter is showing.
                if (view.getId() == R.id.tv_goto_game) {
                    //跳转到小游戏
                    GameTaskBean item = gameTaskBeanList.get(position);
                    String url = item.getPlayGameUrl();
                    // Each parameter is appended to the query and its value is URL encoded.
                    // For example, player 7 and a task of game 3 give
                    // url?playerId=7&gameInfoId=3.
                    if (userInfoBean != null) {
                        // Each parameter is appended only when its value is non-empty, so a
                        // missing nickname or avatar just drops that key.
                        Uri.Builder builder = Uri.parse(url).buildUpon();
                        if (!TextUtils.isEmpty(userInfoBean.getId()))
                            builder.appendQueryParameter("playerId", userInfoBean.getId());
                        if (!TextUtils.isEmpty(item.getGameInfoId()))
                            builder.appendQueryParameter("gameInfoId", item.getGameInfoId());
                        if (!TextUtils.isEmpty(userInfoBean.getNickName()))
                            builder.appendQueryParameter("nickname", userInfoBean.getNickName());
                        if (!TextUtils.isEmpty(userInfoBean.getUserHeadPortrait()))
                            builder.appendQueryParameter("userAvatar", userInfoBean.getUserHeadPortrait());
                        url = builder.build().toString();
                    }
                    // A new container is made on each tap, with this fragment as its listener for
                    // the HybridADListener callbacks below.
                    HybridAD hybridAD = new HybridAD(getContext(), new HybridADSetting(), GameTaskFragment.this);
                    hybridAD.loadUrl(url); // 容器加载目标地址的网页
                }
            }
        });
        //设置 是否可以下拉刷新
        srl_refresh.setEnableLoadMore(true);
        // A pull-down calls getData (page 1, rows replaced); a pull-up calls loadMore (next page,
        // rows appended).
        srl_refresh.setEnableRefresh(true);
        srl_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    public void getData() {
        // Any refresh restarts paging, so after a refresh the next load-more asks for page 2.
        page=1;
        //显示正在加载进度
        ProgressDialog.getInstance().show(getContext());
        String url = "https://api.example/app-video/prod-api/game-center-provider/fetchGameIntegralTaskPageList.do?limit=20&page="+page;
        HashMap<String,String> paramsMap=new HashMap<>();
        // The token is sent only when one is stored; otherwise the POST body is empty.
        String token_id=PreferencesUtils.getString(getContext(),"tokenId");
        if(!TextUtils.isEmpty(token_id)){
            paramsMap.put("token_id",token_id);
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                srl_refresh.finishRefresh();
                ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                // The refresh spinner and the progress dialog are both ended before parsing, so a
                // parse error cannot leave them showing.
                srl_refresh.finishRefresh();
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<GameTaskListBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<GameTaskListBean>>() {}.getType());
                        // The rows are replaced only on ret "200" with non-null data and list; any
                        // other case keeps the current rows.
                        if (baseBean.getRet().equals("200")) {
                            if (baseBean.getData() != null) {
                                if (baseBean.getData().getGameIntegralTaskRuleAppVOList()!=null){
                                    // Clearing before addAll makes a refresh replace the rows
                                    // rather than duplicate them.
                                    gameTaskBeanList.clear();
                                    gameTaskBeanList.addAll(baseBean.getData().getGameIntegralTaskRuleAppVOList());
                                    gameTaskAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                    }catch (Exception e){
                        // Parse failures, including a null result, are only logged; the list is
                        // left as it was.
                        Log.d("error",e.toString());
                    }
                }
            }
        });
    }

    private void loadMore(){
        try{
            // Incremented before the request, so the URL already carries the new page; for example
            // page 1 becomes 2 and the request ends in page=2.
            page++;
            ProgressDialog.getInstance().show(getContext());
            String url = "https://api.example/app-video/prod-api/game-center-provider/fetchGameIntegralTaskPageList.do?limit=20&page="+page;
            HashMap<String,String> paramsMap=new HashMap<>();
            // This request sends an empty parameter map, unlike getData, which adds token_id when
            // one is stored.
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // Undoes the increment so the next load-more asks for the same page again; for
                    // example 2 goes back to 1.
                    page--;
                    ProgressDialog.getInstance().dismiss();
                    srl_refresh.finishLoadMore();
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    srl_refresh.finishLoadMore();
                    if (response != null) {
                        try {
                        BaseBean<GameTaskListBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<GameTaskListBean>>() {}.getType());
                        if (baseBean.getRet().equals("200")) {
                            if (baseBean.getData() != null) {
                                if (baseBean.getData().getGameIntegralTaskRuleAppVOList()!=null){
                                    // An empty page shows a toast and leaves page at its new value
                                    // and the rows unchanged.
                                    if (baseBean.getData().getGameIntegralTaskRuleAppVOList().size()==0){
                                        ToastUtils.show(getContext(), "没有更多数据了！");
                                    }else {
                                        List<GameTaskBean> gameTaskBeans = baseBean.getData().getGameIntegralTaskRuleAppVOList();
                                        // Appended after the rows already shown, so earlier pages
                                        // stay in place.
                                        gameTaskBeanList.addAll(gameTaskBeans);
                                        gameTaskAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                        }catch (Exception e){
                            Log.d("error",e.toString());
                        }
                    }
                }
            });
        }catch (Exception e){
            // Only exceptions thrown while building or sending the request reach here; callback
            // errors are handled inside the callback.
            srl_refresh.finishLoadMore();
            ToastUtils.show(getContext(),e.toString());
        }
    }

    /**
     * onPageShow, onLoadFinished and onClose are HybridADListener callbacks that take no action
     * here.
     */
    @Override
    public void onPageShow() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onError(AdError adError) {
        // Formats the container's error code and message with the default locale and shows them in
        // a long toast.
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();    }
}
