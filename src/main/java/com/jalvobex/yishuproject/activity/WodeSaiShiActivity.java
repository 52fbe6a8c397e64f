/*
 * Shows two fragments in a ViewPager under the toolbar and keeps an underline image under the
 * current tab's title in step with the page. Swipes and taps on the titles both move the pager, so
 * the underline is changed only in the page listener.
 */
package com.jalvobex.yishuproject.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.BasePagerAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.fragment.WoDeSaiShiFragment.JinXingZhongFragment;
import com.jalvobex.yishuproject.fragment.WoDeSaiShiFragment.YiJieShuFragment;

/**
 * 我的活动: the ongoing and ended entries of the user's babies, one tab each.
 */
public class WodeSaiShiActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.jinxingzhong_line)
    ImageView mJinxingzhongLine;
    @BindView(R.id.yijisuhu_line)
    ImageView mYijisuhuLine;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    public int setLayout() {
        return R.layout.activity_wode_saishi;
    }

    @Override
    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar becomes the action bar before the next two calls and before the home item in
        // onOptionsItemSelected acts on it.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
        // Tab order is fixed: position 0 is 进行中 and position 1 is 已结束, the same indexes the page
        // listener and both click handlers use.
        adapter.addFragment(new JinXingZhongFragment(), "进行中");
        adapter.addFragment(YiJieShuFragment.newInstance(), "已结束");
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // ViewPager does not call onPageSelected for the first page after setAdapter, so
                // the layout's own visibility of the two lines holds until the first page change.
                mJinxingzhongLine.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                mYijisuhuLine.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @OnClick(R.id.jinxingzhong)
    void jinxingzhong() {
        // Moves the pager instead of the lines, so the page listener updates the underline as for
        // a swipe.
        mViewpager.setCurrentItem(0);
    }

    @OnClick(R.id.yijisuhu)
    void yijisuhu() {
        mViewpager.setCurrentItem(1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen; every item, home included, is still passed to the base class,
            // whose result is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
