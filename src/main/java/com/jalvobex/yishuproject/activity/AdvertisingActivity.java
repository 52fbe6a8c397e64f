/*
 * Shows the splash advert's picture with a skip label counting down from SHOW_SECONDS, then opens
 * MainActivity. The three ways out (timer end, skip, tap on the picture) all go through goHome,
 * which acts only the first time. Only a tap passes the advert on, so home can follow it.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvobex.yishuproject.MainActivity;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.SingleAdvert;

/**
 * The splash advert (extra "singleAdvert") for a few seconds, then home. "跳过" goes home at once;
 * a tap on the picture goes home with the advert, and home follows it (AdverUtils) once it is up.
 */
public class AdvertisingActivity extends BaseActivity {
    private static final int SHOW_SECONDS = 3;
    private CountDownTimer timer;
    /**
     * The timer's onFinish and a tap can both arrive; this flag lets only the first start
     * MainActivity.
     */
    private boolean left;

    @Override
    public int setLayout() {
        return R.layout.activity_advertising;
    }

    @Override
    public void init() {
        SingleAdvert singleAdvert = (SingleAdvert) getIntent().getSerializableExtra("singleAdvert");
        ImageView iv_advert = findViewById(R.id.iv_advert);
        TextView tv_skip = findViewById(R.id.tv_skip);
        Glide.with(this).load(singleAdvert.getAdvertPicUrl()).placeholder(R.mipmap.advertising_default_bg).into(iv_advert);
        iv_advert.setOnClickListener(v -> goHome(singleAdvert));
        tv_skip.setOnClickListener(v -> goHome(null));
        timer = new CountDownTimer(SHOW_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up like a countdown: 2990 ms left gives 3989 / 1000 = 3, shown as "跳过
                // 3s".
                tv_skip.setText("跳过 " + (millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                goHome(null);
            }
        }.start();
    }

    private void goHome(SingleAdvert clicked) {
        if (left) {
            return;
        }
        left = true;
        // Stops the timer so a later onFinish does not run goHome again.
        timer.cancel();
        Intent intent = new Intent(this, MainActivity.class);
        if (clicked != null) {
            intent.putExtra("singleAdvert", clicked);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers leaving by back before the three seconds end: the timer then cannot fire
        // onFinish and open home from a finished screen.
        timer.cancel();
    }
}
