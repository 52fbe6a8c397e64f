/*
 * Shows a horizontally paged grid of video tags loaded from a server, lets the user pick tags, and
 * then opens a bottom dialog through ExtAlertDialog. onCreate clears any stored selection, reads
 * the shoot key and previous-page extras, builds the paged grid and its dot indicator, and calls
 * getData. getData refills the list the adapter was given and rebuilds the dots for the new count.
 * Both buttons end in jumpToRecorder, but only the confirm button first saves the adapter's
 * selection as JSON under PreferenceManager.SHOOT_LABLE_SELECTION.
 */
package com.jalvobex.yishuproject.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.base.utils.IntentExtraKey;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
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
import com.jalvobex.yishuproject.ui.ExtAlertDialog;
import com.jalvobex.yishuproject.utils.PreferenceManager;
import com.jalvobex.yishuproject.view.HorizontalPageLayou.HorizontalPageLayoutManager;
import com.jalvobex.yishuproject.view.HorizontalPageLayou.PagingScrollHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 标签选择
 */
public class LabelSelectionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_box)
    LinearLayout ll_box;

    @BindView(R.id.tv_select_ok)
    TextView tv_select_ok;

    @BindView(R.id.iv_xiaotieshi)
    ImageView iv_xiaotieshi;

    /**
     * Snaps horizontal scrolling to whole pages and reports each new page index, which onCreate
     * forwards to the layout manager.
     */
    private PagingScrollHelper scrollHelper;

    private VideoLabelAdapter videoLabelAdapter;

    /**
     * Handed to the adapter at construction; getData refills this same list in place and then
     * notifies the adapter.
     */
    private List<VideoTagBean> videoTagList = new ArrayList<>();
    /**
     * 下载视频对话框
     */
    private ProgressDialog mDownloadProgressDialog;
    /**
     * Both values come from the launching intent's extras and are passed unchanged to
     * ExtAlertDialog.showBottomDialog.
     */
    private String shoot_key;
    private String pre_page;
    private int height;
    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Resets the saved selection on each entry, because click_tv_select_ok writes it only when
        // something is selected; without the reset, skipping would leave an earlier visit's JSON
        // in place.
        PreferencesUtils.putString(this, PreferenceManager.SHOOT_LABLE_SELECTION, "");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Spinner dialog that cannot be dismissed by back or outside touch; this class never shows
        // it but passes it to showBottomDialog.
        mDownloadProgressDialog = new ProgressDialog(this);
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
        shoot_key=getIntent().getExtras().getString(IntentExtraKey.SHOOT_KEY);
        pre_page=getIntent().getExtras().getString(IntentExtraKey.PRE_PAGE);

        // The same height and width go to the layout manager and to both addDotViews calls, so the
        // grid and the indicator share one page shape.
        height = 5;
        width = 3;

        try {
            scrollHelper = new PagingScrollHelper();
            HorizontalPageLayoutManager horizontalPageLayoutManager = new HorizontalPageLayoutManager(
                    height, width);
            videoLabelAdapter = new VideoLabelAdapter(R.layout.item_lable_selection,videoTagList,this);
            recyclerview.setAdapter(videoLabelAdapter); // 设置适配器
            scrollHelper.setUpRecycleView(recyclerview);
            scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
                @Override
                public void onPageChange(int index) {
                    horizontalPageLayoutManager.onPageChange(index);
                }
            });
            recyclerview.setLayoutManager(horizontalPageLayoutManager);
            // Runs after setLayoutManager so the scroll helper works with the paging manager just
            // set on the view.
            scrollHelper.updateLayoutManger();
            scrollHelper.scrollToPosition(0);
            recyclerview.setHorizontalScrollBarEnabled(true); // 显示水平滚动条
            // The list is still empty here because getData has not answered, so this builds the
            // indicator for 0 items; the success branch of getData builds it again with the real
            // count.
            horizontalPageLayoutManager.addDotViews(videoTagList.size(), ll_box, height, width, this);
        } catch (Exception e) {
            // A setup failure only shows the exception text; getData still runs afterwards.
            ToastUtils.show(this, e.toString());
        }

        getData();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_lable_selection;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts with no parameters and shows the shared loading dialog, which both callbacks dismiss
     * before doing anything else.
     */
    public void getData() {
        //显示加载框
        com.jalvobex.yishuproject.utils.ProgressDialog.getInstance().show(this);
        final String url = "https://beta-api.example/leapfrog-video/prod-api/app-service/video-tag-service/findAllVideoTagListAndTips.do?limit=999&page=1";
        HashMap<String, String> params = new HashMap<>();

        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                com.jalvobex.yishuproject.utils.ProgressDialog.getInstance().dismiss();
                ToastUtils.show(LabelSelectionActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String s) {
                com.jalvobex.yishuproject.utils.ProgressDialog.getInstance().dismiss();
                if (s != null) {
                    try {
                        BaseBean<VideoTagPageBean> baseBean = JSONUtil.fromJson(s, new TypeToken<BaseBean<VideoTagPageBean>>() {
                        }.getType());
                        // The status is compared as the string "200"; any other status shows the
                        // server's message and leaves the current list untouched.
                        if (baseBean.getRet().equals("200")) {
                            if(baseBean.getData()!=null && baseBean.getData().getVideoTagList()!=null){
                                // The tips image is loaded only when the URL is non-empty;
                                // otherwise the ImageView keeps whatever it already shows.
                                if(!TextUtils.isEmpty(baseBean.getData().getVideoTagUseTipsPicUrl())){
                                    Glide.with(LabelSelectionActivity.this).load(baseBean.getData().getVideoTagUseTipsPicUrl()).placeholder(R.mipmap.xiaotieshi_bg).into(iv_xiaotieshi);
                                }
                                // Clearing before addAll makes a repeated call replace the tags
                                // instead of appending duplicates.
                                videoTagList.clear();
                                videoTagList.addAll(baseBean.getData().getVideoTagList());
                                // After notifying the adapter, the dot indicator is rebuilt from
                                // the new list size, using the layout manager that onCreate set on
                                // the view.
                                videoLabelAdapter.notifyDataSetChanged();
                                ((HorizontalPageLayoutManager) recyclerview.getLayoutManager()).addDotViews(videoTagList.size(), ll_box, height, width, LabelSelectionActivity.this);
                            }
                        } else {
                            ToastUtils.show(LabelSelectionActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        // A parse failure or a missing field only logs, so the user sees no
                        // message in that case.
                        Log.d("error",e.toString());
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_jump_over)
    void click_tv_jump_over(){
        jumpToRecorder();
    }

    @OnClick(R.id.tv_select_ok)
    void click_tv_select_ok(){
        try {
            // The selection is saved only when it is non-empty; otherwise the empty string written
            // in onCreate stays. The jump happens in both cases.
            if(videoLabelAdapter.getSeletionList().size()>0){
                String json= JSONUtil.toJSON(videoLabelAdapter.getSeletionList());
                PreferencesUtils.putString(this, PreferenceManager.SHOOT_LABLE_SELECTION, json);
            }

            jumpToRecorder();
        }catch (Exception e){
            Log.e("LabelSelectionActivity", e.getMessage());
        }
    }

    /**
     * Shared by the skip and confirm buttons; the literal "2" and the empty strings are fixed
     * arguments for every call.
     */
    private void jumpToRecorder() {
        try {
            ExtAlertDialog.showBottomDialog(this, mDownloadProgressDialog,shoot_key,"2","","","",pre_page);
        }catch (Exception e){
            ToastUtils.show(this, getResources().getString(R.string.isError));
            Log.d("error",e.toString());
        }
    }
}
