/*
 * Shows the detail page for one of the user's competition entries. The intent supplies
 * competitionId, signupBodyId and babyInfoId; getData posts them to the details endpoint, and a
 * "200" reply flows through shouData into the header views, the share payload and a three-page
 * ViewPager. A three-tab strip above the pager shares currentIndex with startPopsAnimTrans, which
 * slides a one-third-width indicator and recolours the tab labels on both taps and swipes. Sharing
 * opens a bottom sheet of ShareAction targets; isShare is set before leaving the app and is read
 * back in onResume, which then posts the points request. Login goes through RegisterActivity with
 * REQUEST_TOKEN, and coming back from it reloads the details.
 */
package com.jalvobex.yishuproject.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.SaiShiXiangQingAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.SaiShiXiangQing;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.fragment.SaiShiXiangQingFragment.BangDanFragment;
import com.jalvobex.yishuproject.fragment.WoDeSaiShiXiangQingFragment.SaiShiZiLiaoFragment;
import com.jalvobex.yishuproject.fragment.WoDeSaiShiXiangQingFragment.WoDeXiangQingFragment;
import com.jalvobex.yishuproject.ui.ExtAlertDialog;
import com.jalvobex.yishuproject.utils.AppBarStateChangeListener;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.PreferenceManager;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的赛事活动详情页面
 */

public class WoDeSaiShiDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.movie_image)
    ImageView mMovieImage;
    @BindView(R.id.movie_collapsing_toolbar)
    CollapsingToolbarLayout mMovieCollapsingToolbar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Bound but not read anywhere else in this class.
     */
    @BindView(R.id.publich_view)
    RelativeLayout publichView;
    @BindView(R.id.tv_ziliao)
    TextView tv_ziliao;
    @BindView(R.id.tv_xiangqing)
    TextView tv_xiangqing;
    @BindView(R.id.tv_bangdan)
    TextView tv_bangdan;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.fl_title)
    FrameLayout fl_title;

    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.no_money)
    TextView noMoney;
    @BindView(R.id.biaoti)
    TextView mBiaoti;
    @BindView(R.id.chengshi)
    TextView mChengshi;
    @BindView(R.id.biaozhi)
    TextView mBiaozhi;

    /**
     * Sliding tab indicator; its width is set in onCreate to one third of fl_title, and
     * startPopsAnimTrans moves it by multiples of that width.
     */
    @BindView(R.id.iv_title_bg)
    ImageView iv_title_bg;

    /**
     * Not assigned in this class; onCreate's post() uses a local variable of the same name
     * instead.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Competition part of the last successful details reply; shouData reads it alongside its own
     * parameter, which is the same object in the only call.
     */
    private CompetitionBean mCompetitionBean;
    /**
     * Whole details reply, assigned just before shouData runs so that SetUpViewPager can read it
     * without null checks.
     */
    private SaiShiXiangQing data;//赛事详情

    private BottomSheetDialog bottomSheetDialog;
    private TextView cancle;
    private LinearLayout weixin;

    /**
     * signupBodyId, competitionId and babyInfoId all come from intent extras and are sent with the
     * details request and the upload dialog calls.
     */
    private String signupBodyId;
    private String competitionId;
    /**
     * Taken from the "end" extra as a raw string and passed unchanged to the first pager page.
     */
    private String isEnd;
    private String babyInfoId;
    private LinearLayout pengyouquan;
    private LinearLayout qq;
    private LinearLayout weibo;
    private UMShareListener shareListener;//分享监听
    /**
     * Built in shouData from the competition's share URL; a share tapped before the first
     * successful load passes null media to ShareAction.
     */
    private UMWeb web;
    private UMImage image;//分享图片
    private String upDate;
    private ProgressDialog mDownloadProgressDialog;
    /**
     * Set by the WeChat and Moments buttons only; onResume treats a return with this flag set as a
     * completed share.
     */
    private boolean isShare=false;
    /**
     * Shared by the no-token branch of huoquJIfen and the "202" branch of getData;
     * onActivityResult reloads the details for this code whatever the result code.
     */
    private static final int REQUEST_TOKEN = 1066; //获取token

    @Override
    public int setLayout() {
        return R.layout.activity_wo_de_sai_shi_detail;
    }

    /**
     * The share listener is built here so it already exists when the share sheet first opens;
     * onResult is empty, so success is reported from onResume, not from this callback.
     */
    public WoDeSaiShiDetailActivity() {
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {


            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            // Failures and cancels each show a toast; neither clears isShare, so onResume can
            // still report success after a failed WeChat share.
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.show(WoDeSaiShiDetailActivity.this, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.show(WoDeSaiShiDetailActivity.this, "取消了分享");
            }
        };
    }


    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before any @BindView field is touched, including the toolbar set as the
        // action bar on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //设置返回键
        // One spinner dialog, non-cancellable, is reused for every opening of the upload bottom
        // dialog, both here and from the EventBus handler.
        mDownloadProgressDialog = new ProgressDialog(this);
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);

        upDate = getIntent().getStringExtra("isUpload");
        signupBodyId = getIntent().getStringExtra("signupBodyId");
        competitionId = getIntent().getStringExtra("competitionId");
        babyInfoId = getIntent().getStringExtra("babyInfoId");


        // The upload dialog opens at once only when the "isUpload" extra is exactly "true"; a
        // missing extra or any other value skips it.
        if (upDate != null&&upDate.equals("true")) {
            ExtAlertDialog.showBottomDialog(WoDeSaiShiDetailActivity.this, mDownloadProgressDialog, PreferenceManager.SHOOT_VALUE_WODESAISHI, "1", competitionId, babyInfoId, signupBodyId,"我的活动详情");

        }

        isEnd = getIntent().getStringExtra("end");
        // The listener only logs the state; the expanded and collapsed branches do nothing.
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    //展开状态

                } else if (state == State.COLLAPSED) {
                    //折叠状态

                }

            }
        });

        // A swipe reaches onPageSelected with the new page index, so the indicator follows swipes
        // the same way it follows tab taps.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                startPopsAnimTrans(iv_title_bg, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The request runs asynchronously; the pager stays empty until a "200" reply reaches
        // shouData.
        getData(competitionId);

        // Registration comes after the request has started, so MY_UPLOAD events posted before this
        // point are not received by this page.
        EventBus.getDefault().register(this);


        // Deferred with post() so fl_title has been laid out and its width and height are
        // non-zero; for example, a 1080 px wide bar gives a 360 px indicator.
        fl_title.post(new Runnable() {
            @Override
            public void run() {

                final int parentWidth = fl_title.getWidth();
                final int parentHeight = fl_title.getHeight();


                ViewGroup.LayoutParams params = iv_title_bg.getLayoutParams();
                params.width = parentWidth/3;
                params.height = parentHeight;


                iv_title_bg.setLayoutParams(params);

            }
        });


    }

    /**
     * Runs on the main thread; any other message text is ignored. getMessage() is called without a
     * null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getMessage().equals(EventType.MY_UPLOAD)){

            ExtAlertDialog.showBottomDialog(WoDeSaiShiDetailActivity.this, mDownloadProgressDialog, PreferenceManager.SHOOT_VALUE_WODESAISHI,
                    "1", competitionId, babyInfoId, signupBodyId,"我的活动详情");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called for an instance that never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow closes the page; super is still called after finish().
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 分享
     *
     */
    @OnClick(R.id.share)
    void share() {
        // Any exception while building the sheet, such as a missing view in share_layout, ends in
        // a failure toast instead of a crash.
        try {
            bottomSheetDialog = new BottomSheetDialog(WoDeSaiShiDetailActivity.this);
            bottomSheetDialog.setContentView(R.layout.share_layout);

            cancle = bottomSheetDialog.findViewById(R.id.cancle);
            weixin = bottomSheetDialog.findViewById(R.id.weixin);
            pengyouquan = bottomSheetDialog.findViewById(R.id.pengyouquan);
            qq = bottomSheetDialog.findViewById(R.id.qq);
            weibo = bottomSheetDialog.findViewById(R.id.weibo);
            // QQ is shown and Weibo hidden, so the Weibo listener below is set on a view the user
            // cannot see.
            qq.setVisibility(View.VISIBLE);
            weibo.setVisibility(View.GONE);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });

            weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is raised before the share leaves the app, so the next onResume
                    // finds it set.
                    isShare = true;
                    new ShareAction(WoDeSaiShiDetailActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                }
            });

            pengyouquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShare = true;
                    new ShareAction(WoDeSaiShiDetailActivity.this)

                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                }
            });

            qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // QQ and Weibo shares do not set isShare, so returning from them neither shows
                    // the success toast nor requests points.
                    new ShareAction(WoDeSaiShiDetailActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                }
            });

            weibo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new ShareAction(WoDeSaiShiDetailActivity.this).
                            setPlatform(SHARE_MEDIA.SINA).
                            withMedia(web)
                            .setCallback(shareListener)
                            .share();
                }
            });
            // Colours the bottom sheet's container view, which belongs to the dialog rather than
            // to share_layout.
            bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(R.color.bottomdialog_bg));

            bottomSheetDialog.show();
        } catch (Exception e) {
            ToastUtils.show(this, "分享失败！");
        }


    }



    /**
     * 获取积分
     */

    private void huoquJIfen() {
        // With no stored token, login is started instead; the return lands in onActivityResult,
        // which reloads the details rather than retrying this request.
        if (TextUtils.isEmpty(PreferencesUtils.getString(this,"tokenId"))){
            startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_TOKEN);

        }else {
            String url = "https://beta-api.service.example/leapfrog-video/prod-api/integral/record/sharecomp";

            HashMap<String, String> paramsMap = new HashMap<>();

            paramsMap.put("token_id", PreferencesUtils.getString(this,"tokenId"));

            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ToastUtils.show(WoDeSaiShiDetailActivity.this, e.toString());
                }

                @Override
                public void onResponse(String response) {
                    // Only non-"200" replies are shown; a successful points reply gives no
                    // feedback, and parse errors are only logged.
                    if (response != null) {

                        try {
                            Success baseBean = JSONUtil.fromJson(response, Success.class);
                            if (!baseBean.getRet().equals("200")) {

                                ToastUtils.show(WoDeSaiShiDetailActivity.this, baseBean.getMsg());
                            }
                        } catch (Exception e) {

                            Log.d("error", e.toString());
                        }
                    }

                }
            });
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code so the share SDK receives results from the platform
        // apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Both login paths use this code, so a return from RegisterActivity always reloads the
        // details, even when login was cancelled.
        if (requestCode ==REQUEST_TOKEN){

            getData(competitionId);
        }
    }

    /**
     * 获取数据
     */

    private void getData(String competitionId) {
        // The shared progress dialog is dismissed in both callbacks, so a failed request does not
        // leave it on screen.
        com.jalvobex.yishuproject.utils.ProgressDialog.getInstance().show(WoDeSaiShiDetailActivity.this);
        String url = "https://beta-api.service.example/leapfrog-video/prod-api/match/details";

        HashMap<String, String> paramsMap = new HashMap<>();
        // signupBodyId is sent on every call; the token is added only when one is stored, so the
        // request also works for a logged-out user.
        paramsMap.put("competitionId", competitionId);
        paramsMap.put("signupBodyId", signupBodyId);
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this,"tokenId"))){
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }



        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                com.jalvobex.yishuproject.utils.ProgressDialog.getInstance().dismiss();
                ToastUtils.show(WoDeSaiShiDetailActivity.this, e.toString());
            }

            @Override
            public void onResponse(String response) {
                com.jalvobex.yishuproject.utils.ProgressDialog.getInstance().dismiss();
                if (response != null) {

                    try {

                        // The TypeToken keeps the generic type so the data field parses as
                        // SaiShiXiangQing rather than a plain map.
                        BaseBean<SaiShiXiangQing> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<SaiShiXiangQing>>() {
                        }.getType());
                        // "200" fills the page. "202" clears the stored token, shows the server
                        // message and opens login with REQUEST_TOKEN. Any other code only shows
                        // the message.
                        if (baseBean.getRet().equals("200")) {

                            data = baseBean.getData();
                            mCompetitionBean = baseBean.getData().getCompetition();
                            shouData(mCompetitionBean);

                        } else if (baseBean.getRet().equals("202")) {
                            // Storing null here makes later TextUtils.isEmpty checks treat the
                            // user as logged out.
                            PreferencesUtils.putString(WoDeSaiShiDetailActivity.this,"tokenId", null);
                            ToastUtils.show(WoDeSaiShiDetailActivity.this, baseBean.getMsg());
                            startActivityForResult(new Intent(WoDeSaiShiDetailActivity.this,RegisterActivity.class),REQUEST_TOKEN);
                        } else {
                            ToastUtils.show(WoDeSaiShiDetailActivity.this, baseBean.getMsg());

                        }


                    } catch (Exception e) {

                        // Parse errors and exceptions thrown inside shouData are only logged,
                        // leaving the page as it was before the call.
                        Log.d("error", e.toString());
                    }
                }

            }
        });

    }

    /**
     * 设置数据
     *
     * @param competitionBean
     */
    private void shouData(CompetitionBean competitionBean) {

        // The view filling is wrapped so a missing field skips the remaining header updates, while
        // the share payload and pager below are still built.
        try {
            Glide.with(this).load(competitionBean.getImgBigUrl()).placeholder(R.mipmap.remensaishi_bg).error(R.mipmap.remensaishi_bg).into(mMovieImage);

            // The date range appears only when both ends are present; otherwise the layout's text
            // stays.
            if (competitionBean.getStartDate() != null && competitionBean.getEndDate() != null) {
                time.setText(competitionBean.getStartDate() + " ~ "+competitionBean.getEndDate());
            }

            if (!TextUtils.isEmpty(competitionBean.getTitle())) {
                mBiaoti.setText(mCompetitionBean.getTitle());
            }else {
                mBiaoti.setText("");
            }
            // A charge value of exactly 1 shows the marker and price; every other value shows the
            // no-charge label instead.
            if (competitionBean.getCharge() == 1) {
                mBiaozhi.setVisibility(View.VISIBLE);
                mMoney.setVisibility(View.VISIBLE);
                noMoney.setVisibility(View.GONE);
                mMoney.setText(mCompetitionBean.getChargePrice());

            } else {
                mBiaozhi.setVisibility(View.GONE);
                mMoney.setVisibility(View.GONE);
                noMoney.setVisibility(View.VISIBLE);
            }


            // An empty or null city name shows the "unknown" placeholder text.
            if (mCompetitionBean.getCityName() != null && !mCompetitionBean.getCityName().equals("")) {
                mChengshi.setText( mCompetitionBean.getCityName());
            } else {
                mChengshi.setText("未知");
            }
        } catch (Exception e) {

        }
        // Built outside the try block, so sharing gets its media even when a header view update
        // failed.
        image = new UMImage(this,competitionBean.getImgBigUrl());//获取图片资源
        web = new UMWeb(competitionBean.getSignupBabyShareUrl()); //网页链接
        web.setTitle("麻烦帮我投一下票，感谢感谢");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("感谢感谢");//描述

        // Each successful load installs a new adapter, so a reload after login replaces all three
        // pages.
        SetUpViewPager(mViewpager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a WeChat or Moments share ends up here; the flag is cleared after use,
        // so the toast and points request happen once per share tap.
        if (isShare){
            ToastUtils.show(this,"分享成功");
            bottomSheetDialog.dismiss();
            huoquJIfen();
            isShare = false;
        }

    }

    /**
     * Page order 0, 1, 2 (profile, details, leaderboard) must match the indexes used by the tab
     * click handlers and the colour branches in startPopsAnimTrans.
     */
    private void SetUpViewPager(ViewPager bookViewpager) {
        SaiShiXiangQingAdapter adapter = new SaiShiXiangQingAdapter(getSupportFragmentManager());
        adapter.addFragment(SaiShiZiLiaoFragment.newInstance(isEnd, signupBodyId, data.getCompetition().getCompType()), "活动资料");
        adapter.addFragment(WoDeXiangQingFragment.newInstance(data), "活动详情");
        adapter.addFragment(BangDanFragment.newInstance(competitionId, data.getCompetition().getCompType(), data.getCompetition().getTitle()), "活动榜单");

        bookViewpager.setAdapter(adapter);
        // Starts on page 0, which matches currentIndex starting at 0, so the indicator and the
        // page agree on first load.
        bookViewpager.setCurrentItem(0, true);
    }


    /**
     * 点击资料
     */

    @OnClick(R.id.ll_ziliao)
    void ziliao() {
        // setCurrentItem also fires onPageSelected with the same index; because currentIndex is
        // already updated, that second animation has equal start and end points and does not move
        // the indicator.
        startPopsAnimTrans(iv_title_bg, 0);
        mViewpager.setCurrentItem(0);
    }

    /**
     * 点击活动详情
     */

    @OnClick(R.id.ll_xiangqing)
    void xiangqing() {
        startPopsAnimTrans(iv_title_bg, 1);
        mViewpager.setCurrentItem(1);

    }

    /**
     * 点击活动榜单
     */
    @OnClick(R.id.ll_bangdan)
    void llbangdan() {
        startPopsAnimTrans(iv_title_bg, 2);
        mViewpager.setCurrentItem(2);
    }



    //返回键关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back event closes the page; repeats from a held key go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Index of the tab the indicator last moved to; starts at 0 and is updated before the
     * animation runs.
     */
    private int currentIndex;
    private void startPopsAnimTrans(View view, final int position) {
        float[] translations = new float[]{0, 0};
        // Offsets are tab index times indicator width: with a 360 px indicator, going from tab 0
        // to tab 2 animates translationX from 0 to 720.
        translations[0] = view.getWidth()*currentIndex;
        translations[1] = view.getWidth()*position;
        currentIndex = position;
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "translationX", translations);
        objectAnimatorX.setDuration(500);
        objectAnimatorX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Labels change colour only when the 500 ms slide ends; the active tab gets its
                // own colour (text_color17, 14 or 16) and the others get text_color7.
                if (position==0){
                    tv_ziliao.setTextColor(getResources().getColor(R.color.text_color17));
                    tv_bangdan.setTextColor(getResources().getColor(R.color.text_color7));
                    tv_xiangqing.setTextColor(getResources().getColor(R.color.text_color7));
                }else if (position==1) {
                    tv_ziliao.setTextColor(getResources().getColor(R.color.text_color7));
                    tv_xiangqing.setTextColor(getResources().getColor(R.color.text_color14));
                    tv_bangdan.setTextColor(getResources().getColor(R.color.text_color7));
                }else {
                    tv_ziliao.setTextColor(getResources().getColor(R.color.text_color7));
                    tv_xiangqing.setTextColor(getResources().getColor(R.color.text_color7));
                    tv_bangdan.setTextColor(getResources().getColor(R.color.text_color16));
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        objectAnimatorX.start();
    }
}
