/*
 * Copies a recycler list, a pull-to-refresh container and an empty-state layout from a fragment's
 * inflated view into that fragment's fields, then clears them on unbind; each binding can be
 * unbound only once.
 */
package com.jalvobex.yishuproject.fragment.WoDeDingDanFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;

public class QuanBuFragment_ViewBinding implements Unbinder {
  private QuanBuFragment target;

  public QuanBuFragment_ViewBinding(QuanBuFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view there is of another type.
    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuanBuFragment target = this.target;
    // A second unbind call lands here because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the unbound layout's views.
    target.mRvRecycleview = null;
    target.srl_refresh = null;
    target.mLlNodata = null;
  }
}
