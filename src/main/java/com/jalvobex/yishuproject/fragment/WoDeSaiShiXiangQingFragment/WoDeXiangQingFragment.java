/*
 * Shows the detail tab of one of my competition entries from a SaiShiXiangQing passed in at
 * creation: the sponsor's name and logo, the competition title, its details page in a WebView and
 * at most three prize rows. newInstance stores the data in the fragment arguments, and onBindView
 * binds the views, reads the data back into a field and fills the screen. The sponsor click
 * handler reuses that field, so it works only after onBindView has run.
 */
package com.jalvobex.yishuproject.fragment.WoDeSaiShiXiangQingFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bumptech.glide.Glide;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.RewardBean;
import com.jalvobex.yishuproject.bean.SaiShiXiangQing;
import com.jalvobex.yishuproject.activity.ZhuBanFangActivity;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 活动详情, the second tab of my entry detail: the sponsor (tap: its page), the competition's
 * details page in a WebView and up to three prizes.
 */
public class WoDeXiangQingFragment extends BaseFragment {

    @BindView(R.id.user_pic)
    CircleImageView mUserPic;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.jianjie)
    TextView mJianjie;
    @BindView(R.id.jichuxinxi)
    RelativeLayout jichuxinxi;
    @BindView(R.id.wb_img)
    WebView mWbImg;
    @BindView(R.id.tv_jiangpin_title)
    TextView jifenjiangli;
    @BindView(R.id.ll_jiangpin)
    LinearLayout jianglieneirong;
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

    private SaiShiXiangQing data;

    /**
     * The data travels as a Serializable argument under the key "data", which the fragment
     * arguments keep when the system recreates the fragment.
     */
    public static WoDeXiangQingFragment newInstance(SaiShiXiangQing data) {
        WoDeXiangQingFragment fragment = new WoDeXiangQingFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        return View.inflate(mContext, R.layout.fragment_wode_xiangqing, null);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it from rootView.
        ButterKnife.bind(this, rootView);
        // Reads back the argument that newInstance wrote under the same "data" key.
        data = (SaiShiXiangQing) getArguments().getSerializable("data");
        // With no sponsor, the name and avatar keep what the layout gives them; the click handler
        // makes the same check.
        if (data.getSponsor() != null) {
            mUserName.setText(data.getSponsor().getSponsorName());
            Glide.with(this).load(data.getSponsor().getLogoUrl()).placeholder(R.mipmap.touxiang_ph).into(mUserPic);
        }
        CompetitionBean competition = data.getCompetition();
        mJianjie.setText(competition.getTitle());
        // With no details URL nothing is loaded, and the WebView stays blank.
        if (competition.getCompDetailsUrl() != null) {
            mWbImg.loadUrl(competition.getCompDetailsUrl());
        }
        List<RewardBean> rewards = competition.getMatchRewardAppVOList();
        ImageView[] pics = {iv_jiangli1, iv_jiangli2, iv_jiangli3};
        // Each row holds the text slots of one prize in the order they are filled below: goods
        // name, reward label, points label and count label.
        TextView[][] rows = {{tv_shiwu1, tv_jia1, tv_jifen1, tv_count1}, {tv_shiwu2, tv_jia2, tv_jifen2, tv_count2}, {tv_shiwu3, tv_jia3, tv_jifen3, tv_count3}};
        // Number of prize slots to fill: a null list gives 0, five rewards give 3 and two give 2.
        // At 0 the prize title is hidden as well.
        int n = rewards == null ? 0 : Math.min(3, rewards.size());
        jifenjiangli.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        // All three slots are visited so that slots past n can be hidden through the picture's
        // parent view. With n = 2, slots 0 and 1 show and slot 2 is gone.
        for (int i = 0; i < 3; i++) {
            ((View) pics[i].getParent()).setVisibility(i < n ? View.VISIBLE : View.GONE);
            // Only slots below n read the list, so get(i) stays in range.
            if (i < n) {
                RewardBean reward = rewards.get(i);
                Glide.with(this).load(reward.getRewardPictureUrl()).into(pics[i]);
                rows[i][0].setText(reward.getRewardGoodsName());
                rows[i][1].setText(reward.getRewardLabel());
                rows[i][2].setText(reward.getIntegralLabel());
                rows[i][3].setText(reward.getRewardCountLabel());
            }
        }
    }

    /**
     * The sponsor's page.
     */
    @OnClick(R.id.jichuxinxi)
    void zhubanfang() {
        // The intent carries the sponsor object itself under "sponsor"; nothing starts when there
        // is no sponsor.
        if (data.getSponsor() != null) {
            Intent intent = new Intent(getContext(), ZhuBanFangActivity.class);
            intent.putExtra("sponsor", data.getSponsor());
            startActivity(intent);
        }
    }
}
