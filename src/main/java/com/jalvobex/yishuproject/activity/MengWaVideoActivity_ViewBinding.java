/*
 * Binds the activity's vertical_view_pager by id, looked up in a given view or by default the
 * window's decor view, and clears it on unbind.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class MengWaVideoActivity_ViewBinding implements Unbinder {
  private MengWaVideoActivity target;

  public MengWaVideoActivity_ViewBinding(MengWaVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MengWaVideoActivity_ViewBinding(MengWaVideoActivity target, View source) {
    this.target = target;

    target.vertical_view_pager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'vertical_view_pager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    MengWaVideoActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vertical_view_pager = null;
  }
}
