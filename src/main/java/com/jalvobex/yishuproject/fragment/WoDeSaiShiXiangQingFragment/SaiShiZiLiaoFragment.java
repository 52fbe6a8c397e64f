/*
 * Fetches one competition entry by the signupBodyId argument and fills the header, score, rank and
 * video block from it. newInstance stores three string arguments, which getData and show read
 * later. show also keeps the entry in info, which the avatar and video taps need and which stays
 * null until the first good reply. Adding or replacing the video is not done here: both buttons
 * only post MY_UPLOAD on the event bus. The isEnd argument hides those buttons once the
 * competition has ended.
 */
package com.jalvobex.yishuproject.fragment.WoDeSaiShiXiangQingFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaoBeiXiangQing;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.SignupBabyInfoBean;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.VideoType;
import com.jalvobex.yishuproject.activity.TalentFileActivity;
import com.jalvobex.yishuproject.activity.VideoDetailsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

/**
 * 活动资料, the first tab of my entry detail: the baby, its score and rank in the competition's
 * metric (compType 1 likes, 2 votes, 3 teacher score), and the entry video with its review status.
 * The data is the entry's details (signupbody/details, as the public entry page reads them).
 */
public class SaiShiZiLiaoFragment extends BaseFragment {


    @BindView(R.id.user_pic)
    CircleImageView mUserPic;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.zuobiao_img)
    ImageView mZuobiaoImg;
    @BindView(R.id.zuibiao_dizhi)
    TextView mZuibiaoDizhi;
    @BindView(R.id.year)
    TextView mYear;
    @BindView(R.id.shengao)
    TextView mShengao;
    @BindView(R.id.tizhong)
    TextView mTizhong;
    @BindView(R.id.user_headr)
    RelativeLayout mUserHeadr;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.tianjia)
    ImageView mTianjia;
    @BindView(R.id.edit)
    ImageView mEdit;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.fenshu)
    TextView mFenshu;
    @BindView(R.id.paihang)
    TextView mPaihang;
    @BindView(R.id.paiming)
    RelativeLayout mPaiming;
    @BindView(R.id.xinxi)
    LinearLayout mXinxi;
    @BindView(R.id.shipin_pic)
    RoundedImageView mShipinPic;
    @BindView(R.id.jianjie)
    TextView mJianjie;
    @BindView(R.id.shipin)
    RelativeLayout mShipin;
    @BindView(R.id.jalvobex_logo)
    ImageView jalvobexLogo;
    @BindView(R.id.tongguo)
    TextView tongguo;
    @BindView(R.id.shenhezhong)
    TextView shenhezhong;
    @BindView(R.id.shenheshibai)
    TextView shenheshibai;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * The entry last shown. It is null until a "200" reply arrives, so the tap handlers check it
     * first.
     */
    private SignupBabyInfoBean info;

    /**
     * All three arguments are strings. isEnd is compared with "true" and compType with "1" and
     * "2". Any other value, null included, counts as not ended and as a teacher score.
     */
    public static SaiShiZiLiaoFragment newInstance(String isEnd, String signupBodyId, String compType) {
        SaiShiZiLiaoFragment fragment = new SaiShiZiLiaoFragment();
        Bundle args = new Bundle();
        args.putString("isEnd", isEnd);
        args.putString("signupBodyId", signupBodyId);
        args.putString("compType", compType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        return View.inflate(mContext, R.layout.fragment_saishi_ziliao, null);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Binding runs before getData so that show finds its views set.
        ButterKnife.bind(this, rootView);
        getData();
    }

    @Override
    public void getData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("signupBodyId", getArguments().getString("signupBodyId"));
        // The token is optional; a guest asks for the same details without it.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }
        OkhttpUtil.okHttpPost("https://beta-api.example/leapfrog-video/prod-api/signupbody/details", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A fragment the user has left has no resources to read.
                if (isAdded()) {
                    ToastUtils.show(getContext(), getResources().getString(R.string.isError));
                }
            }

            @Override
            public void onResponse(String response) {
                BaseBean<BaoBeiXiangQing> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<BaoBeiXiangQing>>() {
                }.getType());
                // A reply other than "200" shows the server's message. Neither branch runs while
                // mName is null.
                if (baseBean.getRet().equals("200") && mName != null) {
                    show(baseBean.getData().getSignupBabyInfo());
                } else if (mName != null) {
                    ToastUtils.show(getContext(), baseBean.getMsg());
                }
            }
        });
    }

    private void show(SignupBabyInfoBean data) {
        info = data;
        Glide.with(this).load(data.getBabyHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(mUserPic);
        mName.setText(data.getBabyName());
        String compType = getArguments().getString("compType");
        // compType picks both the label and the number, e.g. "2" with 57 votes shows 投票 and 57,
        // and any value other than "1" or "2" shows the teacher score.
        if ("1".equals(compType)) {
            tv_type.setText("点赞");
            mFenshu.setText(String.valueOf(data.getThumbsUpNum()));
        } else if ("2".equals(compType)) {
            tv_type.setText("投票");
            mFenshu.setText(String.valueOf(data.getVoteNum()));
        } else {
            tv_type.setText("评分");
            mFenshu.setText(data.getTeacherScore());
        }
        // For example, rank 3 shows as 第3名.
        mPaihang.setText("第" + data.getRankList() + "名");
        VideoListBean video = data.getVideo();
        // Only the exact string "true" marks the competition as ended.
        boolean ended = "true".equals(getArguments().getString("isEnd"));
        // Without a video, a running competition shows only the add button. With a video, a
        // running competition shows the video block with the edit button. After the end neither
        // button shows, and the block appears only if there is a video.
        mShipin.setVisibility(video == null ? View.GONE : View.VISIBLE);
        mTianjia.setVisibility(video == null && !ended ? View.VISIBLE : View.GONE);
        mEdit.setVisibility(video != null && !ended ? View.VISIBLE : View.GONE);
        // The caption depends only on whether a video exists, not on the end state.
        mText.setText(video == null ? "还没有参赛视频" : "参赛视频");
        if (video != null) {
            Glide.with(this).load(video.getVideoCoverImgUrl()).placeholder(R.mipmap.remensaishi_bg).into(mShipinPic);
            // Status 1, 0 and -1 each show one label; any other value shows none of the three.
            tongguo.setVisibility(video.getStatu() == 1 ? View.VISIBLE : View.GONE);
            shenhezhong.setVisibility(video.getStatu() == 0 ? View.VISIBLE : View.GONE);
            shenheshibai.setVisibility(video.getStatu() == -1 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.user_headr)
    void user() {
        // Taps are ignored until an entry has loaded.
        if (info != null) {
            Intent intent = new Intent(getContext(), TalentFileActivity.class);
            intent.putExtra("babyId", info.getBabyInfoId());
            intent.putExtra("userInfoId", info.getUserInfoId());
            startActivity(intent);
        }
    }

    /**
     * Upload the entry video: the detail screen opens the upload sheet on MY_UPLOAD.
     */
    @OnClick(R.id.tianjia)
    void tianjia() {
        EventBus.getDefault().post(new MessageEvent(EventType.MY_UPLOAD));
    }

    @OnClick(R.id.edit)
    void edit() {
        // Replacing the video posts the same event as adding one; the receiver of MY_UPLOAD
        // handles both.
        tianjia();
    }

    @OnClick(R.id.shipin_pic)
    void shipin() {
        // Nothing can play until the entry and its video have loaded.
        if (info == null || info.getVideo() == null) {
            return;
        }
        // The player takes a list and a start index, so the single video goes in as a one-item
        // list at position 0, tagged with the BAOBEIXIANGQING type.
        ArrayList<VideoListBean> list = new ArrayList<>();
        list.add(info.getVideo());
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoList", list);
        bundle.putInt("position", 0);
        bundle.putSerializable("videoType", VideoType.BAOBEIXIANGQING);
        Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
        intent.putExtra("bundleData", bundle);
        startActivity(intent);
    }
}
