/*
 * Binds WodeSaiShiActivity's toolbar, two ImageView fields and ViewPager from a root view, and
 * routes clicks on the jinxingzhong and yijisuhu views to the activity's methods of the same
 * names. The one-argument constructor uses the window's decor view as root. unbind clears every
 * field it set and removes both listeners, and a second call throws.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class WodeSaiShiActivity_ViewBinding implements Unbinder {
  private WodeSaiShiActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View jinxingzhongView;

  private View yijisuhuView;

  public WodeSaiShiActivity_ViewBinding(WodeSaiShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WodeSaiShiActivity_ViewBinding(final WodeSaiShiActivity target, View source) {
    this.target = target;

    // The required lookups throw when a view is missing or of another type, naming the field in
    // the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mJinxingzhongLine = Utils.findRequiredViewAsType(source, R.id.jinxingzhong_line, "field 'mJinxingzhongLine'", ImageView.class);
    target.mYijisuhuLine = Utils.findRequiredViewAsType(source, R.id.yijisuhu_line, "field 'mYijisuhuLine'", ImageView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.jinxingzhong, "method 'jinxingzhong'");
    jinxingzhongView = view;
    // DebouncingOnClickListener drops a repeat click that lands before the previous one is
    // cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jinxingzhong();
      }
    });
    view = Utils.findRequiredView(source, R.id.yijisuhu, "method 'yijisuhu'");
    yijisuhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yijisuhu();
      }
    });
  }

  @Override
  public void unbind() {
    WodeSaiShiActivity target = this.target;
    // Target doubles as the bound flag, and null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mJinxingzhongLine = null;
    target.mYijisuhuLine = null;
    target.mViewpager = null;

    jinxingzhongView.setOnClickListener(null);
    jinxingzhongView = null;
    yijisuhuView.setOnClickListener(null);
    yijisuhuView = null;
  }
}
