/*
 * Shows the signed-in customer's certificates in a two-column grid, fetched from the server twenty
 * at a time. onCreate wires pull-to-refresh and load-more to getData, which reads the shared page
 * counter and appends each successful page to dataList, the list the adapter displays. Refresh,
 * and a successful return from RegisterActivity, reset page to 1 and clear the list before
 * refetching. If the server rejects the stored token, it is cleared and RegisterActivity is
 * started for a result. Tapping a cell opens a MyCertificateDialog for that certificate.
 */
package com.jalvobex.yishuproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.MyCertificateAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CertificateBean;
import com.jalvobex.yishuproject.bean.CertificateListBean;
import com.jalvobex.yishuproject.dialog.MyCertificateDialog;
import com.jalvobex.yishuproject.interf.OnItemClick;
import com.jalvobex.yishuproject.ui.ExtAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//证书
public class MyCertificateActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;

    //请求对话框
    private Dialog mRequestDialog;
    /**
     * Rows loaded so far, in page order; the same list object is passed to the adapter, and the
     * empty-state checks read it directly.
     */
    private List<CertificateBean> dataList = new ArrayList<>();
    private MyCertificateAdapter myCertificateAdapter;
    /**
     * One-based page number sent with each request; it is rolled back after a failed page so the
     * next load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_my_certificate;
    }

    @Override
    public void init() {

    }

    /**
     * Request code for RegisterActivity; onActivityResult reloads only when this code returns with
     * RESULT_OK.
     */
    private static final int REQUEST_TOKEN = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Shared by every getData call and made non-cancelable, so it stays up until a callback
        // dismisses it.
        mRequestDialog = ExtAlertDialog.creatRequestDialog2(this, "加载中...");
        mRequestDialog.setCancelable(false);

        myCertificateAdapter = new MyCertificateAdapter(this, dataList);
        // Two cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycler_view.setLayoutManager(manager);
        recycler_view.setAdapter(myCertificateAdapter);

        srl_refresh.setEnableRefresh(true);//启用下拉刷新功能
        srl_refresh.setEnableLoadMore(true);//启用加载更多功能
        srl_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before clearing so the next request asks for the first page again and the
                // grid starts empty.
                page = 1;
                dataList.clear();
                myCertificateAdapter.notifyDataSetChanged();
                getData();
            }
        });
        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before fetching; getData steps it back on failure, so page 3 failing
                // leaves page at 2 and the next load-more asks for 3 again.
                page++;
                getData();
            }
        });

        myCertificateAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void clickItem(int position) {
                // The position comes straight from the adapter, so it indexes the same dataList
                // the grid shows.
                CertificateBean certificateBean=dataList.get(position);
                MyCertificateDialog certificateDialog = new MyCertificateDialog(MyCertificateActivity.this,certificateBean);
                certificateDialog.setCancelable(false);
                certificateDialog.setContentView(R.layout.dialog_donate);
                Window dialogWindow = certificateDialog.getWindow();
                // Transparent window background so only the dialog layout's own drawing is
                // visible.
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                certificateDialog.show();
            }
        });

        getData();
    }

    /**
     * 得到数据
     */
    public void getData() {
        try {
            mRequestDialog.show();
            // 查询页面列表
            String url = "https://beta-api.example/leapfrog-video/prod-api/customer-certificate-service/fetchCustomerCertificateListByCustomerId.do?page="+page+"&limit=20";
            // The token is sent only when one is stored; otherwise the request goes out with an
            // empty body.
            HashMap<String, String> paramsMap = new HashMap<>();
            if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
            }

            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    if (mRequestDialog != null && mRequestDialog.isShowing()) {
                        mRequestDialog.dismiss();
                    }
                    // Page 1 is never decremented, so a failed first load leaves page at 1 for the
                    // next try.
                    if (page > 1) {
                        page--;
                    }
                    // The empty image is shown only when nothing has been loaded; a failed later
                    // page keeps the rows already on screen.
                    if (dataList.size()==0){
                        iv_nodata.setVisibility(View.VISIBLE);
                    }
                    // Both indicators are finished because either a refresh or a load-more may
                    // have started this request.
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    ToastUtils.show(MyCertificateActivity.this, "网络连接失败，请检查网络是否开启");
                }

                @Override
                public void onResponse(String response) {
                    // Indicators and the loading dialog are closed before parsing, so a parse
                    // error caught below still leaves the screen usable.
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    if (mRequestDialog != null && mRequestDialog.isShowing()) {
                        mRequestDialog.dismiss();
                    }

                    if (response != null) {
                        try {
                            BaseBean<CertificateListBean> baseBean = JSONUtil.fromJson(response,new TypeToken<BaseBean<CertificateListBean>>() {}.getType());
                            // A "200" result appends the page, "202" sends the user to log in
                            // again, and any other code shows the server message and undoes the
                            // page increment.
                            if (baseBean.getRet().equals("200")) {
                                List<CertificateBean> listBeans=baseBean.getData().getCustomerCertificateList();
                                // An empty or null page adds nothing, but notifyDataSetChanged
                                // still runs and the empty-state check still updates.
                                if (listBeans!=null && listBeans.size()!=0){
                                    myCertificateAdapter.addData(listBeans);
                                }
                                myCertificateAdapter.notifyDataSetChanged();
                                // The image is hidden as soon as any row exists, so an empty later
                                // page does not bring it back.
                                if (dataList.size()==0){
                                    iv_nodata.setVisibility(View.VISIBLE);
                                }else {
                                    iv_nodata.setVisibility(View.GONE);
                                }
                            } else if (baseBean.getRet().equals("202")) {
                                // The stored token is cleared before opening RegisterActivity, so
                                // the next getData sends no token until a new one is saved.
                                PreferencesUtils.putString(MyCertificateActivity.this, "tokenId", null);
                                ToastUtils.show(MyCertificateActivity.this, baseBean.getMsg());
                                Intent intent = new Intent(MyCertificateActivity.this, RegisterActivity.class);
                                startActivityForResult(intent, REQUEST_TOKEN);
                            } else {
                                ToastUtils.show(MyCertificateActivity.this, baseBean.getMsg());
                                // Same rollback as the network-failure path, so retrying load-more
                                // repeats the rejected page.
                                if (page > 1) {
                                    page--;
                                }
                                if (dataList.size()==0){
                                    iv_nodata.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            // Parse or field errors are only logged; the dialog and indicators
                            // were already closed above.
                            Log.d("error", e.toString());
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Catches errors raised while building or sending the request, not errors inside the
            // callbacks.
            ToastUtils.show(this, e.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login restarts the list from page 1, the same way pull-to-refresh does.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TOKEN) {
            page=1;
            dataList.clear();
            myCertificateAdapter.notifyDataSetChanged();
            getData();
        }
    }

}
