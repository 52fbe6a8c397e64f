/*
 * Wires LabelSelectionActivity's annotated fields and click methods to views found under a root
 * view, and undoes that wiring in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup is required, so a missing view or a wrong type fails during
 * construction. Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class LabelSelectionActivity_ViewBinding implements Unbinder {
  private LabelSelectionActivity target;

  /**
   * Holds the tv_select_ok view, while view2131297587 holds the tv_jump_over view; both are kept
   * so unbind can detach their listeners.
   */
  private View view2131297637;

  private View view2131297587;

  public LabelSelectionActivity_ViewBinding(LabelSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelSelectionActivity_ViewBinding(final LabelSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_box = Utils.findRequiredViewAsType(source, R.id.ll_box, "field 'll_box'", LinearLayout.class);
    // One lookup serves both the field and the click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_select_ok, "field 'tv_select_ok' and method 'click_tv_select_ok'");
    target.tv_select_ok = Utils.castView(view, R.id.tv_select_ok, "field 'tv_select_ok'", TextView.class);
    view2131297637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_tv_select_ok();
      }
    });
    target.iv_xiaotieshi = Utils.findRequiredViewAsType(source, R.id.iv_xiaotieshi, "field 'iv_xiaotieshi'", ImageView.class);
    // tv_jump_over has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_jump_over, "method 'click_tv_jump_over'");
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_tv_jump_over();
      }
    });
  }

  @Override
  public void unbind() {
    LabelSelectionActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mToolbar = null;
    target.recyclerview = null;
    target.ll_box = null;
    target.tv_select_ok = null;
    target.iv_xiaotieshi = null;

    view2131297637.setOnClickListener(null);
    view2131297637 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
  }
}
