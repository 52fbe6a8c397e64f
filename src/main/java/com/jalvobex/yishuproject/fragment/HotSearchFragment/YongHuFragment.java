/*
 * Shows the users that match a search term in a pull-to-refresh list, with follow and unfollow
 * buttons on each row. A sticky EventBus event carries the term and starts the first query.
 * getData posts that query with any stored token, and its response rebuilds the adapter through
 * shouData, which also wires row clicks and load-more. loadMore raises page, fetches the next page
 * and appends it, while fllowUser and unfllowUser toggle a row's buttons and then run the search
 * again. The callbacks share searchKey, page, pos and userInfoList, and in getData and both follow
 * calls a 202 reply clears the stored token and opens RegisterActivity.
 */
package com.jalvobex.yishuproject.fragment.HotSearchFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.jalvobex.yishuproject.activity.TaDeGeRenZhuYeActivity;
import com.jalvobex.yishuproject.adapter.SouSuoYongHuAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.UserInfo;
import com.jalvobex.yishuproject.bean.UserInfoBean;
import com.jalvobex.yishuproject.utils.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索用户
 */
public class YongHuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set by ButterKnife.bind in onBindView and released in onDestroyView, after which the three
     * bound view fields below are null.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    /**
     * Rows of the latest successful first-page response, replaced by each getData success; the row
     * click listeners look up user ids here by adapter position.
     */
    private List<UserInfoBean> userInfoList = new ArrayList<>();
    /**
     * Page number of the last request; a search event or refresh resets it to 1, and loadMore
     * increments it before building its URL, so the first load-more after a reset asks for page 2.
     */
    private int page = 10;
    /**
     * Request code used when a follow or unfollow tap finds no stored token and opens
     * RegisterActivity for a result.
     */
    private static final int REQUEST_TOKEN=1066;
    /**
     * Last term received from the search event, reused by refresh, load-more and the reload after
     * a follow change; null until an event arrives.
     */
    private String searchKey;
    /**
     * Replaced with a new instance by every shouData call, so follow callbacks and loadMore act on
     * whichever adapter is current.
     */
    private SouSuoYongHuAdapter mSouSuoYongHuAdapter;
    /**
     * Position of the last tapped row, written by both click listeners and passed to
     * notifyItemChanged when a follow or unfollow succeeds.
     */
    private int pos=0;
    public static YongHuFragment newInstance() {
        return new YongHuFragment();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Binding must come first because mSrlRefresh is only filled in by it.
        unbinder=ButterKnife.bind(this,rootView);
        mSrlRefresh.setOnRefreshListener(this);

    }


    /**
     * Sticky, so a search posted before onCreateView registers this fragment is still delivered on
     * registration; MAIN, so getData can touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {

        // Other message types are ignored; the search term is carried in the event's price field.
        if (messageEvent.getMessage().equals(EventType.SEARCH_FOR)) {
            searchKey=messageEvent.getPrice();
            page=1;
            getData(searchKey);
        }

    }
    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_yonghu, null);

        return view;
    }
    private void getData(String searchKey) {
        // Both onFailure and onResponse turn the spinner off again.
        mSrlRefresh.setRefreshing(true);
        // The first-page request always asks for page 1 with 20 rows, whatever the page field
        // holds.
        String url =  "https://beta-api.example/leapfrog-video/prod-api/search/v1.4.0/singleCustomerSearchApi.do?page=1&rows=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("searchText",searchKey);
        // The token is sent only when a non-empty one is stored, so a signed-out search omits
        // token_id.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                // If showing the toast or stopping the spinner throws, the catch repeats both only
                // while mSrlRefresh is still bound.
                try {
                    ToastUtils.show(getContext(),e.toString());
                    mSrlRefresh.setRefreshing(false);
                } catch (Exception e1) {
                    if (mSrlRefresh!=null){
                        ToastUtils.show(getContext(),e1.toString());
                        mSrlRefresh.setRefreshing(false);
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                // The reply can arrive after onDestroyView has nulled the bound views, hence the
                // null check.
                if (mSrlRefresh!=null){
                    mSrlRefresh.setRefreshing(false);
                }
                if (response != null) {
                    try {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // BaseBean<UserInfo> so Gson can build the nested data.
                        BaseBean<UserInfo> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<UserInfo>>() {
                        }.getType());
                        // Reply codes are compared as strings: "200" is success, "202" means the
                        // token was rejected, and anything else shows the server message.
                        if (baseBean.getRet().equals("200")){
                            userInfoList = baseBean.getData().getUserInfoList();
                            // Both branches rebuild the adapter, so an empty result also clears
                            // the old rows; only the no-data image differs.
                            if (userInfoList.size()!=0){
                                shouData  (userInfoList);
                             iv_nodata.setVisibility(View.GONE);
                            }
                            else {
                             shouData(userInfoList);
                             iv_nodata.setVisibility(View.VISIBLE);
                            }
                        }else if (baseBean.getRet().equals("202")){
                            // Clears the stored token before opening the login screen, so later
                            // requests go out without it.
                            PreferencesUtils.putString(getContext(),"tokenId",null);
                            ToastUtils.show(getContext(),baseBean.getMsg());
                            Intent intent = new Intent(getContext(), RegisterActivity.class);
                            startActivity(intent);
                        }
                        else {
                            ToastUtils.show(getContext(),baseBean.getMsg());
                            iv_nodata.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        // Parse errors, a missing data object or views cleared mid-way all land
                        // here; the no-data image is shown only if still bound.
                        if (iv_nodata!=null){
                            iv_nodata.setVisibility(View.VISIBLE);
                        }
                        Log.d("error", e.toString());
                    }
                }
            }

        });

    }

    /**
     * Builds a fresh adapter and layout manager on every call instead of updating the old ones,
     * then attaches load-more and click listeners to the new adapter; passing this registers
     * onLoadMoreRequested for when the list end is reached.
     */
    private void shouData(List<UserInfoBean> userInfoBeans) {
        try {
            mSouSuoYongHuAdapter = new SouSuoYongHuAdapter(R.layout.item_sousuo_yonghu, userInfoBeans);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            mRvRecycleview.setLayoutManager(manager);
            mRvRecycleview.setAdapter(mSouSuoYongHuAdapter);
            mSouSuoYongHuAdapter.setOnLoadMoreListener(this, mRvRecycleview);

            mSouSuoYongHuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    pos=position;
                    Intent intent=new Intent(getContext(), TaDeGeRenZhuYeActivity.class);
                    // The user id comes from userInfoList at the clicked position, not from the
                    // adapter's own data.
                    intent.putExtra("user_id",userInfoList.get(position).getId());
                    startActivity(intent);
                }
            });
            mSouSuoYongHuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 int itemViewId=  view.getId();
                 pos=position;
                    // Fetches this row's follow button and followed-state layout so the follow
                    // callbacks can swap their visibility directly.
                    Button mbutton=   (Button) adapter.getViewByPosition(mRvRecycleview,position, R.id.jiagaunzhu);
              RelativeLayout mrl=  (RelativeLayout) adapter.getViewByPosition(mRvRecycleview,position,R.id.yighuanzhu);
                    try {
                        // jiagaunzhu triggers a follow and yighuanzhu an unfollow; with no stored
                        // token either tap opens RegisterActivity for a result instead of calling
                        // the server.
                        if (itemViewId==R.id.jiagaunzhu){

                            if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                                fllowUser(mbutton,mrl,userInfoList.get(position).getId());
                            } else {
                                YongHuFragment.this.startActivityForResult(new Intent(getContext(), RegisterActivity.class), REQUEST_TOKEN);
                            }
                        }else if (itemViewId==R.id.yighuanzhu){
                            if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                                unfllowUser(mbutton,mrl,userInfoList.get(position).getId());
                            } else {
                                YongHuFragment.this.startActivityForResult(new Intent(getContext(), RegisterActivity.class), REQUEST_TOKEN);
                            }
                        }
                    }catch (Exception e){
                     ToastUtils.show(getContext(),e.toString());
                    }


                }
            });

        } catch (Exception e) {
         ToastUtils.show(getContext(),e.toString());
        }

    }

    /**
     * Posts the token and target user id; on "200" it notifies row pos with the payload "guanzhu",
     * reruns the search, then shows the follow button and hides the followed layout. Network
     * failure shows a fixed message.
     */
    private void unfllowUser(Button mbutton, RelativeLayout mrl, String userId) {
        String url = "https://beta-api.example/leapfrog-video/prod-api/video/unFllowUser";
        HashMap<String, String> paramsMap = new HashMap<>();

        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }
        paramsMap.put("atUserInfoId",userId);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

                ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        Success baseBean = JSONUtil.fromJson(response, Success.class);
                        if (baseBean.getRet().equals("200")){

                          ToastUtils.show(getContext(),"已取消关注");
                          mSouSuoYongHuAdapter.notifyItemChanged(pos,"guanzhu");
                          getData(searchKey);
                          // The two views swap: the follow button is shown and the followed layout
                          // hidden, the reverse of fllowUser.
                          mbutton.setVisibility(View.VISIBLE);
                          mrl.setVisibility(View.GONE);
                        }
                        else if (baseBean.getRet().equals("202")){
                            PreferencesUtils.putString(getContext(),"tokenId",null);
                          ToastUtils.show(getContext(),baseBean.getMsg());
                            Intent intent = new Intent(getContext(), RegisterActivity.class);
                            startActivity(intent);
                        }
                        else{
                          ToastUtils.show(getContext(),baseBean.getMsg());

                        }

                    } catch (Exception e) {
                      ToastUtils.show(getContext(),e.toString());
                    }
                }

            }
        });
    }

    /**
     * Mirror of unfllowUser against the follow endpoint; on "200" it refreshes and hides the
     * follow button while showing the followed layout.
     */
    private void fllowUser(Button mbutton, RelativeLayout mrl, String userId) {
        String url = "https://beta-api.example/leapfrog-video/prod-api/video/fllowUser";
        HashMap<String, String> paramsMap = new HashMap<>();

        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }
        paramsMap.put("atUserInfoId",userId);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

                ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        Success baseBean = JSONUtil.fromJson(response, Success.class);
                        if (baseBean.getRet().equals("200")){
                            ToastUtils.show(getContext(),"关注成功");
                            mSouSuoYongHuAdapter.notifyItemChanged(pos,"guanzhu");
                            getData(searchKey);
                            // Hides the follow button and shows the followed layout, the reverse
                            // of the unfollow path.
                            mbutton.setVisibility(View.GONE);
                            mrl.setVisibility(View.VISIBLE);
                        }
                        else if (baseBean.getRet().equals("202")){
                            PreferencesUtils.putString(getContext(),"tokenId",null);
                            ToastUtils.show(getContext(),baseBean.getMsg());
                            Intent intent = new Intent(getContext(), RegisterActivity.class);
                            startActivity(intent);
                        }
                        else{
                            ToastUtils.show(getContext(),baseBean.getMsg());

                        }

                    } catch (Exception e) {
                        ToastUtils.show(getContext(),e.toString());
                    }
                }

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Registering after super.onCreateView means a pending sticky search event arrives once
        // the base fragment's view setup is done; onDestroyView undoes it.
        EventBus.getDefault().register(this);

        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // The isRegistered check guards the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        // Resets the page so the next load-more after a pull-to-refresh asks for page 2 again.
        page =  1;
    getData(searchKey);
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    private void loadMore() {
        // The page is raised before the request and kept on failure, so a failed load still moves
        // the counter forward.
        page=page+1;
        try {
            String url = "https://beta-api.example/leapfrog-video/prod-api/search/v1.4.0/singleCustomerSearchApi.do?page=" + page + "&rows=20";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("searchText", searchKey);
            if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
            }
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // Completing and then ending tells the adapter that no more pages follow, so
                    // it stops asking.
                    mSouSuoYongHuAdapter.loadMoreComplete();
                    mSouSuoYongHuAdapter.loadMoreEnd();
                }

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                        BaseBean<UserInfo> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<UserInfo>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")){
                            // A non-empty page is appended; an empty page ends loading, so paging
                            // stops at the first empty reply.
                            if (baseBean.getData().getUserInfoList().size() != 0) {
                                List<UserInfoBean> userSaleInfo = baseBean.getData().getUserInfoList();
                                LoadMoreData(userSaleInfo);
                            } else if (baseBean.getData().getUserInfoList().size() == 0) {
                                mSouSuoYongHuAdapter.loadMoreComplete();
                                mSouSuoYongHuAdapter.loadMoreEnd();
                            }
                        }else{
                            // Any other code, 202 included, only toasts and ends loading; the
                            // stored token is left unchanged on this path.
                            ToastUtils.show(getContext(), baseBean.getMsg());
                            mSouSuoYongHuAdapter.loadMoreComplete();
                            mSouSuoYongHuAdapter.loadMoreEnd();
                        }
                        } catch (Exception e) {
                            mSouSuoYongHuAdapter.loadMoreComplete();
                            mSouSuoYongHuAdapter.loadMoreEnd();
                        }

                    }
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while building or sending the request, ending loading the same
            // way the callbacks do.
            mSouSuoYongHuAdapter.loadMoreComplete();
            mSouSuoYongHuAdapter.loadMoreEnd();
           ToastUtils.show(getContext(),e.toString());
        }

    }

    /**
     * addData appends the rows to the adapter, and loadMoreComplete lets it ask for another page
     * when the end is reached again.
     */
    private void LoadMoreData(List<UserInfoBean> userInfoBeans) {
        if (userInfoBeans.size() != 0) {
            mSouSuoYongHuAdapter.addData(userInfoBeans);
            mSouSuoYongHuAdapter.loadMoreComplete();
        }
    }

}
