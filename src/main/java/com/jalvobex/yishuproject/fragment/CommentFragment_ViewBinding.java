/*
 * Connects a CommentFragment's view fields to views in an inflated layout and later releases them.
 * The constructor looks up each view by id under the given root and assigns it with the expected
 * widget type; unbind clears the fields and may run only once per binding.
 */
package com.jalvobex.yishuproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", ImageView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind call finds the target already set to null and fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecycleview = null;
    target.mSrlRefresh = null;
    target.mNodata = null;
    target.mLlNodata = null;
  }
}
