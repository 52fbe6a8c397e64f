/*
 * Shows every video tag in a three-column grid and returns the labels the user picked to the
 * caller. init() sets up a toolbar with a back arrow and attaches a VideoLabelAdapter that shares
 * tagList, then starts getData(). getData() posts once with an empty body and refills tagList from
 * a successful answer. The adapter keeps its own selection; baocun() reads it, refuses an empty
 * choice, and finishes with RESULT_OK and the label strings.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.VideoLabelAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.VideoTagBean;
import com.jalvobex.yishuproject.bean.VideoTagPageBean;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 添加标签: the baby's talent labels, chosen (at most five) from the tag list; saving hands the
 * chosen names back under "lables".
 */
public class TianJiaBiaoQianActivity extends BaseActivity {

    Toolbar mToolbar;
    RecyclerView mRvRecycleview;
    TextView mBaocun;

    /**
     * Shared with the adapter by reference, so it is refilled in place and the adapter is told to
     * redraw; the list object is never replaced.
     */
    private final List<VideoTagBean> tagList = new ArrayList<>();
    private VideoLabelAdapter videoLabelAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_tian_jia_biao_qian;
    }

    @Override
    public void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        videoLabelAdapter = new VideoLabelAdapter(R.layout.item_lable_selection, tagList, this);
        mRvRecycleview.setLayoutManager(new GridLayoutManager(this, 3));
        mRvRecycleview.setAdapter(videoLabelAdapter);
        getData();
    }

    private void getData() {
        // The dialog comes from a shared instance, so both callback paths dismiss it before doing
        // anything else.
        ProgressDialog.getInstance().show(this);
        // limit=999 with page=1 asks for the whole list in a single page; this screen does no
        // paging.
        String url = "https://beta-api.example/leapfrog-video/prod-api/app-service/video-tag-service/findAllVideoTagListAndTips.do?limit=999&page=1";
        OkhttpUtil.okHttpPost(url, new HashMap<>(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(TianJiaBiaoQianActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                BaseBean<VideoTagPageBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoTagPageBean>>() {
                }.getType());
                // Any ret other than "200" keeps the current list and only shows the server's
                // message.
                if (baseBean.getRet().equals("200")) {
                    tagList.clear();
                    // A successful answer replaces the old tags rather than adding to them,
                    // because the list was cleared first.
                    tagList.addAll(baseBean.getData().getVideoTagList());
                    videoLabelAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(TianJiaBiaoQianActivity.this, baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Labels follow the adapter's selection order; with nothing chosen no result is set and the
     * screen stays open.
     */
    void baocun() {
        ArrayList<String> lables = new ArrayList<>();
        for (VideoTagBean tag : videoLabelAdapter.getSeletionList()) {
            lables.add(tag.getVideoTagLabel());
        }
        if (lables.isEmpty()) {
            ToastUtils.show(this, "请至少选择一个才艺标签");
            return;
        }
        // The result key is "lables", spelled exactly so; whoever reads the result must use the
        // same string.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("lables", lables));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back in the toolbar finishes without setResult, so the caller gets RESULT_CANCELED and
        // no labels.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
