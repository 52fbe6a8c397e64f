/*
 * Loads one competition's details by id and fills the header: title, cover, end date, countdown,
 * sign-up progress, sponsor card and prizes. The first successful load also builds the three-page
 * ViewPager. getData runs again on restart, when the login screen returns and when the countdown
 * ends, and those reloads refresh the header and buttons without rebuilding the pages. Two fields
 * carry state between calls: data holds the last loaded details (null until then, which also
 * blocks sharing and the sponsor tap), and timer is the one live countdown. showTab keeps the tab
 * headers and the pager in step, whether the user swipes or taps a header.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.SaiShiXiangQingAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.MyCompetitionListBean;
import com.jalvobex.yishuproject.bean.RewardBean;
import com.jalvobex.yishuproject.bean.SaiShiXiangQing;
import com.jalvobex.yishuproject.bean.SponsorBean;
import com.jalvobex.yishuproject.bean.WoDeSaiShi;
import com.jalvobex.yishuproject.fragment.SaiShiXiangQingFragment.BangDanFragment;
import com.jalvobex.yishuproject.fragment.SaiShiXiangQingFragment.XiangQingShiPinFragment;
import com.jalvobex.yishuproject.fragment.SponsorDetailsFragment;
import com.jalvobex.yishuproject.ui.ExtAlertDialog;
import com.jalvobex.yishuproject.utils.PreferenceManager;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 赛事详情: a competition (extras "competitionId", "bg_img", "title") with its cover, countdown,
 * sign-up progress, sponsor card and prizes, and three pages: 说明 (the detail page), 视频 (the
 * entry videos) and 榜单 (the ranking). The data is the competition details call that my
 * competition's detail makes too.
 */
public class SaiShiXiangQingActivity extends BaseActivity {

    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.iv_title_bg)
    ImageView iv_title_bg;
    @BindView(R.id.tv_shipin)
    TextView tv_shipin;
    @BindView(R.id.movie_image)
    ImageView mMovieImage;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.day)
    TextView mDays;
    @BindView(R.id.tian)
    TextView mTians;
    @BindView(R.id.hour)
    TextView mHours;
    @BindView(R.id.maohao1)
    TextView mMaohao1;
    @BindView(R.id.min)
    TextView mMins;
    @BindView(R.id.maohao2)
    TextView mMaohao2;
    @BindView(R.id.sec)
    TextView mSec;
    @BindView(R.id.daojishi)
    RelativeLayout mDaojishi;
    @BindView(R.id.login)
    Button mLogin;
    @BindView(R.id.baoming_progress)
    LinearLayout mBaomingProgress;
    @BindView(R.id.shengyu)
    TextView mShengyu;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.ll_guide)
    LinearLayout ll_guide;
    @BindView(R.id.iv_about_gesture)
    ImageView iv_about_gesture;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.jianjie)
    TextView mJianjie;
    @BindView(R.id.user_pic)
    CircleImageView mUserPic;
    @BindView(R.id.tv_jiangpin_title)
    TextView tv_jiangpin_title;
    @BindView(R.id.ll_jiangpin)
    LinearLayout ll_jiangpin;
    @BindView(R.id.iv_jiangli1)
    ImageView iv_jiangli1;
    @BindView(R.id.iv_jiangli2)
    ImageView iv_jiangli2;
    @BindView(R.id.iv_jiangli3)
    ImageView iv_jiangli3;
    @BindView(R.id.tv_shiwu1)
    TextView tv_shiwu1;
    @BindView(R.id.tv_shiwu2)
    TextView tv_shiwu2;
    @BindView(R.id.tv_shiwu3)
    TextView tv_shiwu3;
    @BindView(R.id.tv_jia1)
    TextView tv_jia1;
    @BindView(R.id.tv_jia2)
    TextView tv_jia2;
    @BindView(R.id.tv_jia3)
    TextView tv_jia3;
    @BindView(R.id.tv_jifen1)
    TextView tv_jifen1;
    @BindView(R.id.tv_jifen2)
    TextView tv_jifen2;
    @BindView(R.id.tv_jifen3)
    TextView tv_jifen3;
    @BindView(R.id.tv_count1)
    TextView tv_count1;
    @BindView(R.id.tv_count2)
    TextView tv_count2;
    @BindView(R.id.tv_count3)
    TextView tv_count3;
    @BindView(R.id.iv_renzheng)
    ImageView iv_renzheng;
    @BindView(R.id.iv_jinpaizhuban)
    ImageView iv_jinpaizhuban;
    @BindView(R.id.ll_shuoming)
    LinearLayout ll_shuoming;
    @BindView(R.id.ll_shipin)
    LinearLayout ll_shipin;
    @BindView(R.id.ll_bangdan)
    LinearLayout ll_bangdan;
    @BindView(R.id.tv_bangdan)
    TextView tv_bangdan;
    @BindView(R.id.fl_title)
    FrameLayout fl_title;
    @BindView(R.id.iv_haiyaobaoming)
    ImageView iv_haiyaobaoming;
    @BindView(R.id.iv_submit_video)
    ImageView iv_submit_video;
    @BindView(R.id.ll_baoming)
    LinearLayout ll_baoming;
    @BindView(R.id.content_view)
    RelativeLayout content_view;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * The request code for every login launch from this screen. onActivityResult reloads for it
     * whatever the result code is.
     */
    private static final int REQUEST_TOKEN = 1066;

    private String competitionId;
    /**
     * Null until the first successful load. getData derives showData's first flag from it, so
     * pages are built once.
     */
    private SaiShiXiangQing data;
    /**
     * Only one countdown is kept: startCountDown and onDestroy cancel the previous one.
     */
    private CountDownTimer timer;

    @Override
    public int setLayout() {
        return R.layout.activity_sai_shi_xiang_qing;
    }

    @Override
    public void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        competitionId = getIntent().getStringExtra("competitionId");
        // The caller's cover shows at once; showData later replaces it with the loaded image.
        Glide.with(this).load(getIntent().getStringExtra("bg_img")).placeholder(R.mipmap.remensaishi_bg).into(mMovieImage);
        // Swipes go through showTab so the header colour and the sliding indicator follow the
        // page.
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the screen shows again after another one, so the sign-up buttons reflect a
        // sign-up or upload just made.
        getData();
    }

    private void getData() {
        // Both callbacks dismiss the progress dialog, including the failure path.
        ProgressDialog.getInstance().show(this);
        String url = "https://beta-api.service.example/leapfrog-video/prod-api/match/details";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("competitionId", competitionId);
        // The token is sent only when one is stored, so a guest can still load the details.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(SaiShiXiangQingActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (response == null) {
                    return;
                }
                BaseBean<SaiShiXiangQing> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<SaiShiXiangQing>>() {
                }.getType());
                if (baseBean.getRet().equals("200")) {
                    // first is taken before data is overwritten: true only for the first success,
                    // which builds the pages.
                    boolean first = data == null;
                    data = baseBean.getData();
                    showData(first);
                } else if (baseBean.getRet().equals("202")) {
                    PreferencesUtils.putString(SaiShiXiangQingActivity.this, "tokenId", null);
                    ToastUtils.show(SaiShiXiangQingActivity.this, baseBean.getMsg());
                    startActivityForResult(new Intent(SaiShiXiangQingActivity.this, RegisterActivity.class), REQUEST_TOKEN);
                } else {
                    ToastUtils.show(SaiShiXiangQingActivity.this, baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Fills the header from data; the pages are built on the first load only, a reload (after
     * login, or when it shows again) refreshes the header and the sign-up buttons.
     */
    private void showData(boolean first) {
        CompetitionBean competition = data.getCompetition();
        getSupportActionBar().setTitle(competition.getTitle());
        Glide.with(this).load(competition.getImgBigUrl()).placeholder(R.mipmap.remensaishi_bg).into(mMovieImage);
        tv_end_date.setText("截止日期：" + competition.getEndDate());
        // Signed up already: the bottom bar offers another baby's sign-up and the video upload.
        boolean signed = data.isHaveSignUpRecordFlag();
        // Exactly one of the 立即报名 button and the signed-up bar shows, chosen by the sign-up flag.
        mLogin.setVisibility(signed ? View.GONE : View.VISIBLE);
        ll_baoming.setVisibility(signed ? View.VISIBLE : View.GONE);
        // Boolean.TRUE.equals treats a null flag as false, and applyNumber > 0 avoids a
        // zero-maximum bar. With 50 places and 12 signed up, the bar shows 12 of 50 and the text
        // shows 38. With 55 signed up, Math.max keeps the remainder at 0.
        if (Boolean.TRUE.equals(competition.getDisplaySignUpCountFlag()) && competition.getApplyNumber() > 0) {
            mBaomingProgress.setVisibility(View.VISIBLE);
            mProgress.setMax(competition.getApplyNumber());
            mProgress.setProgress(competition.getSignUpNumber());
            mShengyu.setText("剩余名额：" + Math.max(0, competition.getApplyNumber() - competition.getSignUpNumber()));
        } else {
            mBaomingProgress.setVisibility(View.GONE);
        }
        // Restarted on every load, so it follows the freshly fetched seconds.
        startCountDown(competition);
        showSponsor(data.getSponsor());
        showPrizes(competition.getMatchRewardAppVOList());
        if (first) {
            SaiShiXiangQingAdapter adapter = new SaiShiXiangQingAdapter(getSupportFragmentManager());
            adapter.addFragment(SponsorDetailsFragment.newInstance(competition.getCompDetailsUrl()), "说明");
            adapter.addFragment(XiangQingShiPinFragment.newInstance(competitionId, competition.getCompType(), competition.getTitle()), "视频");
            adapter.addFragment(BangDanFragment.newInstance(competitionId, competition.getCompType(), competition.getTitle()), "榜单");
            // A limit of 2 keeps all three pages alive, so switching tabs does not recreate them.
            mViewpager.setOffscreenPageLimit(2);
            mViewpager.setAdapter(adapter);
            // Sets the first header's highlight to match the pager's starting page.
            showTab(0);
        }
    }

    /**
     * Counts down to the start while the competition warms up (status 0), to the end while it
     * runs (1); an ended one (-1) shows no countdown.
     */
    private void startCountDown(CompetitionBean competition) {
        if (timer != null) {
            timer.cancel();
        }
        int status = competition.getCompActivtyStatus();
        // Status 0 counts to the start; any other status counts to the end.
        long seconds = status == 0 ? competition.getDisStartSeconds() : competition.getDisEndSeconds();
        // An ended competition, or no time left, hides the countdown block and starts no timer.
        if (status == -1 || seconds <= 0) {
            mDaojishi.setVisibility(View.GONE);
            return;
        }
        mDaojishi.setVisibility(View.VISIBLE);
        // The total is seconds * 1000 in long arithmetic, with one tick per second.
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining seconds into days and zero-padded h/m/s. For example, 90061
                // s gives 1 day, 90061 % 86400 = 3661 gives "01" hour, 3661 % 3600 = 61 gives "01"
                // min, and 61 % 60 gives "01" sec.
                long s = millisUntilFinished / 1000;
                mDays.setText(String.valueOf(s / 86400));
                mHours.setText(String.format("%02d", s % 86400 / 3600));
                mMins.setText(String.format("%02d", s % 3600 / 60));
                mSec.setText(String.format("%02d", s % 60));
            }

            @Override
            public void onFinish() {
                // Reloads at zero, so the next status and its seconds decide the next countdown.
                getData();
            }
        }.start();
    }

    private void showSponsor(SponsorBean sponsor) {
        // A null sponsor leaves the card as the layout has it.
        if (sponsor == null) {
            return;
        }
        Glide.with(this).load(sponsor.getLogoUrl()).placeholder(R.mipmap.touxiang_ph).into(mUserPic);
        mUserName.setText(sponsor.getSponsorName());
        iv_renzheng.setVisibility(sponsor.getTrustedFlag() ? View.VISIBLE : View.GONE);
        iv_jinpaizhuban.setVisibility(sponsor.getGoldSponsorFlag() ? View.VISIBLE : View.GONE);
    }

    /**
     * Up to three prizes: picture, goods, "+" and points when the prize carries points, and how
     * many are given. Unused slots are hidden, and so is the whole block without prizes.
     */
    private void showPrizes(List<RewardBean> rewards) {
        // A null list counts as no prizes. Beyond three, the extra prizes are ignored, e.g. five
        // rewards give n = 3.
        int n = rewards == null ? 0 : Math.min(3, rewards.size());
        tv_jiangpin_title.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        ll_jiangpin.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        ImageView[] pics = {iv_jiangli1, iv_jiangli2, iv_jiangli3};
        TextView[] goods = {tv_shiwu1, tv_shiwu2, tv_shiwu3};
        TextView[] plus = {tv_jia1, tv_jia2, tv_jia3};
        TextView[] points = {tv_jifen1, tv_jifen2, tv_jifen3};
        TextView[] counts = {tv_count1, tv_count2, tv_count3};
        for (int i = 0; i < 3; i++) {
            ((View) pics[i].getParent()).setVisibility(i < n ? View.VISIBLE : View.GONE);
            if (i < n) {
                RewardBean reward = rewards.get(i);
                Glide.with(this).load(reward.getRewardPictureUrl()).placeholder(R.mipmap.remensaishi_bg).into(pics[i]);
                goods[i].setText(reward.getRewardGoodsName());
                // The "+" only shows when the prize has a points label.
                plus[i].setVisibility(TextUtils.isEmpty(reward.getIntegralLabel()) ? View.GONE : View.VISIBLE);
                points[i].setText(reward.getIntegralLabel());
                counts[i].setText(reward.getRewardCountLabel());
            }
        }
    }

    private void showTab(int position) {
        // Header order matches page order: 0 说明, 1 视频, 2 榜单.
        TextView[] tabs = {tv_shuoming, tv_shipin, tv_bangdan};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.text_color13 : R.color.text_color7));
        }
        // Moves the indicator a third of the title width per tab: with a width of 900 px, position
        // 2 gives 600. The width is 0 before layout, which only matters for positions other than
        // 0.
        iv_title_bg.setTranslationX(fl_title.getWidth() / 3f * position);
        mViewpager.setCurrentItem(position);
    }

    @OnClick(R.id.ll_shuoming)
    void setLl_shuoming() {
        showTab(0);
    }

    @OnClick(R.id.ll_shipin)
    void setLl_shipin() {
        showTab(1);
    }

    @OnClick(R.id.ll_bangdan)
    void setLl_bangdan() {
        showTab(2);
    }

    /**
     * 立即报名: a guest logs in first; then the sign-up steps start with this competition.
     */
    @OnClick(R.id.login)
    void baoming() {
        // A guest goes to login. Its return reloads this screen, and the user then taps again to
        // sign up.
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_TOKEN);
            return;
        }
        Intent intent = new Intent(this, BaoMingXuanZeActivity.class);
        intent.putExtra("competitionId", competitionId);
        startActivity(intent);
    }

    /**
     * 还要报名: another baby of mine signs up.
     */
    @OnClick(R.id.iv_haiyaobaoming)
    void haiyaobaoming() {
        // Another sign-up follows the same login check and sign-up steps as the first one.
        baoming();
    }

    /**
     * 上传视频: the entry video of my sign-up in this competition (found in my competitions), through
     * the upload sheet; the publisher comes back here.
     */
    @OnClick(R.id.iv_submit_video)
    void shangchuanshipin() {
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_TOKEN);
            return;
        }
        // Searches only the first page of my competitions, 20 rows, for this competition.
        String url = "https://beta-api.example/leapfrog-video/prod-api/match/mylist?page=1&rows=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(SaiShiXiangQingActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    return;
                }
                BaseBean<WoDeSaiShi> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<WoDeSaiShi>>() {
                }.getType());
                if (!baseBean.getRet().equals("200")) {
                    ToastUtils.show(SaiShiXiangQingActivity.this, baseBean.getMsg());
                    return;
                }
                for (MyCompetitionListBean mine : baseBean.getData().getMyCompetitionList()) {
                    // Uses the first sign-up for this competition in that page, with its baby and
                    // sign-up ids. No match ends in the "请先报名" toast.
                    if (competitionId.equals(mine.getCompetitionId())) {
                        ExtAlertDialog.showBottomDialog(SaiShiXiangQingActivity.this, null, PreferenceManager.SHOOT_VALUE_SAISHIXIANGQING,
                                "1", competitionId, mine.getBabyInfoId(), mine.getSignupBodyId(), "活动详情");
                        return;
                    }
                }
                ToastUtils.show(SaiShiXiangQingActivity.this, "请先报名");
            }
        });
    }

    @OnClick(R.id.jichuxinxi)
    void zhubanfang() {
        // Taps before the details load, or without a sponsor, do nothing.
        if (data != null && data.getSponsor() != null) {
            Intent intent = new Intent(this, ZhuBanFangActivity.class);
            intent.putExtra("sponsor", data.getSponsor());
            startActivity(intent);
        }
    }

    /**
     * Shares the competition's page to WeChat, Moments or QQ.
     */
    @OnClick(R.id.share)
    void share() {
        // Sharing needs the loaded competition for its share url, title and image.
        if (data == null) {
            return;
        }
        CompetitionBean competition = data.getCompetition();
        final UMWeb web = new UMWeb(competition.getCompShareUrl());
        web.setTitle(competition.getTitle());
        web.setThumb(new UMImage(this, competition.getImgBigUrl()));
        web.setDescription(competition.getTitle());
        final BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.share_layout);
        // The sheet's weibo entry is hidden; only the three entries below get handlers.
        sheet.findViewById(R.id.weibo).setVisibility(View.GONE);
        int[] ids = {R.id.weixin, R.id.pengyouquan, R.id.qq};
        final SHARE_MEDIA[] media = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
        for (int i = 0; i < ids.length; i++) {
            // ids and media are parallel arrays, and the final copy of i picks this entry's
            // platform inside the listener.
            final int which = i;
            sheet.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheet.dismiss();
                    new ShareAction(SaiShiXiangQingActivity.this).setPlatform(media[which]).withMedia(web).share();
                }
            });
        }
        sheet.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
            }
        });
        sheet.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of the login screen, even a cancel, reloads, so a new login shows the user's
        // sign-up state.
        if (requestCode == REQUEST_TOKEN) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views and stops onFinish from reloading after the
        // screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
