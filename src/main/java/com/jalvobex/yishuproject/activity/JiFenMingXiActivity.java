/*
 * Shows the user's point total and a paged list of point records of one of two kinds, chosen by
 * dataType. onCreate sends getJiFen for the total and getData for the first page, then hands the
 * shared currentList to a JiFenAdapter; getData replaces that list's contents and loadMore appends
 * to it, and both then call notifyDataSetChanged. The two tab clicks change dataType and call
 * initStyle, which reloads from page 1 and moves the underline. A ret of "202" from getJiFen or
 * getData clears the stored token and drives the login round trip through registerOpened,
 * returnedFromRegister and onActivityResult.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.JiFenAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.JiFenMingXi;
import com.jalvobex.yishuproject.bean.RecordsBean;
import com.jalvobex.yishuproject.bean.WoDeJiFen;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JiFenMingXiActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.jifen)
    TextView mJifen;
    @BindView(R.id.keyongjifen)
    TextView mKeyongjifen;
    @BindView(R.id.huoqumingxi)
    LinearLayout mHuoqumingxi;
    @BindView(R.id.duihuanjilu)
    LinearLayout mDuihuanjilu;
    @BindView(R.id.rv_huoqu)
    RecyclerView mRvHuoqu;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    @BindView(R.id.huoqumingxi_line)
    ImageView huoqumingxi_line;
    @BindView(R.id.duihuanjilu_line)
    ImageView duihuanjilu_line;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;

    private JiFenAdapter mJiFenAdapter;
    /**
     * Also sent as the way parameter, and picks which list of the response is read and which
     * adapter style is set.
     */
    private int dataType = 1;//1 -> 获取记录 2 ->兑换记录
    /**
     * Request code for RegisterActivity; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_TOKEN1 = 1066;

    /**
     * Last page requested, counted from 1: getData resets it and loadMore advances it.
     */
    private int page = 1;
    /**
     * The same list object is handed to the adapter; requests only change its contents.
     */
    private List<RecordsBean> currentList = new ArrayList<>();

    /**
     * Total from the last "200" answer of getJiFen.
     */
    private int jifen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and later the content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Binding must come before the toolbar and list setup below, which use the bound fields.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // setSupportActionBar was just called with the toolbar, so getSupportActionBar returns an
        // action bar here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Records an analytics event for this screen, tagged with the nickname kept in
        // preferences.
        Map<String, String> map = new HashMap<>();
        String nickName = PreferencesUtils.getString(this, "MyNickName");
        map.put(UMUtils.nickname, nickName);
        MobclickAgent.onEvent(this, UMUtils.USER_SCORE_BTN_CLICK, map);

        // The total and the list are fetched independently; either can meet a "202" and start the
        // login flow.
        getJiFen();
        getData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mJiFenAdapter = new JiFenAdapter(this, R.layout.item_jifenmingxi, currentList);
        mRvHuoqu.setLayoutManager(layoutManager);
        mRvHuoqu.setAdapter(mJiFenAdapter);

        // Pulling down reloads page 1 through getData; pulling up appends the next page through
        // loadMore.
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

    @Override
    public int setLayout() {
        return R.layout.activity_ji_fen_ming_xi;

    }

    @Override
    public void init() {

    }

    /**
     * Posts the stored token, if any, and on a "200" shows the integral value as the total. Null
     * responses are ignored and parse errors are only logged, leaving the shown total as it was.
     */
    private void getJiFen() {
        String url = "https://beta-api.app.example/video/prod-api/mall/getMyintegral";
        HashMap<String, String> paramsMap = new HashMap<>();
        // token_id is left out when no non-empty token is stored.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request only shows a toast; the total keeps its last text.
                ToastUtils.show(JiFenMingXiActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        BaseBean<WoDeJiFen> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WoDeJiFen>>() {
                        }.getType());
                        // Only a ret of "200" updates the total; "202" clears the token, and any
                        // other ret just shows the server's message.
                        if (baseBean.getRet().equals("200")) {
                            mJifen.setText(""+baseBean.getData().getIntegral());
                            jifen = baseBean.getData().getIntegral();
                            mJifen.setText(String.valueOf(jifen));
                        } else if (baseBean.getRet().equals("202")) {
                            PreferencesUtils.putString(JiFenMingXiActivity.this, "tokenId", null);
                            ToastUtils.show(JiFenMingXiActivity.this, baseBean.getMsg());
                            // As in getData, which is sent with the same token: one login screen,
                            // and a "202" after it closes this screen.
                            if (!registerOpened) {
                                registerOpened = true;
                                startActivityForResult(new Intent(JiFenMingXiActivity.this, RegisterActivity.class), REQUEST_TOKEN1);
                            } else if (returnedFromRegister) {
                                finish();
                            }
                        } else {
                            ToastUtils.show(JiFenMingXiActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Reloads the current type from the first page: the URL always asks for page 1 with 20 rows,
     * and page is reset so a following loadMore asks for page 2.
     */
    public void getData() {
        page = 1;
        ProgressDialog.getInstance().show(this);
        String url = "https://beta-api.app.example/video/prod-api/mall/getIntegralDetails?page=1&rows=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("way", "" + dataType);
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the progress dialog and both refresh animations are stopped, and
                // currentList keeps its old contents.
                ToastUtils.show(JiFenMingXiActivity.this, e.toString());
                ProgressDialog.getInstance().dismiss();
                srl_refresh.finishLoadMore();
                srl_refresh.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                // Spinners are stopped before parsing, so a malformed response, which only reaches
                // the log, cannot leave them running.
                ProgressDialog.getInstance().dismiss();
                srl_refresh.finishLoadMore();
                srl_refresh.finishRefresh();

                if (response != null) {
                    try {
                        List<RecordsBean> listBeans;
                        BaseBean<JiFenMingXi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<JiFenMingXi>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // Type 1 reads getRecordsList with adapter style 0; any other type
                            // reads getUsingsList with style 1.
                            if (dataType == 1) {
                                listBeans = baseBean.getData().getRecordsList();
                                mJiFenAdapter.setStyle(0);
                            } else {
                                listBeans = baseBean.getData().getUsingsList();
                                mJiFenAdapter.setStyle(1);
                            }
                            // A missing list counts as empty; for example, type 2 with no entries
                            // shows the no-data view and clears the rows.
                            if (listBeans==null){
                                listBeans=new ArrayList<>();
                            }
                            if (listBeans.size() != 0) {
                                mLlNodata.setVisibility(View.GONE);
                            } else {
                                mLlNodata.setVisibility(View.VISIBLE);
                            }

                            // Contents are replaced, not appended, since this is a reload from
                            // page 1.
                            currentList.clear();
                            currentList.addAll(listBeans);
                            mJiFenAdapter.notifyDataSetChanged();

                        } else if (baseBean.getRet().equals("202")) {
                            PreferencesUtils.putString(JiFenMingXiActivity.this, "tokenId", null);
                            ToastUtils.show(JiFenMingXiActivity.this, baseBean.getMsg());
                            // Only the first "202", here or in getJiFen, opens RegisterActivity.
                            // After returning from it, a further "202" closes this screen instead
                            // of reopening the login screen.
                            if (!registerOpened) {
                                registerOpened = true;
                                startActivityForResult(new Intent(JiFenMingXiActivity.this, RegisterActivity.class), REQUEST_TOKEN1);
                            } else if (returnedFromRegister) {
                                finish();
                            }
                        } else {
                            ToastUtils.show(JiFenMingXiActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Set once onActivityResult sees REQUEST_TOKEN1; while registerOpened is true and this is
     * still false, another "202" neither reopens the login screen nor finishes.
     */
    private boolean returnedFromRegister;
    /**
     * Set once the register screen has been opened, by the total's or the list's "202".
     */
    private boolean registerOpened;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TOKEN1) {
            returnedFromRegister = true;
            getJiFen();
            initStyle();
        }
    }

    /**
     * getData is sent first; the type-1 tab's underline is visible only for type 1, and the type-2
     * one only otherwise.
     */
    private void initStyle() {
        getData();
        if (dataType == 1) {
            huoqumingxi_line.setVisibility(View.VISIBLE);
            duihuanjilu_line.setVisibility(View.INVISIBLE);
        } else {
            huoqumingxi_line.setVisibility(View.INVISIBLE);
            duihuanjilu_line.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.huoqumingxi)
    void huoqumingxi() {
        page = 1;
        dataType = 1;
        initStyle();
    }

    @OnClick(R.id.duihuanjilu)
    void duihuanjilu() {
        page = 1;
        dataType = 2;
        initStyle();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Requests the next page of the current type and appends it. For example, after getData page
     * is 1, so this asks for page=2&rows=20, and a failure sets page back to 1.
     */
    private void loadMore() {
        // The page is advanced before the request is sent and goes back if the request fails.
        page++;
        // The dialog is dismissed in both callbacks.
        ProgressDialog.getInstance().show(this);
        try {
            String url = "https://beta-api.app.example/video/prod-api/mall/getIntegralDetails?page=" + page + "&rows=20";
            HashMap<String, String> paramsMap = new HashMap<>();
            if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
            }
            paramsMap.put("way", "" + dataType);
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    ProgressDialog.getInstance().dismiss();
                    page = page - 1;
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();

                    if (response != null) {
                        try {
                            List<RecordsBean> listBeans;
                            BaseBean<JiFenMingXi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<JiFenMingXi>>() {
                            }.getType());
                            // Unlike getData, only a "200" changes the list; any other ret, "202"
                            // included, just shows its message.
                            if (baseBean.getRet().equals("200")) {
                                if (dataType == 1) {
                                    listBeans = baseBean.getData().getRecordsList();
                                } else {
                                    listBeans = baseBean.getData().getUsingsList();
                                }
                                // A null list is ignored and an empty one only shows a toast, so
                                // currentList and the adapter stay unchanged in both cases.
                                if (listBeans != null) {
                                    if (listBeans.size() == 0) {
                                        ToastUtils.show(JiFenMingXiActivity.this, "无更多数据");
                                        return;
                                    }
                                    currentList.addAll(listBeans);
                                    mJiFenAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.show(JiFenMingXiActivity.this, baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Shows an exception thrown while the request is built or sent.
            ToastUtils.show(this, e.toString());
        }
    }
}
