/*
 * Looks up five views of ZhuBanFangActivity in a root view and stores them in the activity's
 * fields. unbind() sets those fields back to null and may run only once. ButterKnife's
 * Utils.findRequiredViewAsType throws if an id is missing or the view has another type, so a
 * layout without any one of these ids fails at bind time rather than later.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvobex.yishuproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds ZhuBanFangActivity's @BindView fields, in the shape of the shipped bindings.
 */
public class ZhuBanFangActivity_ViewBinding implements Unbinder {
  private ZhuBanFangActivity target;

  public ZhuBanFangActivity_ViewBinding(ZhuBanFangActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuBanFangActivity_ViewBinding(ZhuBanFangActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserImg'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZhuBanFangActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared is what makes any later unbind() throw.
    this.target = null;

    target.mToolbar = null;
    target.mUserImg = null;
    target.mUserName = null;
    target.tabLayout = null;
    target.view_pager = null;
  }
}
