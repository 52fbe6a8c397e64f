/*
 * Wires the views of a TalentFileActivity into its fields and hooks the edit icon's click to
 * editData(), then undoes both in unbind(). The one-argument constructor passes the activity's
 * decor view to the two-argument one. That constructor looks up each view by id, checks its type
 * and stores it in the matching field; a failed lookup throws with the quoted field description.
 * unbind() may run only once: it clears target first, so a second call throws, then it nulls every
 * field and removes the listener it kept in viewEditData.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalvobex.yishuproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds TalentFileActivity's @BindView fields and its edit click, in the shape of the shipped bindings.
 */
public class TalentFileActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); a null here marks the bindings as cleared.
   */
  private TalentFileActivity target;

  /**
   * The edit icon, kept so unbind() can remove the click listener that was set on it.
   */
  private View viewEditData;

  public TalentFileActivity_ViewBinding(TalentFileActivity target) {
    // The decor view is the root of the window, so any view the activity shows can be found by id
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public TalentFileActivity_ViewBinding(final TalentFileActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    // Looked up once as a plain View because it is both a field and the click target; the
    // description names both uses so a missing view reports each.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'editData'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    viewEditData = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
    // been handled, so a quick double tap runs editData() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editData();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_tizhong = Utils.findRequiredViewAsType(source, R.id.tv_tizhong, "field 'tv_tizhong'", TextView.class);
    target.tv_shengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tv_shengao'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.user_pic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'user_pic'", CircleImageView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.recycler_lable = Utils.findRequiredViewAsType(source, R.id.recycler_lable, "field 'recycler_lable'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TalentFileActivity target = this.target;
    // Reading and clearing target before touching any field makes a second unbind() fail at once
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewpager = null;
    target.tabLayout = null;
    target.mAppbar = null;
    target.iv_edit = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_tizhong = null;
    target.tv_shengao = null;
    target.iv_sex = null;
    target.user_pic = null;
    target.tv_signature = null;
    target.srl_refresh = null;
    target.nested = null;
    target.recycler_lable = null;

    // Removing the listener drops the reference to the activity that the anonymous listener
    // captured as target.
    viewEditData.setOnClickListener(null);
    viewEditData = null;
  }
}
