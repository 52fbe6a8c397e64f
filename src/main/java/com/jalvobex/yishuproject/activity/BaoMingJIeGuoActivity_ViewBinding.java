/*
 * Binds the views of a BaoMingJIeGuoActivity layout into the activity's fields and sends taps on
 * three of them to its handler methods, following ButterKnife's Unbinder contract. The constructor
 * looks up each id in a source view tree and attaches the click listeners. unbind later clears the
 * fields and detaches the listeners, and may run only once.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;
import com.youth.banner.Banner;

public class BaoMingJIeGuoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails the check there.
   */
  private BaoMingJIeGuoActivity target;

  /**
   * Clickable views are also kept here, so unbind can detach their listeners after it has nulled
   * the matching activity fields.
   */
  private View saishixiangqingView;

  private View shangchuanshipinView;

  private View tvAgainView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * lookup fails.
   */
  public BaoMingJIeGuoActivity_ViewBinding(BaoMingJIeGuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoMingJIeGuoActivity_ViewBinding(final BaoMingJIeGuoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws IllegalStateException naming the field, and
    // binding stops at that point.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mBaomingchenggong = Utils.findRequiredViewAsType(source, R.id.baomingchenggong, "field 'mBaomingchenggong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.saishixiangqing, "field 'mSaishixiangqing' and method 'saishixiangqing'");
    target.mSaishixiangqing = Utils.castView(view, R.id.saishixiangqing, "field 'mSaishixiangqing'", TextView.class);
    saishixiangqingView = view;
    // The debouncing listener ignores taps that come in quick succession, so a burst of taps calls
    // saishixiangqing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saishixiangqing();
      }
    });
    view = Utils.findRequiredView(source, R.id.shangchuanshipin, "field 'mShangchuanshipin' and method 'shangchuanshipin'");
    target.mShangchuanshipin = Utils.castView(view, R.id.shangchuanshipin, "field 'mShangchuanshipin'", Button.class);
    shangchuanshipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shangchuanshipin();
      }
    });
    target.ll_again = Utils.findRequiredViewAsType(source, R.id.ll_again, "field 'll_again'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'clickAgain'");
    target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgain();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is nulled before anything else is cleared, so a repeated call hits the exception
    // instead of reaching views that are already detached.
    BaoMingJIeGuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBanner = null;
    target.mBaomingchenggong = null;
    target.mSaishixiangqing = null;
    target.mShangchuanshipin = null;
    target.ll_again = null;
    target.tv_again = null;

    // The anonymous listeners hold the activity, so removing them breaks that link in case a view
    // outlives the activity.
    saishixiangqingView.setOnClickListener(null);
    saishixiangqingView = null;
    shangchuanshipinView.setOnClickListener(null);
    shangchuanshipinView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
