/*
 * Sets PhotoViewActivity's toolbar, title and image pager fields from a view tree and wires the
 * menu view's click to target.menu(). unbind() nulls the fields and removes that click listener;
 * the one-argument constructor uses the activity's decor view.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.ui.YdViewPager;

/**
 * Binds PhotoViewActivity's @BindView fields and its menu click, in the shape of the shipped bindings.
 */
public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  /**
   * Kept only so unbind() can take the click listener off the menu view again.
   */
  private View viewMenu;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBigImgVp = Utils.findRequiredViewAsType(source, R.id.big_img_vp, "field 'mBigImgVp'", YdViewPager.class);
    // The menu view gets no field on the activity; it is looked up just to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.menu, "method 'menu'");
    viewMenu = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // menu() is not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind() throws rather than running again.
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mBigImgVp = null;

    // Removing the listener stops the menu view from calling into the activity after unbinding.
    viewMenu.setOnClickListener(null);
    viewMenu = null;
  }
}
