/*
 * Binds five views of TalentClassificationFragment from a root view into the fragment's fields,
 * and sets those fields back to null on unbind.
 */
package com.jalvobex.yishuproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class TalentClassificationFragment_ViewBinding implements Unbinder {
  private TalentClassificationFragment target;

  /**
   * Looks up each view by id and casts it to the field's type. findRequiredViewAsType throws if a
   * view is missing or of the wrong class, so the layout must contain all five ids with these
   * types.
   */
  public TalentClassificationFragment_ViewBinding(TalentClassificationFragment target,
      View source) {
    this.target = target;

    target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
    target.up_down_gesture = Utils.findRequiredViewAsType(source, R.id.up_down_gesture, "field 'up_down_gesture'", ImageView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.vertical_view_pager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'vertical_view_pager'", VerticalViewPager.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  /**
   * target is cleared first, so a second call finds null and throws. Afterwards the fragment's
   * five fields are null, and any of its code that runs later must check them before use.
   */
  @Override
  public void unbind() {
    TalentClassificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_guide = null;
    target.up_down_gesture = null;
    target.srl_refresh = null;
    target.vertical_view_pager = null;
    target.swipe_refresh_layout = null;
  }
}
