/*
 * Wires PhotoWallFragment's three view fields to the views with matching ids in the given root
 * view. Clicks on the add-photo view go to addPhoto through a DebouncingOnClickListener. unbind
 * nulls those fields and removes the click listener. It can run only once, because a second call
 * finds target already null and throws IllegalStateException.
 */
package com.jalvobex.yishuproject.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;

public class PhotoWallFragment_ViewBinding implements Unbinder {
  private PhotoWallFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f0902b3;

  public PhotoWallFragment_ViewBinding(final PhotoWallFragment target, View source) {
    this.target = target;

    View view;
    target.rv_recycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'rv_recycleview'", RecyclerView.class);
    // The same view fills the ll_add_photo field and takes the click listener; the message names
    // both uses for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_add_photo, "field 'll_add_photo' and method 'addPhoto'");
    target.ll_add_photo = Utils.castView(view, R.id.ll_add_photo, "field 'll_add_photo'", LinearLayout.class);
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhoto();
      }
    });
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PhotoWallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.rv_recycleview = null;
    target.ll_add_photo = null;
    target.srl_refresh = null;

    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
  }
}
