/*
 * Binds a list screen's views to its activity. The constructor finds each required view by id
 * under a root view and assigns it to an activity field. It also wires debounced clicks on the
 * menu, shanchu and iv_close views to menu(), shanchu() and clickClose(). unbind may run once; it
 * clears the ten activity fields and the three listeners.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvobex.yishuproject.R;

public class WoDeShiPinActivity_ViewBinding implements Unbinder {
    private WoDeShiPinActivity target;

    private View menuView;
    private View shanchuView;
    private View closeView;

    public WoDeShiPinActivity_ViewBinding(WoDeShiPinActivity target) {
        // Uses the window's decor view as lookup root, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public WoDeShiPinActivity_ViewBinding(final WoDeShiPinActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once untyped, cast for the activity field, and kept here
        // for unbind; a missing id or a view of another class throws IllegalStateException with
        // the quoted description.
        view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'menu'");
        target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
        menuView = view;
        // Taps repeated before the debouncer re-enables are dropped, so one double tap does not
        // call menu() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menu();
            }
        });
        view = Utils.findRequiredView(source, R.id.shanchu, "field 'mShanchu' and method 'shanchu'");
        target.mShanchu = Utils.castView(view, R.id.shanchu, "field 'mShanchu'", TextView.class);
        shanchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shanchu();
            }
        });
        // Views without click handlers are found and type-checked in a single call.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
        target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
        target.ll_labels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'll_labels'", LinearLayout.class);
        target.tv_labels = Utils.findRequiredViewAsType(source, R.id.tv_labels, "field 'tv_labels'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'clickClose'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran; the check reports that instead of failing on the
        // field writes below.
        WoDeShiPinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMenu = null;
        target.mShanchu = null;
        target.mToolbar = null;
        target.mRvRecycleview = null;
        target.mSrlRefresh = null;
        target.mLlNodata = null;
        target.ll_labels = null;
        target.tv_labels = null;
        target.iv_close = null;
        target.tabLayout = null;

        // Removing listeners releases the activity each anonymous listener captured, before the
        // held views are dropped.
        menuView.setOnClickListener(null);
        menuView = null;
        shanchuView.setOnClickListener(null);
        shanchuView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
