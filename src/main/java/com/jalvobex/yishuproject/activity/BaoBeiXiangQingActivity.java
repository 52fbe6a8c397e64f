/*
 * Loads one sign-up entry's details and fills the screen with them. init looks up the views, makes
 * the cover picture a play button and posts a single details request with the id from the intent.
 * When the answer arrives, show fills the header and stores the entry's VideoListBean in a field.
 * play reads that field, so a tap before the answer arrives, or on an entry without a video, does
 * nothing.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;


import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaoBeiXiangQing;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.SignupBabyInfoBean;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.utils.VideoType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 宝贝详情: one signed-up baby of a competition (extra "signupBodyId"): picture, name, rank, votes,
 * likes and teacher score, and the entry video, which plays on a tap.
 */
public class BaoBeiXiangQingActivity extends BaseActivity {

    private Toolbar mToolbar;
    private CircleImageView mUserPic;
    private TextView mName;
    private TextView mPaiming;
    private TextView mPiaoshu;
    private TextView mDianzan;
    private TextView mPingfen;
    private ImageView mPic;

    /**
     * Set only by show from the answer. It stays null until then, or when the entry has no video,
     * and play treats null as nothing to play.
     */
    private VideoListBean video;

    @Override
    public int setLayout() {
        return R.layout.activity_bao_bei_xiang_qing;
    }

    @Override
    public void init() {
        mToolbar = findViewById(R.id.toolbar);
        mUserPic = findViewById(R.id.user_pic);
        mName = findViewById(R.id.name);
        mPaiming = findViewById(R.id.paiming);
        mPiaoshu = findViewById(R.id.piaoshu);
        mDianzan = findViewById(R.id.dianzan);
        mPingfen = findViewById(R.id.pingfen);
        mPic = findViewById(R.id.pic);
        // The cover is the only way into the player from this screen.
        mPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("宝贝详情");
        // The request is asynchronous, so the views keep their layout defaults until show runs on
        // a successful answer.
        getData(getIntent().getStringExtra("signupBodyId"));
    }

    private void getData(String signupBodyId) {
        String url = "https://beta-api.example/leapfrog-video/prod-api/signupbody/details";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("signupBodyId", signupBodyId);
        // token_id is added only when a login token is stored, so the details are asked for with
        // or without a login.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(BaoBeiXiangQingActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                // A null body is dropped without any message. Any other body is parsed, and a ret
                // other than "200" shows the server's msg as a toast.
                if (response == null) {
                    return;
                }
                BaseBean<BaoBeiXiangQing> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<BaoBeiXiangQing>>() {
                }.getType());
                if (baseBean.getRet().equals("200")) {
                    show(baseBean.getData().getSignupBabyInfo());
                } else {
                    ToastUtils.show(BaoBeiXiangQingActivity.this, baseBean.getMsg());
                }
            }
        });
    }

    private void show(SignupBabyInfoBean info) {
        Glide.with(this).load(info.getBabyHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(mUserPic);
        mName.setText(info.getBabyName());
        // The rank is wrapped as 第N名, e.g. a rank of 3 shows 第3名.
        mPaiming.setText("第" + info.getRankList() + "名");
        // Joining with an empty string makes text of the count. A bare int passed to setText would
        // be read as a string resource id instead.
        mPiaoshu.setText(info.getVoteNum() + "");
        mDianzan.setText(info.getThumbsUpNum() + "");
        // A null or empty teacher score shows 0 rather than a blank field.
        mPingfen.setText(TextUtils.isEmpty(info.getTeacherScore()) ? "0" : info.getTeacherScore());
        video = info.getVideo();
        // Without a video the cover keeps its layout image, and play returns early.
        if (video != null) {
            Glide.with(this).load(video.getVideoCoverImgUrl()).placeholder(R.mipmap.remensaishi_bg).into(mPic);
        }
    }

    /**
     * The entry video alone in the video player.
     */
    void play() {
        if (video == null) {
            return;
        }
        // The player takes a list and a start index, so the one video goes in as a one-item list
        // at position 0, tagged with VideoType.BAOBEIXIANGQING, all packed in a Bundle under
        // bundleData.
        ArrayList<VideoListBean> list = new ArrayList<>();
        list.add(video);
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoList", list);
        bundle.putInt("position", 0);
        bundle.putSerializable("videoType", VideoType.BAOBEIXIANGQING);
        Intent intent = new Intent(this, VideoDetailsActivity.class);
        intent.putExtra("bundleData", bundle);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen; the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
