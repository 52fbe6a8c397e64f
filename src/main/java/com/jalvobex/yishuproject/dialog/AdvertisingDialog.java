/*
 * Shows one advert picture in a dialog and acts on taps. Glide loads the advert's image url into
 * the picture view, with a default background shown while loading and on failure. A tap on the
 * close icon only dismisses the dialog. A tap on the picture passes the advert to
 * AdverUtils.adverClick and then dismisses.
 */
package com.jalvobex.yishuproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.utils.AdverUtils;

public class AdvertisingDialog extends Dialog implements View.OnClickListener {
    private ImageView iv_advertising, iv_close;
    private Context context;
    private SingleAdvert singleAdvert;

    public AdvertisingDialog(@NonNull Context context, SingleAdvert singleAdvert) {
        super(context);
        this.singleAdvert = singleAdvert;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_advertising);
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        getWindow().getDecorView().buildDrawingCache();
        iv_advertising = findViewById(R.id.iv_advertising);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        iv_advertising.setOnClickListener(this);
        // The context given to the constructor, not the dialog's own, is passed to Glide; the
        // default background stays if the url fails to load.
        Glide.with(context).load(singleAdvert.getAdvertPicUrl())
                .placeholder(R.mipmap.advertising_default_bg)
                .error(R.mipmap.advertising_default_bg)
                .into(iv_advertising);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_advertising:
                // AdverUtils receives the same context and advert the dialog was built with, and
                // dismiss runs once that call returns.
                AdverUtils.adverClick(context, singleAdvert);
                dismiss();
                break;
        }
    }
}
