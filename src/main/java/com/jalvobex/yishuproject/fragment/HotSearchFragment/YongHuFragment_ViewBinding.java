/*
 * Connects YongHuFragment's three bound view fields to views found in the given layout root, and
 * clears them again. The constructor looks up each id and casts it, failing if a view is missing;
 * unbind nulls the fields.
 */
package com.jalvobex.yishuproject.fragment.HotSearchFragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class YongHuFragment_ViewBinding implements Unbinder {
  private YongHuFragment target;

  public YongHuFragment_ViewBinding(YongHuFragment target, View source) {
    this.target = target;

    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    YongHuFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecycleview = null;
    target.mSrlRefresh = null;
    target.iv_nodata = null;
  }
}
