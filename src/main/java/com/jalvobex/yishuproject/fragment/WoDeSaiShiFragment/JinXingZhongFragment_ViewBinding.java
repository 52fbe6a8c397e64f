/*
 * Stores three views from a JinXingZhongFragment layout on the fragment, with no click handlers,
 * and clears them again in unbind, which may run only once.
 */
package com.jalvobex.yishuproject.fragment.WoDeSaiShiFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class JinXingZhongFragment_ViewBinding implements Unbinder {
  private JinXingZhongFragment target;

  /**
   * Each lookup throws if its id is missing from source or has the wrong type, so the layout must
   * contain all three.
   */
  public JinXingZhongFragment_ViewBinding(JinXingZhongFragment target, View source) {
    this.target = target;

    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JinXingZhongFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecycleview = null;
    target.mSrlRefresh = null;
    target.mll_nodata = null;
  }
}
