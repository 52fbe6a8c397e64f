/*
 * Binds six view fields of VideoDetailsActivity to views found under a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, so it must run after the activity's content is set. Each lookup is required: a missing id
 * or a view of another type makes ButterKnife's Utils throw while the constructor runs, before any
 * later field is set.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private VideoDetailsActivity target;

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
    target.up_down_gesture = Utils.findRequiredViewAsType(source, R.id.up_down_gesture, "field 'up_down_gesture'", ImageView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.vertical_view_pager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'vertical_view_pager'", VerticalViewPager.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // A second unbind call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.ll_guide = null;
    target.up_down_gesture = null;
    target.srl_refresh = null;
    target.vertical_view_pager = null;
    target.swipe_refresh_layout = null;
  }
}
