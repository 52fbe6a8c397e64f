/*
 * Searches users by nickname and returns the tapped one to the calling activity as its result.
 * getData posts the search text and the stored token, refills the shared teachers list and toggles
 * the empty view. A "202" reply clears the token and opens login for a result, and when login
 * returns the search is run again with the box's text. Pull-to-refresh and the keyboard's search
 * action also call getData with the current text.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.LaoShiSouSuoAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.UserInfo;
import com.jalvobex.yishuproject.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Pick the guiding teacher for a sign-up (BaoMingXinXiActivity, code 1015): search users by nickname
 * with the app's user search; the chosen one returns as laoshiId and Ids (its id) and laoshi (its
 * nickname).
 */
public class XuanZeLaoShiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_souuo)
    AppCompatEditText mTxtSouuo;
    @BindView(R.id.search_title)
    RelativeLayout mSearchTitle;
    @BindView(R.id.cancle)
    TextView mCancle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Request code for the login screen, matched in onActivityResult.
     */
    private static final int REQUEST_TOKEN = 1066;
    /**
     * Backs the adapter; the position from a row click indexes into this list.
     */
    private final List<UserInfoBean> teachers = new ArrayList<>();
    private LaoShiSouSuoAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_xuan_ze_jigou;
    }

    @Override
    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSrlRefresh.setOnRefreshListener(this);
        mTxtSouuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; any other action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard(XuanZeLaoShiActivity.this);
                    // An empty box is refused only here. onRefresh and onActivityResult pass the
                    // text as it is, and empty text then sends no searchText.
                    if (mTxtSouuo.getText().toString().equals("")) {
                        ToastUtils.show(XuanZeLaoShiActivity.this, "请输入搜索内容");
                    } else {
                        getData(mTxtSouuo.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        adapter = new LaoShiSouSuoAdapter(R.layout.item_laoshi, teachers);
        mRvRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mRvRecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent();
                // The same id goes out under both laoshiId and Ids; laoshi carries the nickname.
                intent.putExtra("laoshiId", teachers.get(position).getId());
                intent.putExtra("Ids", teachers.get(position).getId());
                intent.putExtra("laoshi", teachers.get(position).getNickName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // First load, with no text, so no searchText is sent.
        getData(null);
    }

    private void getData(String nickName) {
        mSrlRefresh.setRefreshing(true);
        HashMap<String, String> paramsMap = new HashMap<>();
        // Each parameter is added only when non-empty; with no stored token the request goes out
        // without token_id.
        if (!TextUtils.isEmpty(nickName)) {
            paramsMap.put("searchText", nickName);
        }
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        // Only the first page of 20 rows is requested; no later page is ever fetched.
        OkhttpUtil.okHttpPost("https://beta-api.example/leapfrog-video/prod-api/search/v1.4.0/singleCustomerSearchApi.do?page=1&rows=20", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                mSrlRefresh.setRefreshing(false);
                // On failure the earlier results stay, and the empty view shows only if nothing
                // had been loaded before.
                llNodata.setVisibility(teachers.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(String response) {
                mSrlRefresh.setRefreshing(false);
                BaseBean<UserInfo> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<UserInfo>>() {
                }.getType());
                if (baseBean.getRet().equals("200")) {
                    teachers.clear();
                    // The list is cleared on every "200" reply, so a null user list leaves it
                    // empty and the empty view shows.
                    if (baseBean.getData().getUserInfoList() != null) {
                        teachers.addAll(baseBean.getData().getUserInfoList());
                    }
                    llNodata.setVisibility(teachers.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                } else if (baseBean.getRet().equals("202")) {
                    PreferencesUtils.putString(XuanZeLaoShiActivity.this, "tokenId", null);
                    ToastUtils.show(XuanZeLaoShiActivity.this, baseBean.getMsg());
                    // Opened for a result so that onActivityResult repeats the search once login
                    // returns.
                    startActivityForResult(new Intent(XuanZeLaoShiActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                } else {
                    ToastUtils.show(XuanZeLaoShiActivity.this, baseBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code of this request, including a cancelled login.
        if (requestCode == REQUEST_TOKEN) {
            getData(mTxtSouuo.getText().toString());
        }
    }

    @Override
    public void onRefresh() {
        getData(mTxtSouuo.getText().toString());
    }

    @OnClick(R.id.cancle)
    void cancle() {
        // Closes without setResult, so the caller receives RESULT_CANCELED.
        finish();
    }
}
