/*
 * Looks up each view the activity needs inside a root view and stores it in the activity's fields,
 * then sets those fields back to null on unbind. The one-argument constructor uses the window's
 * decor view as the root. Unbind may run only once per binding.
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
 * Binds WodeFenSiActivity's @BindView fields, in the shape of the shipped bindings.
 */
public class WodeFenSiActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so the fields can be nulled; null afterwards marks the bindings as already
     * cleared.
     */
    private WodeFenSiActivity target;

    public WodeFenSiActivity_ViewBinding(WodeFenSiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WodeFenSiActivity_ViewBinding(WodeFenSiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from the root or
        // the view has another type, so binding needs all four ids in the layout.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
        target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WodeFenSiActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRvRecycleview = null;
        target.mLlNodata = null;
        target.mSrlRefresh = null;
    }
}
