/*
 * Fills YiJieShuFragment's three view fields from the root view when constructed, and sets them
 * back to null in unbind. Each lookup passes the field name so a missing view or one of the wrong
 * type fails with that name.
 */
package com.jalvobex.yishuproject.fragment.WoDeSaiShiFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class YiJieShuFragment_ViewBinding implements Unbinder {
  private YiJieShuFragment target;

  public YiJieShuFragment_ViewBinding(YiJieShuFragment target, View source) {
    this.target = target;

    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YiJieShuFragment target = this.target;
    // Clearing target first makes the binding single-use: a repeat unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecycleview = null;
    target.mSrlRefresh = null;
    target.mll_nodata = null;
  }
}
