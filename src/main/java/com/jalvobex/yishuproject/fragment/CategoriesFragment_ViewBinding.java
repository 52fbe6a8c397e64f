/*
 * Binds the five views that CategoriesFragment marks with @BindView. The constructor looks each
 * one up by id in the inflated root and stores it on the fragment. ButterKnife's required lookup
 * fails if a view is missing or has another type. unbind nulls all five views, which the
 * fragment's network callbacks detect through srl_refresh, and a second call throws.
 */
package com.jalvobex.yishuproject.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;
import com.youth.banner.Banner;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.rv_top_filter = Utils.findRequiredViewAsType(source, R.id.rv_top_filter, "field 'rv_top_filter'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared, so the binding no longer
    // holds the fragment.
    this.target = null;

    target.mRvRecycleview = null;
    target.iv_nodata = null;
    target.rv_top_filter = null;
    target.srl_refresh = null;
    target.mBanner = null;
  }
}
