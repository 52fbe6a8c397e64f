/*
 * onCreate sets up the toolbar and keeps competitionId for both ways onward. It shows a
 * one-picture advert banner only when enableAdvert is true and a SingleAdvert came along;
 * otherwise it hides the banner. Both the detail link and 继续报名 share one route back to the
 * competition detail, which also closes this screen. The upload button hands the ids from the
 * intent to the bottom shoot dialog.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.ui.ExtAlertDialog;
import com.jalvobex.yishuproject.utils.PreferenceManager;
import com.jalvobex.yishuproject.view.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.Collections;

/**
 * 报名成功: the end of the sign-up steps. Extras signupBodyId, babyInfoId, competitionId,
 * enableAdvert and singleAdvert (the banner advert). From here the user uploads the entry video,
 * or goes back to the competition detail to see it or to sign up another baby.
 */
public class BaoMingJIeGuoActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.baomingchenggong)
    LinearLayout mBaomingchenggong;
    @BindView(R.id.saishixiangqing)
    TextView mSaishixiangqing;
    @BindView(R.id.shangchuanshipin)
    Button mShangchuanshipin;
    @BindView(R.id.ll_again)
    LinearLayout ll_again;
    @BindView(R.id.tv_again)
    TextView tv_again;

    private String competitionId;

    @Override
    public int setLayout() {
        return R.layout.activity_bao_ming_jieguo;
    }

    @Override
    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read once here; both the detail route and the upload dialog use this copy.
        competitionId = getIntent().getStringExtra("competitionId");
        SingleAdvert advert = (SingleAdvert) getIntent().getSerializableExtra("singleAdvert");
        // A missing enableAdvert extra counts as false, so the banner is hidden unless the caller
        // turns it on and also sends the advert.
        if (getIntent().getBooleanExtra("enableAdvert", false) && advert != null) {
            mBanner.setImageLoader(new GlideImageLoader());
            // The banner gets a one-item list holding the advert's picture URL, so it shows a
            // single page.
            mBanner.setImages(Collections.singletonList(advert.getAdvertPicUrl()));
            mBanner.start();
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.saishixiangqing)
    void saishixiangqing() {
        Intent intent = new Intent(this, SaiShiXiangQingActivity.class);
        intent.putExtra("competitionId", competitionId);
        // With CLEAR_TOP and SINGLE_TOP, an existing competition detail in the task has the
        // screens above it closed and receives this intent instead of a second copy being stacked.
        // finish then ends this screen in either case.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.shangchuanshipin)
    void shangchuanshipin() {
        // babyInfoId and signupBodyId come straight from the intent extras, so they are null when
        // the caller did not send them. "报名结果" is passed as the last argument.
        ExtAlertDialog.showBottomDialog(this, null, PreferenceManager.SHOOT_VALUE_SAISHIXIANGQING, "1", competitionId,
                getIntent().getStringExtra("babyInfoId"), getIntent().getStringExtra("signupBodyId"), "报名结果");
    }

    /**
     * 继续报名: another baby signs up from the competition detail.
     */
    @OnClick(R.id.tv_again)
    void clickAgain() {
        // Same route as the detail link, so this screen closes here too.
        saishixiangqing();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
