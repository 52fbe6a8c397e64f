/*
 * Butter Knife binding that finds the recycler view, scroll view and no-data image by id in the
 * fragment's root view and assigns them to its fields. unbind sets those fields back to null and
 * forgets the fragment, so a second call throws IllegalStateException.
 */
package com.jalvobex.yishuproject.fragment.HotSearchFragment;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class HuoDongFragment_ViewBinding implements Unbinder {
  private HuoDongFragment target;

  public HuoDongFragment_ViewBinding(HuoDongFragment target, View source) {
    this.target = target;

    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.mNesv = Utils.findRequiredViewAsType(source, R.id.nesv, "field 'mNesv'", NestedScrollView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    HuoDongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's network callbacks test to detect a destroyed view.
    target.mRvRecycleview = null;
    target.mNesv = null;
    target.iv_nodata = null;
  }
}
