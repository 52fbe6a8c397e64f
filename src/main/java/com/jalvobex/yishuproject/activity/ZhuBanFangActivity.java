/*
 * Shows one sponsor that arrives in the launching Intent's extras under the key "sponsor". It sets
 * the sponsor name and loads the logo with Glide. It also builds two tabs: one with the sponsor's
 * activities, looked up by its id, and one with an introduction page loaded from its URL. The
 * toolbar's up arrow closes the screen.
 */
package com.jalvobex.yishuproject.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.BasePagerAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.SponsorBean;
import com.jalvobex.yishuproject.fragment.SponsorDetailsFragment;
import com.jalvobex.yishuproject.fragment.SponsorFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZhuBanFangActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.user_img)
    CircleImageView mUserImg;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private BasePagerAdapter adapter;

    private SponsorBean sponsorBean;

    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window for views, so the content view must already be set at this
        // point.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // If the extra is absent, sponsorBean is null and the screen keeps its empty layout.
        sponsorBean = (SponsorBean) getIntent().getExtras().get("sponsor");

        if (sponsorBean != null) {
            // Any exception while filling the screen is shown to the user as a toast with its text
            // instead of ending the activity.
            try {
                webUrl = sponsorBean.getSponsorIntroduceUrl();
                mUserName.setText(sponsorBean.getSponsorName());
                adapter = new BasePagerAdapter(getSupportFragmentManager());
                // Tab order follows the order of addFragment calls: index 0 is the activities
                // list, index 1 is the introduction page.
                adapter.addFragment(SponsorFragment.newInstance(sponsorBean.getId()), "主办方活动");
                adapter.addFragment(SponsorDetailsFragment.newInstance(webUrl), "主办方介绍");
                view_pager.setAdapter(adapter);
                // The tabs come from the adapter set on the pager just above, so setAdapter must
                // run first.
                tabLayout.setupWithViewPager(view_pager);
                // Posting delays the image load until the view's queued work runs; the placeholder
                // shows until Glide delivers the logo.
                mUserImg.post(new Runnable() {
                    @Override
                    public void run() {
                        //加载图片
                        ((RequestBuilder) Glide.with(ZhuBanFangActivity.this).load(sponsorBean.getLogoUrl()).placeholder(R.mipmap.touxiang_ph)).
                                into(mUserImg);
                    }
                });
            } catch (Exception e) {
                ToastUtils.show(ZhuBanFangActivity.this, e.toString());
            }
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_zhu_ban_fang;
    }

    @Override
    public void init() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate; after finish() the item still passes
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

}
