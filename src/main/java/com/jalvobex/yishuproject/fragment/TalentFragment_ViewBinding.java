/*
 * Wires TalentFragment's text, image, floating-window layout, tab indicator and view pager from
 * the inflated source view, and sends debounced taps on the floating window to the fragment's
 * onClickFloatingWindow. The constructor looks up each view with the required-view helpers, so a
 * layout that lacks one of these ids fails while binding, not later. unbind clears the fragment's
 * fields and detaches the click listener, and it may run only once.
 */
package com.jalvobex.yishuproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.view.TabPageIndicator;

/**
 * Binds TalentFragment's views and its floating-window click, in the shape of the shipped bindings.
 */
public class TalentFragment_ViewBinding implements Unbinder {
  private TalentFragment target;

  /**
   * Kept only so that unbind can remove the click listener that was set on the floating window
   * view.
   */
  private View viewFloatingWindow;

  public TalentFragment_ViewBinding(final TalentFragment target, View source) {
    this.target = target;

    View view;
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    // One lookup serves both the field and the click handler. The view is found untyped and cast
    // separately, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_floating_window, "field 'll_floating_window' and method 'onClickFloatingWindow'");
    target.ll_floating_window = Utils.castView(view, R.id.ll_floating_window, "field 'll_floating_window'", LinearLayout.class);
    viewFloatingWindow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFloatingWindow();
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", TabPageIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TalentFragment target = this.target;
    // target is nulled right after this check, so a second unbind finds nothing and throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
    target.iv_good = null;
    target.ll_floating_window = null;
    target.mIndicator = null;
    target.viewpager = null;

    viewFloatingWindow.setOnClickListener(null);
    viewFloatingWindow = null;
  }
}
