/*
 * Shows a paged list of games and opens a selected game's page in a HybridAD web view. Once the
 * views are bound, initAdapter attaches an adapter backed by gameBeanList and wires
 * pull-to-refresh to getData and load-more to loadMore. getData resets to page 1 and replaces the
 * list, while loadMore requests the next page and appends it; both POST to the same endpoint at
 * twenty items per page and update the shared list before notifying the adapter. Tapping a row's
 * go-to-game view adds the user's and the game's details to the play URL.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.jalvobex.yishuproject.adapter.GameListAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.GameBean;
import com.jalvobex.yishuproject.bean.GameListBean;
import com.jalvobex.yishuproject.bean.UserInfoBean;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class GameListFragment extends BaseFragment implements HybridADListener {

    @BindView(R.id.rv_recyclerview)
    RecyclerView rv_recyclerview;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    Unbinder unbinder;
    /**
     * Handed to the adapter, so it is changed in place with clear and addAll and never reassigned,
     * and the adapter is notified after each change.
     */
    private List<GameBean> gameBeanList = new ArrayList<>();
    private GameListAdapter gameListAdapter;

    /**
     * Stores the user under the "userInfo" key that onBindView reads back, so the fragment expects
     * to be created here rather than through its bare constructor.
     */
    public static GameListFragment newInstance(UserInfoBean userInfoBean) {
        GameListFragment fragment = new GameListFragment();
        Bundle args = new Bundle();
        args.putSerializable("userInfo",userInfoBean);
        fragment.setArguments(args);
        return fragment;
    }
    private UserInfoBean userInfoBean;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
         // Requires the arguments set by newInstance; a null user stored there is allowed and
         // leaves the game URL without query parameters.
         userInfoBean= (UserInfoBean) getArguments().getSerializable("userInfo");
        // Binding must happen before initAdapter, which uses the bound RecyclerView and refresh
        // layout.
        unbinder = ButterKnife.bind(this, rootView);
        initAdapter();
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_game_list, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        getData();

    }

    private void initAdapter() {
        gameListAdapter = new GameListAdapter(R.layout.item_game_list, gameBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_recyclerview.setLayoutManager(manager);

        rv_recyclerview.setAdapter(gameListAdapter);
        gameListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the go-to-game child view opens a game, and position indexes gameBeanList,
                // the list the adapter displays.
                if (view.getId()==(R.id.tv_goto_game)){
                    GameBean gameBean = gameBeanList.get(position);
                    String url=gameBean.getPlayGameUrl();
                    // Pass player and game info to the game page as query parameters
                    if (userInfoBean!=null){
                        if (!TextUtils.isEmpty(userInfoBean.getId())){
                            // The player id is joined with "?" as it stands, and each later
                            // parameter checks for a "?" to pick "&" or "?"; for URL "g/play",
                            // player "7" and game "3" this gives "g/play?playerId=7&gameInfoId=3",
                            // and with no player id the game id starts the query instead.
                            url=url+"?playerId="+userInfoBean.getId();
                        }
                        if (!TextUtils.isEmpty(gameBean.getId())){
                            url=url+(url.contains("?") ? "&" : "?")+"gameInfoId="+gameBean.getId();
                        }
                        if (!TextUtils.isEmpty(userInfoBean.getNickName())){
                            // Nickname and avatar go through Uri.encode since they may hold spaces
                            // or reserved characters; the ids are appended as they are.
                            url=url+(url.contains("?") ? "&" : "?")+"nickname="+Uri.encode(userInfoBean.getNickName());
                        }

                        if (!TextUtils.isEmpty(userInfoBean.getUserHeadPortrait())){
                            url=url+(url.contains("?") ? "&" : "?")+"userAvatar="+Uri.encode(userInfoBean.getUserHeadPortrait());
                        }
                    }

                    HybridADSetting settings = new HybridADSetting();
                    // A new HybridAD is made for each tap, with this fragment receiving its page,
                    // load, close and error callbacks.
                    HybridAD hybridAD = new HybridAD(getContext(), settings, GameListFragment.this);
                    hybridAD.loadUrl(url);

                }
            }
        });
        // Pull-down reloads page 1 and pull-up fetches the next page.
        srl_refresh.setEnableLoadMore(true);
        srl_refresh.setEnableRefresh(true);
        srl_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }


    /**
     * Last page number requested; getData resets it to 1 and loadMore advances it before sending.
     */
    private int page = 1;

    @Override
    public void getData() {
        page = 1;

        // The shared progress dialog is shown before the request and dismissed in both callbacks.
        ProgressDialog.getInstance().show(getContext());

        // The page goes in the query string while the POST body stays empty; with page 1 the query
        // ends in "limit=20&page=1".
        String url = "https://beta-api.gamehub.example/leapfrog-video/prod-api/game-center-provider/fetchGameInfoPageList.do?limit=20&page=" + page;

        HashMap<String, String> paramsMap = new HashMap<>();
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                // The refresh state is ended on failure as well as on a response.
                srl_refresh.finishRefresh();
                ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                srl_refresh.finishRefresh();
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<GameListBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<GameListBean>>() {
                        }.getType());
                        // Only ret "200" with a non-null page list replaces the contents; null
                        // data or a null list leaves the current rows, and any other ret shows the
                        // server message.
                        if (baseBean.getRet().equals("200")) {
                            if (baseBean.getData() != null && baseBean.getData().getGameInfoPageList() != null) {
                                gameBeanList.clear();
                                gameBeanList.addAll(baseBean.getData().getGameInfoPageList());
                                gameListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Parse errors and missing fields are only logged, leaving the list
                        // unchanged.
                        Log.d("error",e.toString());
                    }

                }

            }
        });
    }

    private void loadMore() {
        try {
            // Incremented before the request so the URL carries the next page number; after page 1
            // is shown, this asks for page 2.
            page++;
            ProgressDialog.getInstance().show(getContext());

            String url = "https://beta-api.gamehub.example/leapfrog-video/prod-api/game-center-provider/fetchGameInfoPageList.do?limit=20&page=" + page;

            HashMap<String, String> paramsMap = new HashMap<>();
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    srl_refresh.finishLoadMore();
                    // Rolls the counter back so the next pull-up asks for the same page again.
                    page--;
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    srl_refresh.finishLoadMore();
                    if (response != null) {
                        try {

                        BaseBean<GameListBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<GameListBean>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            if (baseBean.getData() != null && baseBean.getData().getGameInfoPageList() != null) {
                                // An empty page marks the end of the data: a toast is shown and
                                // nothing is appended.
                                if (baseBean.getData().getGameInfoPageList().size() == 0) {
                                    ToastUtils.show(getContext(), "没有更多数据了！");
                                    return;
                                }
                                List<GameBean> competitionBeans = baseBean.getData().getGameInfoPageList();
                                // Appended rather than replaced, so earlier pages stay in the
                                // list.
                                gameBeanList.addAll(competitionBeans);
                                gameListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                        } catch (Exception e) {
                            Log.d("error",e.toString());
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Any exception thrown while building or sending the request ends the load-more state
            // and shows its text.
            srl_refresh.finishLoadMore();
            ToastUtils.show(getContext(), e.toString());
        }
    }

    /**
     * Page-show, load-finished and close events of the ad web view need no action here.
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
        // Builds one line from the ad error code and message and shows it in a long toast.
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());

        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
