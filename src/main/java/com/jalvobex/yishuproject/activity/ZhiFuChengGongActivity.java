/*
 * Shows the number of the paid order, read from the Intent extra "orderId", after the text "订单号：".
 * Both the layout's login button and the toolbar's up arrow close the screen.
 */
package com.jalvobex.yishuproject.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;

/**
 * 支付成功: shows the paid order's number (extra orderId); the button closes the page.
 */
public class ZhiFuChengGongActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.dingdanhao)
    TextView mDingdanhao;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.login)
    Button mLogin;

    @Override
    public int setLayout() {
        return R.layout.activity_zhifu_chenggong;
    }

    @Override
    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate sets the layout, binds the @BindView fields and runs the empty
        // init(), so mToolbar and mDingdanhao are only usable after this call.
        super.onCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        // setSupportActionBar on the line above is what gives getSupportActionBar() a bar to
        // return here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mDingdanhao.setText("订单号：" + getIntent().getStringExtra("orderId"));
    }

    @OnClick(R.id.login)
    void dingdan() {
        // Closing is all this button does, whatever its id says.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
