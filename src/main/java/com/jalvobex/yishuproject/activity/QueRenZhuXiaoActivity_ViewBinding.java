/*
 * Connects QueRenZhuXiaoActivity's annotated fields and click methods to real views. The
 * constructor looks up each view by id in a source view, assigns it to the target's field, and
 * installs debouncing click listeners that call zhuxiao and huoquyzm. unbind reverses this by
 * nulling the fields and removing the listeners.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class QueRenZhuXiaoActivity_ViewBinding implements Unbinder {
    private QueRenZhuXiaoActivity target;

    private View zhuxiaoView;
    private View huoquyzmView;

    public QueRenZhuXiaoActivity_ViewBinding(QueRenZhuXiaoActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public QueRenZhuXiaoActivity_ViewBinding(final QueRenZhuXiaoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", AppCompatEditText.class);
        target.mTxtYzm = Utils.findRequiredViewAsType(source, R.id.txt_yzm, "field 'mTxtYzm'", AppCompatEditText.class);
        View view;
        // findRequiredView fails when the id is absent; the description names the field and method
        // for that failure message.
        view = Utils.findRequiredView(source, R.id.btn_zhuxiao, "field 'btn_zhuxiao' and method 'zhuxiao'");
        target.btn_zhuxiao = Utils.castView(view, R.id.btn_zhuxiao, "field 'btn_zhuxiao'", Button.class);
        // Kept so unbind can detach the listener later.
        zhuxiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhuxiao();
            }
        });
        view = Utils.findRequiredView(source, R.id.huoquyzm, "field 'huoquyzm' and method 'huoquyzm'");
        target.huoquyzm = Utils.castView(view, R.id.huoquyzm, "field 'huoquyzm'", TextView.class);
        huoquyzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.huoquyzm();
            }
        });
    }

    @Override
    public void unbind() {
        QueRenZhuXiaoActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTxtPhone = null;
        target.mTxtYzm = null;
        target.btn_zhuxiao = null;
        target.huoquyzm = null;

        zhuxiaoView.setOnClickListener(null);
        zhuxiaoView = null;
        huoquyzmView.setOnClickListener(null);
        huoquyzmView = null;
    }
}
