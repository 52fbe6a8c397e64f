/*
 * Looks up the splash screen's six views by id and assigns them to SplashActivity's fields. Clicks
 * on tv_countdown and tv_tiyan go to click_countdown and click_tiyan. unbind clears the fields and
 * detaches both listeners, and throws if it is called a second time.
 */
package com.jalvobex.yishuproject;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View countdownView;
  private View tiyanView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window decor view, so the activity's layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.fl_yindao = Utils.findRequiredViewAsType(source, R.id.fl_yindao, "field 'fl_yindao'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.director, "field 'indicator'", LinearLayout.class);
    target.fl_log = Utils.findRequiredViewAsType(source, R.id.fl_log, "field 'fl_log'", FrameLayout.class);
    // The view is found once and kept in countdownView so that unbind can remove the same listener
    // attached here.
    view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'tv_countdown' and method 'click_countdown'");
    target.tv_countdown = Utils.castView(view, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    countdownView = view;
    // Both listeners reach SplashActivity methods that call nextPage, which starts the next
    // activity and finishes this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_countdown();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiyan, "field 'tv_tiyan' and method 'click_tiyan'");
    target.tv_tiyan = Utils.castView(view, R.id.tv_tiyan, "field 'tv_tiyan'", TextView.class);
    tiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_tiyan();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled before the views are cleared, so any later call fails at the check
    // instead of clearing again.
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_yindao = null;
    target.viewPager = null;
    target.indicator = null;
    target.fl_log = null;
    target.tv_countdown = null;
    target.tv_tiyan = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    countdownView.setOnClickListener(null);
    countdownView = null;
    tiyanView.setOnClickListener(null);
    tiyanView = null;
  }
}
