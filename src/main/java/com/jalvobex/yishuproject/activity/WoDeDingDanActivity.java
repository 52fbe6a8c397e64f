/*
 * Shows the user's orders in four swipeable tabs, one QuanBuFragment per entry in TABS, and links
 * the after-sale text to ShouHouActivity. Each fragment is built from its tab title, so that
 * string is all that tells the pages apart. The order of TABS sets both the tab order and what
 * each page is given.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.fragment.WoDeDingDanFragment.QuanBuFragment;

/**
 * 我的订单: one tab per order state the order list tells apart, and the way to my after-sale
 * requests.
 */
public class WoDeDingDanActivity extends BaseActivity {
    static final String[] TABS = {"全部", "待发货", "待收货", "待评价"};

    @Override
    public int setLayout() {
        return R.layout.activity_wo_de_ding_dan;
    }

    @Override
    public void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        findViewById(R.id.tv_shouhou).setOnClickListener(v -> startActivity(new Intent(this, ShouHouActivity.class)));
        ViewPager viewPager = findViewById(R.id.viewpager);
        // Keeping as many pages off screen as there are tabs means no page is destroyed while
        // switching between them.
        viewPager.setOffscreenPageLimit(TABS.length);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // others stay at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return QuanBuFragment.newInstance(TABS[position]);
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
