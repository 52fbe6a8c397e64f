/*
 * Finds VideoWallFragment's three views in the inflated layout, checks their types, and connects
 * the add-video row's click to addVideo through a debouncing listener. unbind nulls the fragment's
 * view fields and removes that listener, so the fragment's null checks on srl_refresh depend on
 * unbind having run.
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

public class VideoWallFragment_ViewBinding implements Unbinder {
  private VideoWallFragment target;

  /**
   * Kept so that unbind can remove the click listener it set on the add-video row.
   */
  private View view7f0902b4;

  public VideoWallFragment_ViewBinding(final VideoWallFragment target, View source) {
    this.target = target;

    View view;
    target.rv_recycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'rv_recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_video, "field 'll_add_video' and method 'addVideo'");
    target.ll_add_video = Utils.castView(view, R.id.ll_add_video, "field 'll_add_video'", LinearLayout.class);
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVideo();
      }
    });
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoWallFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycleview = null;
    target.ll_add_video = null;
    target.srl_refresh = null;

    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
  }
}
