/*
 * Shows the profile of one child, whose id arrives as the "babyId" intent extra, with a header, a
 * row of skill labels and two tabbed pages for photos and videos. getData posts that id (plus a
 * token when one is saved) and, on a "200" reply, fills the header views and refills the label
 * list. Pull-to-refresh only works while the app bar is fully expanded. A refresh reloads the
 * header and the page currently shown. A successful return from the edit screen triggers the same
 * refresh.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.MengWaLableAdapter;
import com.jalvobex.yishuproject.adapter.TalentFileAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BabyFileBean;
import com.jalvobex.yishuproject.bean.BabyInfoBean;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.fragment.PhotoWallFragment;
import com.jalvobex.yishuproject.fragment.VideoWallFragment;
import com.jalvobex.yishuproject.utils.AppBarStateChangeListener;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.jalvobex.yishuproject.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalentFileActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewPager)
    ViewPager mViewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_tizhong)
    TextView tv_tizhong;
    @BindView(R.id.tv_shengao)
    TextView tv_shengao;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.user_pic)
    CircleImageView user_pic;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.recycler_lable)
    RecyclerView recycler_lable;

    /**
     * Pager adapter holding the photo page at index 0 and the video page at index 1, in the order
     * SetUpViewPager adds them.
     */
    private TalentFileAdapter adapter;

    private String babyId;
    private String userInfoId;
    /**
     * Last profile returned by the server; it stays null until the first successful response and
     * is what the edit screen receives.
     */
    private BabyInfoBean babyInfo;

    private MengWaLableAdapter mengWaLableAdapter;
    /**
     * Label texts shown by mengWaLableAdapter; getData clears and refills this same list rather
     * than replacing it, then notifies the adapter.
     */
    private List<String> lables = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_talent_file;
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        srl_refresh.setOnRefreshListener(this);

        //监听可滑动appbar状态变化
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    srl_refresh.setEnabled(true);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    srl_refresh.setEnabled(false);
                } else {
                    //中间状态
                    srl_refresh.setEnabled(false);
                }
            }
        });

        // Must run before SetUpViewPager, because both wall fragments receive babyId when they are
        // created.
        babyId = getIntent().getStringExtra("babyId");
        userInfoId = getIntent().getStringExtra("userInfoId");

        Utils.reflex(tabLayout,30);

        mengWaLableAdapter = new MengWaLableAdapter(R.layout.item_mengwa_lable,lables);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recycler_lable.setLayoutManager(linearLayoutManager);
        recycler_lable.setAdapter(mengWaLableAdapter);

        SetUpViewPager();

        // The first load runs here, and every later load goes through onRefresh.
        getData();

        // Registering needs the @Subscribe method below; EventBus rejects a class that has no
        // subscriber methods, and onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives events on the main thread but ignores them; it exists so that the registration in
     * onCreate is accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent message) {
    }

    private void SetUpViewPager(){
        adapter = new TalentFileAdapter(getSupportFragmentManager());
        // The tab titles are passed with each fragment, and setupWithViewPager reads them from the
        // adapter to label the tabs.
        adapter.addFragment(PhotoWallFragment.newInstance(babyId),"照片墙");
        adapter.addFragment(VideoWallFragment.newInstance(babyId),"视频墙");
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
    }

    private void getData(){
        // Both the swipe spinner and the progress dialog are shown; each callback path hides both,
        // whether the request fails or succeeds.
        srl_refresh.setRefreshing(true);

        ProgressDialog.getInstance().show(this);

        String url = "https://api.example/leapfrog-video/prod-api/app-service/baby-info-service/viewBabyInfo.do";
        HashMap<String, String> paramsMap = new HashMap<>();

        // The token is sent only when one is saved, so a reader who is not logged in still gets
        // the profile, without a token_id field.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        paramsMap.put("babyId",babyId);

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                srl_refresh.setRefreshing(false);

                ProgressDialog.getInstance().dismiss();

                ToastUtils.show(TalentFileActivity.this,getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                srl_refresh.setRefreshing(false);

                ProgressDialog.getInstance().dismiss();

                if (response != null) {
                    try {
                        BaseBean<BabyFileBean> bean = JSONUtil.fromJson(response,
                                new TypeToken<BaseBean<BabyFileBean>>() {
                                }.getType());
                        // Any ret other than "200" shows the server's msg and leaves the screen as
                        // it was; a parse error or a missing field is caught below and only
                        // logged.
                        if (bean.getRet().equals("200")){

                            // 是否可编辑
                            if (bean.getData().isEditAccessFlag()){
                                iv_edit.setVisibility(View.VISIBLE);
                            }else {
                                iv_edit.setVisibility(View.GONE);
                            }

                            babyInfo = bean.getData().getBabyInfo();

                            Glide.with(TalentFileActivity.this)
                                    .load(babyInfo.getHeadPortrait())
                                    .placeholder(R.mipmap.xuanzetouxiang)
                                    .error(R.mipmap.xuanzetouxiang)
                                    .into(user_pic);
                            tv_name.setText(babyInfo.getBabyName());

                            // An age of 0 counts as not set, so the view keeps its layout text
                            // instead of showing "0".
                            if (babyInfo.getAge() != 0){
                                tv_age.setText(babyInfo.getAge()+"");
                            }
                            if (!TextUtils.isEmpty(babyInfo.getWeight())){
                                tv_tizhong.setText(babyInfo.getWeight());
                            }
                            if (!TextUtils.isEmpty(babyInfo.getHeight())){
                                tv_shengao.setText(babyInfo.getHeight());
                            }

                            // 2 selects the female icon and 1 the male icon; any other value
                            // leaves the icon unchanged.
                            if (babyInfo.getSex() == 2){
                                iv_sex.setImageResource(R.mipmap.women);
                            }else if (babyInfo.getSex() == 1){
                                iv_sex.setImageResource(R.mipmap.man);
                            }

                            if (!TextUtils.isEmpty(babyInfo.getBabyName())){
                                tv_name.setText(babyInfo.getBabyName());
                            }

                            // The text is built as HTML, so the label keeps the view's own colour
                            // and only the declaration itself is rendered white through the font
                            // tag. An empty declaration is replaced by a fixed placeholder
                            // sentence.
                            String signature = "";
                            if (!TextUtils.isEmpty(babyInfo.getSkillIntroduce())){
                                signature = "才艺宣言："+ "<font color='#ffffff'>" + babyInfo.getSkillIntroduce() + "</font>";
                            }else {
                                signature = "才艺宣言：" + "<font color='#ffffff'>" + "家长有点懒，还没填写宝贝的才艺宣言~" + "</font>";
                            }
                            tv_signature.setText(Html.fromHtml(signature));


                            lables.clear();
                            // A null label group leaves the list empty after the clear, so labels
                            // from an earlier load do not linger.
                            if (babyInfo.getSkillLabelGroup() != null){
                                lables.addAll(babyInfo.getSkillLabelGroup());
                            }
                            mengWaLableAdapter.notifyDataSetChanged();

                        }else {
                            ToastUtils.show(TalentFileActivity.this, bean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error",e.toString());
                    }
                }
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        // Home only closes the screen; every item, including home, is still passed on to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.iv_edit)
    public void editData(){
        Intent intent = new Intent(this,MengWaZiLiaoActivity.class);
        // Sends the profile from the last successful load; before any load succeeds this extra is
        // null.
        intent.putExtra("data",babyInfo);
        startActivityForResult(intent,REQUEST_MENGWAZILIAO);
    }

    private final int REQUEST_MENGWAZILIAO = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the edit screen reloads the data; a cancelled edit leaves everything
        // as it is.
        if (resultCode == RESULT_OK){
            if (requestCode == REQUEST_MENGWAZILIAO){
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // 刷新数据
        getData();

        // Reloads only the page on screen; for example, on the video tab getCurrentItem() is 1, so
        // only the video wall reloads. The cast requires each page fragment to extend
        // BaseFragment.
        BaseFragment fragment = (BaseFragment) adapter.getItem(mViewpager.getCurrentItem());
        fragment.getData();
    }
}
