/*
 * Sets MoreEventsActivity's toolbar, title, refresh layout and list fields from a view tree and
 * sets them back to null in unbind(). The one-argument constructor searches the activity's decor
 * view.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MoreEventsActivity's @BindView fields, in the shape of the shipped bindings.
 */
public class MoreEventsActivity_ViewBinding implements Unbinder {
  private MoreEventsActivity target;

  public MoreEventsActivity_ViewBinding(MoreEventsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreEventsActivity_ViewBinding(MoreEventsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the named class; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.rv_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rv_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreEventsActivity target = this.target;
    // Only the first unbind() works; afterwards target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds the views after unbinding.
    target.mToolbar = null;
    target.tv_title = null;
    target.srl_refresh = null;
    target.rv_recyclerview = null;
  }
}
