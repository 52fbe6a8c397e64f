/*
 * Fills TaDeFenSiActivity's four view fields by id when constructed and sets them back to null in
 * unbind, which may run only once.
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
 * Binds TaDeFenSiActivity's @BindView fields, in the shape of the shipped bindings.
 */
public class TaDeFenSiActivity_ViewBinding implements Unbinder {
  private TaDeFenSiActivity target;

  public TaDeFenSiActivity_ViewBinding(TaDeFenSiActivity target) {
    // With no source given, lookups start from the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaDeFenSiActivity_ViewBinding(final TaDeFenSiActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout mismatch fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaDeFenSiActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mToolbar = null;
    target.mRvRecycleview = null;
    target.mSrlRefresh = null;
    target.mLlNodata = null;
  }
}
