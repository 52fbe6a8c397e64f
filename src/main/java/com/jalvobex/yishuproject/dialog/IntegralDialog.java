/*
 * Shows a points dialog in one of two modes, chosen by the constructor used. The url constructor
 * leaves showButton false, so onCreate loads that url with Glide. The boolean constructor skips
 * the image and, when its flag is true, makes the button visible. Tapping the button opens
 * WelfareCenterActivity and dismisses the dialog.
 */
package com.jalvobex.yishuproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.WelfareCenterActivity;

public class IntegralDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView iv_integral, iv_btn;
    private String url;
    /**
     * Drawable resource used as both the placeholder and the error image; only the three-argument
     * constructor sets it.
     */
    private int defaultID;
    private boolean showButton;

    public IntegralDialog(@NonNull Context context, String url, int defaultID) {
        super(context);
        this.context = context;
        this.url = url;
        this.defaultID = defaultID;
    }

    public IntegralDialog(@NonNull Context context, boolean showButton) {
        super(context);
        this.context = context;
        this.showButton = showButton;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_integral);
        iv_integral = findViewById(R.id.iv_integral);
        iv_btn = findViewById(R.id.iv_btn);
        // False for every dialog built with the url constructor. In this branch the button keeps
        // whatever visibility the layout gives it.
        if (showButton == false) {
            Glide.with(context).load(url)
                    .placeholder(defaultID)
                    .error(defaultID)
                    .into(iv_integral);
        } else {
            iv_btn.setVisibility(View.VISIBLE);
        }

        // The listener is set in both modes; whether the button can be tapped depends on its
        // visibility, which is changed above only when showButton is true.
        iv_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn:
                // The activity is started with the constructor's context before the dialog is
                // dismissed.
                Intent intent = new Intent(context, WelfareCenterActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
