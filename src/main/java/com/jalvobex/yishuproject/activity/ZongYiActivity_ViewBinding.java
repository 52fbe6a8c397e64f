/*
 * Binds four views of ZongYiActivity: toolbar, list, an ImageView and the pull-to-refresh layout.
 * unbind() nulls them once. Each lookup is required, so the bound layout must contain every one of
 * these ids with the matching view type.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ZongYiActivity's views; unbind() undoes it once.
 */
public class ZongYiActivity_ViewBinding implements Unbinder {
  private ZongYiActivity target;

  public ZongYiActivity_ViewBinding(ZongYiActivity target) {
    // Searches the whole window's decor view, which only holds these ids after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ZongYiActivity_ViewBinding(ZongYiActivity target, View source) {
    this.target = target;

    // The string argument names the field in the exception thrown when the view is missing or of
    // the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.iv_cehuazhong = Utils.findRequiredViewAsType(source, R.id.iv_cehuazhong, "field 'iv_cehuazhong'", ImageView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZongYiActivity target = this.target;
    // Calling unbind() twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvRecycleview = null;
    target.iv_cehuazhong = null;
    target.srl_refresh = null;
  }
}
