/*
 * Wires MallFragment's five bound views by id and routes clicks on ll_zhuanjifen and
 * ll_goods_search to zhuanjifen and productSearch. The two clickable views are kept in fields so
 * that unbind can remove their listeners after nulling the target's view fields.
 */
package com.jalvobex.yishuproject.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalvobex.yishuproject.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View zhuanjifenView;

  private View productSearchView;

  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.iv_goods_top = Utils.findRequiredViewAsType(source, R.id.iv_goods_top, "field 'iv_goods_top'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_zhuanjifen, "method 'zhuanjifen'");
    zhuanjifenView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuanjifen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_search, "method 'productSearch'");
    productSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productSearch();
      }
    });
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.appbar = null;
    target.iv_goods_top = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to the fragment, which the click
    // callbacks hold through target.
    zhuanjifenView.setOnClickListener(null);
    zhuanjifenView = null;
    productSearchView.setOnClickListener(null);
    productSearchView = null;
  }
}
