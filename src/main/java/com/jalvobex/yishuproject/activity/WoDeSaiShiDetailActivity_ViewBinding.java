/*
 * Connects a detail screen's layout to its activity. The constructor looks up each required view
 * by id under a root view and stores it in an activity field. It also attaches debounced click
 * handlers that call share, ziliao, xiangqing and llbangdan on the activity. The four clickable
 * views are also kept in this object's fields so unbind can remove their listeners; unbind clears
 * everything and throws if called again.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvobex.yishuproject.R;

public class WoDeSaiShiDetailActivity_ViewBinding implements Unbinder {
    private WoDeSaiShiDetailActivity target;

    /**
     * Held only so unbind can detach listeners; the three layout views below get no activity
     * field, so these are the only references to them here.
     */
    private View shareView;
    private View llZiliaoView;
    private View llXiangqingView;
    private View llBangdanView;

    public WoDeSaiShiDetailActivity_ViewBinding(WoDeSaiShiDetailActivity target) {
        // Looks views up from the window's decor view, so ids are found only if the activity's
        // content was set before this call.
        this(target, target.getWindow().getDecorView());
    }

    public WoDeSaiShiDetailActivity_ViewBinding(final WoDeSaiShiDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the description, when the
        // id is missing or the view has another class, so a changed layout fails here instead of
        // leaving a null field.
        target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.movie_image, "field 'mMovieImage'", ImageView.class);
        target.mBiaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'mBiaoti'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        target.mBiaozhi = Utils.findRequiredViewAsType(source, R.id.biaozhi, "field 'mBiaozhi'", TextView.class);
        target.mChengshi = Utils.findRequiredViewAsType(source, R.id.chengshi, "field 'mChengshi'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMovieCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.movie_collapsing_toolbar, "field 'mMovieCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.iv_title_bg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'iv_title_bg'", ImageView.class);
        target.tv_ziliao = Utils.findRequiredViewAsType(source, R.id.tv_ziliao, "field 'tv_ziliao'", TextView.class);
        target.tv_xiangqing = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing, "field 'tv_xiangqing'", TextView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.publichView = Utils.findRequiredViewAsType(source, R.id.publich_view, "field 'publichView'", RelativeLayout.class);
        View view;
        // share is both a field and a click target: it is found once untyped, cast for the field,
        // and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        shareView = view;
        // The listener captures the final target, keeping the activity reachable from the view
        // until unbind; DebouncingOnClickListener drops rapid repeat taps so share() does not run
        // twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        target.noMoney = Utils.findRequiredViewAsType(source, R.id.no_money, "field 'noMoney'", TextView.class);
        target.tv_bangdan = Utils.findRequiredViewAsType(source, R.id.tv_bangdan, "field 'tv_bangdan'", TextView.class);
        target.fl_title = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'fl_title'", FrameLayout.class);
        // Click-only layouts: no activity field is assigned, and the description names just the
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.ll_ziliao, "method 'ziliao'");
        llZiliaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ziliao();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiangqing, "method 'xiangqing'");
        llXiangqingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xiangqing();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bangdan, "method 'llbangdan'");
        llBangdanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llbangdan();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy allows fields to be cleared after this.target is nulled; the null check
        // turns a second unbind into an IllegalStateException.
        WoDeSaiShiDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMovieImage = null;
        target.mBiaoti = null;
        target.mMoney = null;
        target.mBiaozhi = null;
        target.mChengshi = null;
        target.mToolbar = null;
        target.mMovieCollapsingToolbar = null;
        target.mAppbar = null;
        target.iv_title_bg = null;
        target.tv_ziliao = null;
        target.tv_xiangqing = null;
        target.mViewpager = null;
        target.time = null;
        target.publichView = null;
        target.share = null;
        target.noMoney = null;
        target.tv_bangdan = null;
        target.fl_title = null;

        // Each anonymous listener holds the activity, so listeners are removed before the view
        // references are dropped.
        shareView.setOnClickListener(null);
        shareView = null;
        llZiliaoView.setOnClickListener(null);
        llZiliaoView = null;
        llXiangqingView.setOnClickListener(null);
        llXiangqingView = null;
        llBangdanView.setOnClickListener(null);
        llBangdanView = null;
    }
}
