/*
 * Looks up the views of a GeRenZiLiaoActivity layout by id, stores them in the activity's fields
 * and routes their clicks to the activity's handler methods. unbind() later undoes this. The
 * constructor searches from a root view, checks each view's type against the field it fills, and
 * keeps every clickable view in a private field. unbind() reads those private fields to detach the
 * listeners. The constructor must run first, and unbind() may run only once, because a second call
 * throws.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.ui.SLEditTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder gives the caller one handle to release every binding made in the
 * constructor.
 */
public class GeRenZiLiaoActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() can clear the activity's fields; a null value marks the bindings as already
     * cleared.
     */
    private GeRenZiLiaoActivity target;

    /**
     * Each of these eight fields holds a view with a click listener, so unbind() can remove it.
     * The target's fields cannot be used for this, because the fuzhi view has no target field.
     */
    private View view7f0a0053;

    private View view7f0a0102;

    private View view7f0a00fe;

    private View view7f0a0073;

    private View view7f0a0245;

    private View view7f0a0212;

    private View view7f0a024b;

    private View view7f0a007f;

    public GeRenZiLiaoActivity_ViewBinding(GeRenZiLiaoActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's window can
        // be found; the content must already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public GeRenZiLiaoActivity_ViewBinding(final GeRenZiLiaoActivity target, View source) {
        this.target = target;

        View view;
        // Finding and casting happen in two steps because the raw view is needed again below for
        // the listener; the description string names both the field and the method so a lookup
        // failure reports both.
        view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'baocun'");
        target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
        view7f0a0053 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on baocun
        // reaches target.baocun() once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.baocun();
            }
        });
        // Views with no handler use findRequiredViewAsType, which finds and casts in one call; no
        // private copy is kept because unbind() only needs to null the target field.
        target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.logo, "field 'mLogo' and method 'touxiang'");
        target.mLogo = Utils.castView(view, R.id.logo, "field 'mLogo'", CircleImageView.class);
        view7f0a0102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.touxiang();
            }
        });
        target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", SLEditTextView.class);
        target.mNicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'mNicheng'", RelativeLayout.class);
        target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", SLEditTextView.class);
        target.mShoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'mShoujihao'", RelativeLayout.class);
        target.mBangding = Utils.findRequiredViewAsType(source, R.id.bangding, "field 'mBangding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bangdingweixin, "field 'mBangdingweixin' and method 'bangdingweixin'");
        target.mBangdingweixin = Utils.castView(view, R.id.bangdingweixin, "field 'mBangdingweixin'", RelativeLayout.class);
        view7f0a00fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bangdingweixin();
            }
        });
        target.mQingxuanze = Utils.findRequiredViewAsType(source, R.id.qingxuanze, "field 'mQingxuanze'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chengshi, "field 'mChengshi' and method 'chengshi'");
        target.mChengshi = Utils.castView(view, R.id.chengshi, "field 'mChengshi'", RelativeLayout.class);
        view7f0a0073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chengshi();
            }
        });
        target.mZhanghaoTitle = Utils.findRequiredViewAsType(source, R.id.zhanghao_title, "field 'mZhanghaoTitle'", TextView.class);
        target.mGuigongzhanghao = Utils.findRequiredViewAsType(source, R.id.guigongzhanghao, "field 'mGuigongzhanghao'", RelativeLayout.class);
        target.mZhanghaoEdit = Utils.findRequiredViewAsType(source, R.id.zhanghao_edit, "field 'mZhanghaoEdit'", SLEditTextView.class);
        // R.id.nichdeng is a different id from R.id.nicheng bound above, so the layout must
        // contain both or the lookup fails.
        target.mNichdeng = Utils.findRequiredViewAsType(source, R.id.nichdeng, "field 'mNichdeng'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum' and method 'xiugaishouji'");
        target.mPhoneNum = Utils.castView(view, R.id.phone_num, "field 'mPhoneNum'", TextView.class);
        view7f0a0245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xiugaishouji();
            }
        });
        view = Utils.findRequiredView(source, R.id.nan, "field 'mNan' and method 'nan'");
        target.mNan = Utils.castView(view, R.id.nan, "field 'mNan'", Button.class);
        view7f0a0212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nan();
            }
        });
        view = Utils.findRequiredView(source, R.id.nv, "field 'mNv' and method 'nv'");
        target.mNv = Utils.castView(view, R.id.nv, "field 'mNv'", Button.class);
        view7f0a024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nv();
            }
        });
        target.tv_yaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tv_yaoqingma'", TextView.class);
        // This view is bound only for its click method, so view7f0a007f is the sole reference to
        // it and the only way unbind() can reach its listener.
        view = Utils.findRequiredView(source, R.id.fuzhi, "method 'fuzhi'");
        view7f0a007f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fuzhi();
            }
        });
    }

    @Override
    public void unbind() {
        GeRenZiLiaoActivity target = this.target;
        // Guards against a second unbind(), which would otherwise fail with a NullPointerException
        // on the already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call hits the guard above even if
        // this one stops partway.
        this.target = null;

        // Nulling each bound field lets the activity drop its references to the views once the
        // bindings are released.
        target.baocun = null;
        target.xingbie = null;
        target.mToolbar = null;
        target.mLogo = null;
        target.mTips = null;
        target.mTxtName = null;
        target.mNicheng = null;
        target.mTxtPhone = null;
        target.mShoujihao = null;
        target.mBangding = null;
        target.mBangdingweixin = null;
        target.mQingxuanze = null;
        target.mChengshi = null;
        target.mZhanghaoTitle = null;
        target.mGuigongzhanghao = null;
        target.mZhanghaoEdit = null;
        target.mNichdeng = null;
        target.mPhoneNum = null;
        target.mNan = null;
        target.mNv = null;
        target.tv_yaoqingma = null;

        // Each anonymous listener captures the target activity, so it is detached before the
        // reference is dropped; otherwise the view would keep the activity reachable.
        view7f0a0053.setOnClickListener(null);
        view7f0a0053 = null;
        view7f0a0102.setOnClickListener(null);
        view7f0a0102 = null;
        view7f0a00fe.setOnClickListener(null);
        view7f0a00fe = null;
        view7f0a0073.setOnClickListener(null);
        view7f0a0073 = null;
        view7f0a0245.setOnClickListener(null);
        view7f0a0245 = null;
        view7f0a0212.setOnClickListener(null);
        view7f0a0212 = null;
        view7f0a024b.setOnClickListener(null);
        view7f0a024b = null;
        view7f0a007f.setOnClickListener(null);
        view7f0a007f = null;
    }
}
