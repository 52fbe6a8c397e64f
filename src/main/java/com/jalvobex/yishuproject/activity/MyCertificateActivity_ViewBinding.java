/*
 * Sets MyCertificateActivity's toolbar, refresh layout, list and no-data image from a view tree
 * and nulls them in unbind(). Without a source view, the constructor looks them up in the
 * activity's decor view.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

/**
 * Binds MyCertificateActivity's @BindView fields, in the shape of the shipped bindings.
 */
public class MyCertificateActivity_ViewBinding implements Unbinder {
    private MyCertificateActivity target;

    public MyCertificateActivity_ViewBinding(MyCertificateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCertificateActivity_ViewBinding(MyCertificateActivity target, View source) {
        this.target = target;

        // All four lookups are required: a missing id or a view of another class makes the
        // constructor throw, naming the field in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyCertificateActivity target = this.target;
        // target is cleared on the first call, so calling unbind() twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity without references to the old view tree.
        target.mToolbar = null;
        target.srl_refresh = null;
        target.recycler_view = null;
        target.iv_nodata = null;
    }
}
