/*
 * Binds the address-list activity's toolbar, list, refresh layout and empty-state image to its
 * fields, and makes the view with id login call NewDiZhi when clicked. unbind clears the fields
 * and the listener again.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class ShouHuoDiZhiActivity_ViewBinding implements Unbinder {
  private ShouHuoDiZhiActivity target;

  private View loginView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required-view lookups fail.
   */
  public ShouHuoDiZhiActivity_ViewBinding(ShouHuoDiZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouHuoDiZhiActivity_ViewBinding(final ShouHuoDiZhiActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    View view;
    // The click view is kept in a field only so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.login, "method 'NewDiZhi'");
    loginView = view;
    // The debouncing listener drops repeat clicks that arrive in the same burst, so rapid taps
    // call NewDiZhi once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.NewDiZhi();
      }
    });
  }

  @Override
  public void unbind() {
    ShouHuoDiZhiActivity target = this.target;
    // A second unbind call fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvRecycleview = null;
    target.mSrlRefresh = null;
    target.iv_nodata = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
