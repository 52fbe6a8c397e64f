/*
 * Shows the signed-in user's fans in a RecyclerView with pull-to-refresh and paging, and lets each
 * row follow or unfollow that fan. getData posts the stored token for the first page of 20 rows
 * and builds a fresh adapter through shouData, while loadMore raises the shared page counter and
 * appends later pages to that adapter. Follow and unfollow swap the row's two buttons only after a
 * "200" reply. On "202" from getData, fllowUser or unfllowUser, the token is cleared and the login
 * screen opens for result, and its return reloads from page 1.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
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
import com.jalvobex.yishuproject.adapter.WoFenSiAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.FansListBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.WoDeFenSi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//我的粉丝
public class WodeFenSiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request code for the login screen; onActivityResult matches it to reload the list whatever
     * result code comes back.
     */
    private static final int REQUEST_TOKEN = 1066;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;

    private WoFenSiAdapter mWoFenSiAdapter;
    /**
     * Rows from the latest first-page reply, replaced rather than appended by getData, and read to
     * decide whether the empty view shows after a failure.
     */
    private List<FansListBean> fansList = new ArrayList<>();
/**
 * Page of the last load-more request; onRefresh and a return from login reset it to 1, so the next
 * load-more asks for page 2.
 */
private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mSrlRefresh.setOnRefreshListener(this);
        // The first load starts here, and getData shows the refresh spinner itself.
        getData();
    }
    public void getData() {
        mSrlRefresh.setRefreshing(true);
        // The URL is fixed to page 1 with 20 rows; the page field is not read here.
        String url = "https://beta-api.video-app.example/leapfrog-video/prod-api/my/getMyFans?page=1&rows=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        // The token is sent only when one is stored; otherwise the request still goes out and the
        // server's reply decides what happens.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))){
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }


        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
if (mSrlRefresh!=null){
    mSrlRefresh.setRefreshing(false);
}
               // The empty view shows only when nothing was loaded before, so an earlier list
               // stays visible after a failed refresh.
               if (fansList.size()==0){
                   mLlNodata.setVisibility(View.VISIBLE);
               }
                ToastUtils.show(WodeFenSiActivity.this,e.toString());
            }

            @Override
            public void onResponse(final String response) {
                if (mSrlRefresh!=null){
                    mSrlRefresh.setRefreshing(false);
                }
                if (response != null) {
                        try {
                            BaseBean<WoDeFenSi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WoDeFenSi>>() {
                            }.getType());
                            // Ret is compared as a string: "200" fills the list, "202" is treated
                            // as a lost login, and any other code is shown as a message.
                            if (baseBean.getRet().equals("200")) {
                                // The first page replaces the list, so a refresh drops any pages
                                // that loadMore appended.
                                fansList=baseBean.getData().getFansList();
                                if (fansList.size() != 0) {
                                    // Both branches rebuild the adapter, so even an empty reply
                                    // clears old rows; only the empty view differs.
                                    shouData(fansList);
                                    mLlNodata.setVisibility(View.GONE);

                                } else {
                                    shouData(fansList);
                                    mLlNodata.setVisibility(View.VISIBLE);
                                }
                            } else if (baseBean.getRet().equals("202")) {
                                // The stored token is cleared before opening login so later
                                // requests do not resend it; REQUEST_TOKEN brings control back to
                                // onActivityResult.
                                PreferencesUtils.putString(WodeFenSiActivity.this, "tokenId", null);
                                ToastUtils.show(WodeFenSiActivity.this, baseBean.getMsg());
                                startActivityForResult(new Intent(WodeFenSiActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                            } else {
                                if (fansList.size() == 0) {
                                    mLlNodata.setVisibility(View.VISIBLE);
                                }
                                ToastUtils.show(WodeFenSiActivity.this, baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                            // If the reply has no list, fansList becomes null and size() throws,
                            // landing here; the null check keeps this branch from throwing again.
                            if (fansList == null || fansList.size() == 0) {
                                mLlNodata.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(WodeFenSiActivity.this, e.toString());
                        }


                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TOKEN) {
            page=1;
            getData();
        }
    }
    /**
     * Builds a new adapter and layout manager on every call instead of updating the old one, then
     * wires paging and both click listeners; the listeners capture data and index it by row
     * position.
     */
    private void shouData(final List<FansListBean> data) {
        try {
            mWoFenSiAdapter = new WoFenSiAdapter(R.layout.item_wofensi, data);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRvRecycleview.setLayoutManager(manager);
            mRvRecycleview.setAdapter(mWoFenSiAdapter);
            // Load-more requests arrive at onLoadMoreRequested as the list nears its end.
            mWoFenSiAdapter.setOnLoadMoreListener(this,mRvRecycleview);
            mWoFenSiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(WodeFenSiActivity.this,TaDeGeRenZhuYeActivity.class);
                    // The fan's id is passed as user_id to the profile screen.
                    intent.putExtra("user_id",data.get(position).getId());
                    startActivity(new Intent(intent));
                }
            });
            mWoFenSiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int viewId = view.getId();
                    // Both buttons of the clicked row are fetched so the follow calls can swap
                    // their visibility.
                    Button mbutton = (Button) adapter.getViewByPosition(mRvRecycleview, position, R.id.jiagaunzhu);
                    Button mrl = (Button) adapter.getViewByPosition(mRvRecycleview, position, R.id.yighuanzhu);
                    // Any child click other than jiagaunzhu is taken as unfollow.
                    if (viewId == R.id.jiagaunzhu) {
                        fllowUser(mbutton, mrl,data.get(position));

                    } else {
                        unfllowUser(mbutton, mrl, data.get(position));
                    }
                }
            });
        }catch (Exception e){
            ToastUtils.show(WodeFenSiActivity.this,e.toString());
        }
    }
    /**
     * The buttons change only after the server answers "200": jiagaunzhu is shown and yighuanzhu
     * is hidden, and the row's follow is set to match, so the row bound anew shows the same. A
     * "202" reply follows the same login path as getData.
     */
    private  void unfllowUser(final Button mbutton, final Button  mrl, final FansListBean user){
        String url = "https://beta-api.video-app.example/leapfrog-video/prod-api/video/unFllowUser";
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))){
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }

        paramsMap.put("atUserInfoId",user.getId());
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(WodeFenSiActivity.this,"网络连接失败，请检查网络是否开启");
            }
            @Override
            public void onResponse(final String response) {
                    if (response != null) {
                        try {
                            Success baseBean = JSONUtil.fromJson(response, Success.class);
                        if (baseBean.getRet().equals("200")) {
                            ToastUtils.show(WodeFenSiActivity.this,"已取消关注");
                            mbutton.setVisibility(View.VISIBLE);
                            mrl.setVisibility(View.GONE);
                            user.setFollow(-1);
                        } else if (baseBean.getRet().equals("202")) {
                            PreferencesUtils.putString(WodeFenSiActivity.this, "tokenId", null);
                            ToastUtils.show(WodeFenSiActivity.this, baseBean.getMsg());
                            startActivityForResult(new Intent(WodeFenSiActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                        } else {
                            ToastUtils.show(WodeFenSiActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        ToastUtils.show(WodeFenSiActivity.this,e.toString());
                    }
                }
            }
        });

    }
    /**
     * Mirrors unfllowUser against the fllowUser endpoint: on "200" jiagaunzhu hides, yighuanzhu
     * shows and follow becomes 1; on a network failure or any other code only a toast appears and
     * nothing else changes.
     */
    private void fllowUser( final Button mbutton, final Button  mrl,final FansListBean user) {
        String url = "https://beta-api.video-app.example/leapfrog-video/prod-api/video/fllowUser";
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))){
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }

        paramsMap.put("atUserInfoId",user.getId());
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(WodeFenSiActivity.this,"网络连接失败，请检查网络是否开启");
            }
            @Override
            public void onResponse(final String response) {
                if (response != null) {
                    try {
                        Success baseBean = JSONUtil.fromJson(response, Success.class);
                        if (baseBean.getRet().equals("200")) {
                            ToastUtils.show(WodeFenSiActivity.this, "关注成功");
                            mbutton.setVisibility(View.GONE);
                            mrl.setVisibility(View.VISIBLE);
                            // Records the new state on the row object; unfllowUser sets -1 for the
                            // opposite case.
                            user.setFollow(1);
                        } else if (baseBean.getRet().equals("202")) {
                            PreferencesUtils.putString(WodeFenSiActivity.this, "tokenId", null);
                            ToastUtils.show(WodeFenSiActivity.this, baseBean.getMsg());
                            startActivityForResult(new Intent(WodeFenSiActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                        } else {
                            ToastUtils.show(WodeFenSiActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        ToastUtils.show(WodeFenSiActivity.this,e.toString());

                    }
                }
            }
        });

    }


    @Override
    public int setLayout() {
        // Layout holding the toolbar, refresh layout, list and empty view bound above.
        return R.layout.activity_wode_fen_si;
    }

    @Override
    public void init() {

    }


    @Override
    public void onRefresh() {
        // Page is reset first so the next load-more after a refresh asks for page 2 again.
        page=1;
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }
    private void loadMore() {
        // The counter rises before the request, so the first load-more asks for page 2; a failed
        // request does not lower it.
        page++;
        try {
            String url = "https://beta-api.video-app.example/leapfrog-video/prod-api/my/getMyFans?page="+page+"&rows=20";
            HashMap<String, String> paramsMap = new HashMap<>();
            // Unlike getData, the token is put in even when none is stored.
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // Each failure path calls loadMoreComplete and then loadMoreEnd, so the
                    // adapter shows the list as finished.
                    mWoFenSiAdapter.loadMoreComplete();
                    mWoFenSiAdapter.loadMoreEnd();
                }

                @Override
                public void onResponse(final String response) {
                    if (response != null) {
                        try {
                        BaseBean<WoDeFenSi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WoDeFenSi>>() {
                        }.getType());

                        if (baseBean.getRet().equals("200")) {
                            // Example: with a max page of 3, pages 2 and 3 are appended, and the
                            // request for page 4 ends paging and resets page to 1.
                            if (page>baseBean.getData().getIntmaxPage()){
                                page=1;
                                mWoFenSiAdapter.loadMoreComplete();
                                mWoFenSiAdapter.loadMoreEnd();
                            }else if (baseBean.getData().getFansList().size()!=0){
                                List<FansListBean> userSaleInfo = baseBean.getData().getFansList();
                                // A non-empty page is appended and loadMoreEnd is not called, so
                                // further pages can still be requested.
                                LoadMoreData(userSaleInfo);
                            }else if (baseBean.getData().getFansList().size()==0){
                                mWoFenSiAdapter.loadMoreComplete();
                                mWoFenSiAdapter.loadMoreEnd();
                            }
                        } else {
                            mWoFenSiAdapter.loadMoreComplete();
                            mWoFenSiAdapter.loadMoreEnd();
                        }
                        } catch (Exception e) {
                            mWoFenSiAdapter.loadMoreComplete();
                            mWoFenSiAdapter.loadMoreEnd();
                        }
                    }
                }
            });
        }catch (Exception e){
           ToastUtils.show(WodeFenSiActivity.this,e.toString());
        }
    }
    /**
     * Appends after the rows already shown and marks this load done so the next scroll can request
     * another page.
     */
    private void LoadMoreData(List<FansListBean> data) {
        if (data.size() != 0) {
            mWoFenSiAdapter.addData(data);
            mWoFenSiAdapter.loadMoreComplete();
        }

    }

}
