/*
 * Lets the user pick one of the accounts they follow and returns that account to the caller.
 * getData() requests the followed list page by page, appending each page to userList and chaining
 * the next request until the last page. After every page, showData() re-filters the whole list by
 * the text in the search box and rebuilds the adapter. Picking a row sets the result and finishes
 * the screen.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.GuanZhuAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.UserInfoBean;
import com.jalvobex.yishuproject.bean.WodeGuanzhu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 选择要@的人：列出我关注的人，可按昵称搜索。点一行返回 name 和 atUserInfoId，结果码 101，
 * 与评论框的 GUANZHU_CODE 相同。
 */
public class GuanZhuDeRenActivity extends BaseActivity {
    private static final int GUANZHU_CODE = 101;
    private EditText et_search;
    private RecyclerView rv_recycleview;
    private TextView tv_nodata;
    /** 已加载的全部关注；搜索只在这里面找。 */
    private List<UserInfoBean> userList = new ArrayList<>();
    /**
     * Next page to request; it only grows, so the chain in getData() runs once, from page 1 to the
     * last page.
     */
    private int page = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_guan_zhu_de_ren;
    }

    @Override
    public void init() {
        et_search = findViewById(R.id.et_search);
        rv_recycleview = findViewById(R.id.rv_recycleview);
        tv_nodata = findViewById(R.id.tv_nodata);
        rv_recycleview.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action filters the list; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showData(et_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        getData();
    }

    /**
     * 我关注的人，每页20个，直到最后一页。
     */
    private void getData() {
        // Pages of 20; token_id identifies whose follows are listed.
        String url = "https://api.shortvideo.example/app-video/prod-api/video/getMyFllowers?page=" + page + "&rows=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(GuanZhuDeRenActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                BaseBean<WodeGuanzhu> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WodeGuanzhu>>() {
                }.getType());
                if ("200".equals(baseBean.getRet())) {
                    userList.addAll(baseBean.getData().getUserList());
                    // The next page is requested before this one is shown. Example: with a max
                    // page of 3, pages 1, 2 and 3 are fetched in turn and showData() runs after
                    // each, so the list fills in as they arrive. A failed page stops the chain
                    // with a toast.
                    if (page < baseBean.getData().getIntmaxPage()) {
                        page++;
                        getData();
                    }
                    // Uses the box's current text, so a search typed while pages are still loading
                    // stays applied.
                    showData(et_search.getText().toString().trim());
                } else {
                    ToastUtils.show(GuanZhuDeRenActivity.this, baseBean.getMsg());
                }
            }
        });
    }

    /**
     * 昵称含有 searchKey 的人；searchKey 为空时全部。
     */
    private void showData(String searchKey) {
        final List<UserInfoBean> data = new ArrayList<>();
        for (UserInfoBean user : userList) {
            // String.contains is case-sensitive; users with a null nickname are shown only when
            // there is no key.
            if (TextUtils.isEmpty(searchKey) || (user.getNickName() != null && user.getNickName().contains(searchKey))) {
                data.add(user);
            }
        }
        tv_nodata.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // A fresh adapter is made on each call, holding the filtered list, so the positions below
        // index data, not userList.
        GuanZhuAdapter adapter = new GuanZhuAdapter(R.layout.item_guan_zhu_de_ren, data, searchKey, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("name", data.get(position).getNickName());
                intent.putExtra("atUserInfoId", data.get(position).getId());
                // This result code, not RESULT_OK, tells the caller that a user was chosen.
                setResult(GUANZHU_CODE, intent);
                finish();
            }
        });
        rv_recycleview.setAdapter(adapter);
    }
}
