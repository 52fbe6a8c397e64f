/*
 * Connects MatchFragment's view fields to views found in the source view and routes four clicks to
 * its methods; unbind undoes both. The constructor runs once against the inflated layout, and
 * unbind must follow exactly once, after which the fragment's view fields are null. The dingwei
 * view both fills mDingwei and calls selectCity.
 */
package com.jalvobex.yishuproject.fragment.SaiShiFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;
import com.youth.banner.Banner;

/**
 * Binds MatchFragment's @BindView fields and its four clicks, in the shape of the shipped bindings.
 */
public class MatchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private MatchFragment target;

  /**
   * Kept only so unbind can clear each click listener, which holds the fragment through target.
   */
  private View viewAllSaishi;

  private View viewSearch;

  private View viewDingwei;

  private View viewRiqi;

  public MatchFragment_ViewBinding(final MatchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.rv_recycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'rv_recycleview'", RecyclerView.class);
    target.rv_jigou = Utils.findRequiredViewAsType(source, R.id.rv_jigou, "field 'rv_jigou'", RecyclerView.class);
    target.rv_hot_recycler = Utils.findRequiredViewAsType(source, R.id.rv_hot_recycler, "field 'rv_hot_recycler'", RecyclerView.class);
    // One view serves as both a field and a click source, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.dingwei, "field 'mDingwei' and method 'selectCity'");
    target.mDingwei = Utils.castView(view, R.id.dingwei, "field 'mDingwei'", TextView.class);
    viewDingwei = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls selectCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.iv_news_icon = Utils.findRequiredViewAsType(source, R.id.iv_news_icon, "field 'iv_news_icon'", ImageView.class);
    target.iv_class_icon = Utils.findRequiredViewAsType(source, R.id.iv_class_icon, "field 'iv_class_icon'", ImageView.class);
    target.iv_jphd = Utils.findRequiredViewAsType(source, R.id.iv_jphd, "field 'iv_jphd'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.ll_box = Utils.findRequiredViewAsType(source, R.id.ll_box, "field 'll_box'", LinearLayout.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Views bound only for clicks have no field in the fragment; the reference kept here is their
    // only handle.
    view = Utils.findRequiredView(source, R.id.all_saishi, "method 'clickMore'");
    viewAllSaishi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_riqi, "method 'riqi'");
    viewRiqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.riqi();
      }
    });
  }

  @Override
  public void unbind() {
    MatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails on any later call.
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without keeping them in memory.
    target.rv_recycleview = null;
    target.rv_jigou = null;
    target.rv_hot_recycler = null;
    target.mDingwei = null;
    target.recyclerview = null;
    target.iv_news_icon = null;
    target.iv_class_icon = null;
    target.iv_jphd = null;
    target.mBanner = null;
    target.ll_box = null;
    target.srl_refresh = null;
    target.ll_hot = null;
    target.tv_title = null;

    // Each listener is removed before its reference is dropped, since each one calls back into
    // target.
    viewDingwei.setOnClickListener(null);
    viewDingwei = null;
    viewAllSaishi.setOnClickListener(null);
    viewAllSaishi = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewRiqi.setOnClickListener(null);
    viewRiqi = null;
  }
}
