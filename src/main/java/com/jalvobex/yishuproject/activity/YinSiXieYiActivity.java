/*
 * Shows the privacy policy as fixed text under a toolbar whose back icon closes the page; title
 * and body come from string resources.
 */
package com.jalvobex.yishuproject.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;

/**
 * The 隐私政策 page, opened from the consent dialog and the login screen.
 */
public class YinSiXieYiActivity extends BaseActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_xieyi;
    }

    @Override
    public void init() {
        // The layout is shared with the user agreement page; only the two strings set here differ.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.yinsizhengce_title);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        TextView content = findViewById(R.id.tv_xieyi_content);
        content.setText(R.string.yinsizhengce_content);
    }
}
