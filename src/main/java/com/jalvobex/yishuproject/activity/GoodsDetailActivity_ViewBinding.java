/*
 * Binds GoodsDetailActivity's view fields and click handlers to views in a layout,
 * ButterKnife-style. The constructor looks up each view by id, casts it into the activity's field,
 * and wraps four clickable views in debouncing listeners that call back into the activity. unbind
 * undoes this once: it nulls the activity's fields, detaches the listeners and drops its own
 * references.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvobex.yishuproject.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as the sign that bindings were already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners later.
   */
  private View zhifuView;

  private View shangpinView;

  private View pingjiaView;

  private View shareView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.movie_image, "field 'mMovieImage'", ImageView.class);
    target.mBiaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'mBiaoti'", TextView.class);
    target.mBiaozhi = Utils.findRequiredViewAsType(source, R.id.biaozhi, "field 'mBiaozhi'", TextView.class);
    target.mJiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'mJiage'", TextView.class);
    target.mYuanjia = Utils.findRequiredViewAsType(source, R.id.yuanjia, "field 'mYuanjia'", TextView.class);
    target.mKucun = Utils.findRequiredViewAsType(source, R.id.kucun, "field 'mKucun'", TextView.class);
    target.mXinxi = Utils.findRequiredViewAsType(source, R.id.xinxi, "field 'mXinxi'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mJifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'mJifen'", TextView.class);
    // Found and cast in two steps because the same view is also needed untyped, to keep in
    // zhifuView and attach the listener.
    view = Utils.findRequiredView(source, R.id.zhifu, "field 'mzhifu' and method 'zhifu'");
    target.mzhifu = Utils.castView(view, R.id.zhifu, "field 'mzhifu'", Button.class);
    zhifuView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs zhifu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhifu();
      }
    });
    target.jifen_title = Utils.findRequiredViewAsType(source, R.id.jifen_title, "field 'jifen_title'", TextView.class);
    target.tv_jia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tv_jia'", TextView.class);
    target.jiage_title = Utils.findRequiredViewAsType(source, R.id.jiage_title, "field 'jiage_title'", TextView.class);
    target.goods_detail_advert = Utils.findRequiredViewAsType(source, R.id.goods_detail_advert, "field 'goods_detail_advert'", ImageView.class);
    target.iv_title_bg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'iv_title_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shangpin, "field 'tv_shangpin' and method 'goods'");
    target.tv_shangpin = Utils.castView(view, R.id.tv_shangpin, "field 'tv_shangpin'", TextView.class);
    shangpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goods();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'tv_pingjia' and method 'comment'");
    target.tv_pingjia = Utils.castView(view, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
    pingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    // The share view gets only a click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to null fields and detach
    // listeners through a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.mMovieImage = null;
    target.mBiaoti = null;
    target.mBiaozhi = null;
    target.mJiage = null;
    target.mYuanjia = null;
    target.mKucun = null;
    target.mXinxi = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mViewpager = null;
    target.mJifen = null;
    target.mzhifu = null;
    target.jifen_title = null;
    target.tv_jia = null;
    target.jiage_title = null;
    target.goods_detail_advert = null;
    target.iv_title_bg = null;
    target.tv_shangpin = null;
    target.tv_pingjia = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    zhifuView.setOnClickListener(null);
    zhifuView = null;
    shangpinView.setOnClickListener(null);
    shangpinView = null;
    pingjiaView.setOnClickListener(null);
    pingjiaView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
