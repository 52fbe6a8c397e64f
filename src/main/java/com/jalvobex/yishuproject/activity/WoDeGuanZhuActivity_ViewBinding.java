/*
 * Puts the toolbar, refresh layout, list and empty-state views of a WoDeGuanZhuActivity into its
 * fields, and clears them again in unbind(). Each lookup throws if the id is missing or the view
 * has another type. unbind() may be called once only: it clears target first, so a second call
 * throws.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

/**
 * Binds WoDeGuanZhuActivity's @BindView fields, in the shape of the shipped bindings.
 */
public class WoDeGuanZhuActivity_ViewBinding implements Unbinder {
    private WoDeGuanZhuActivity target;

    public WoDeGuanZhuActivity_ViewBinding(WoDeGuanZhuActivity target) {
        // The decor view is the window's root, so every view the activity shows can be found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    public WoDeGuanZhuActivity_ViewBinding(WoDeGuanZhuActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
        target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WoDeGuanZhuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mSrlRefresh = null;
        target.mRvRecycleview = null;
        target.llNodata = null;
    }
}
