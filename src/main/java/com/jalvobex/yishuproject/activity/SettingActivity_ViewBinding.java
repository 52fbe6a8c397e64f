/*
 * Connects a SettingActivity to the views in its layout and to its click handlers. The constructor
 * looks up each view by id in a source view and stores it in the matching activity field. For each
 * clickable row it installs a debouncing listener that forwards clicks to the activity method of
 * the same name. Every clicked view is also kept in a private field here, so that unbind can later
 * detach its listener. unbind undoes both the field assignments and the listeners, and works only
 * once per instance.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value means the bindings are already
   * cleared.
   */
  private SettingActivity target;

  /**
   * Each view field below holds a clickable view only so unbind can remove its listener,
   * independent of whether the activity still holds it.
   */
  private View viewYijianfankui;

  private View viewYonghuxieyi;

  private View viewGuanyuwomen;

  /**
   * zhuxiaozhanghao has no activity field, so this is the only reference through which its
   * listener can be removed.
   */
  private View viewZhuxiaozhanghao;

  private View viewBanbenhao;

  private View viewQuit;

  private View viewShouhuodizhi;

  private View viewQingchuhuancun;

  private View viewYinsixieyi;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the layout must already be inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception that findRequiredViewAsType throws when the
    // id is missing or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.yijianfankui, "field 'yijianfankui' and method 'yijianfankui'");
    // The view found once is cast and reused, so the activity field and the click listener always
    // refer to the same object.
    target.yijianfankui = Utils.castView(view, R.id.yijianfankui, "field 'yijianfankui'", RelativeLayout.class);
    viewYijianfankui = view;
    // Debouncing means a fast double tap calls yijianfankui once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yijianfankui();
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhuodizhi, "field 'mShouhuodizhi' and method 'shouhuodizhi'");
    target.mShouhuodizhi = Utils.castView(view, R.id.shouhuodizhi, "field 'mShouhuodizhi'", RelativeLayout.class);
    viewShouhuodizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shouhuodizhi();
      }
    });
    // mHuancun is looked up only as a field and gets no listener, so unbind has nothing to detach
    // for it.
    target.mHuancun = Utils.findRequiredViewAsType(source, R.id.huancun, "field 'mHuancun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qingchuhuancun, "field 'mQingchuhuancun' and method 'qingchuhuancun'");
    target.mQingchuhuancun = Utils.castView(view, R.id.qingchuhuancun, "field 'mQingchuhuancun'", RelativeLayout.class);
    viewQingchuhuancun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingchuhuancun();
      }
    });
    view = Utils.findRequiredView(source, R.id.guanyuwomen, "field 'mGuanyuwomen' and method 'guanyuwomen'");
    target.mGuanyuwomen = Utils.castView(view, R.id.guanyuwomen, "field 'mGuanyuwomen'", RelativeLayout.class);
    viewGuanyuwomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guanyuwomen();
      }
    });
    // Like mHuancun, mBanbenhaoma is display-only; clicks are bound on the neighbouring banbenhao
    // row instead.
    target.mBanbenhaoma = Utils.findRequiredViewAsType(source, R.id.banbenhaoma, "field 'mBanbenhaoma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.banbenhao, "field 'mBanbenhao' and method 'banbenhao'");
    target.mBanbenhao = Utils.castView(view, R.id.banbenhao, "field 'mBanbenhao'", RelativeLayout.class);
    viewBanbenhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.banbenhao();
      }
    });
    view = Utils.findRequiredView(source, R.id.quit, "field 'mQuit' and method 'quit'");
    target.mQuit = Utils.castView(view, R.id.quit, "field 'mQuit'", RelativeLayout.class);
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quit();
      }
    });
    view = Utils.findRequiredView(source, R.id.yonghuxieyi, "field 'yonghuxieyi' and method 'yonghuxieyi'");
    target.yonghuxieyi = Utils.castView(view, R.id.yonghuxieyi, "field 'yonghuxieyi'", RelativeLayout.class);
    viewYonghuxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yonghuxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsixieyi, "field 'yinsixieyi' and method 'yinsixieyi'");
    target.yinsixieyi = Utils.castView(view, R.id.yinsixieyi, "field 'yinsixieyi'", RelativeLayout.class);
    viewYinsixieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsixieyi();
      }
    });
    // Binds only a click method and no activity field, so the lookup result is not cast.
    view = Utils.findRequiredView(source, R.id.zhuxiaozhanghao, "method 'zhuxiao'");
    viewZhuxiaozhanghao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuxiao();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the view fields, which the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the rest of the teardown, so any later unbind call hits the guard
    // above.
    this.target = null;

    // Nulls every view field that the constructor assigned on the activity, so the activity no
    // longer references its views after unbind.
    target.mToolbar = null;
    target.yijianfankui = null;
    target.mShouhuodizhi = null;
    target.mHuancun = null;
    target.mQingchuhuancun = null;
    target.mGuanyuwomen = null;
    target.mBanbenhaoma = null;
    target.mBanbenhao = null;
    target.mQuit = null;
    target.yonghuxieyi = null;
    target.yinsixieyi = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    viewYijianfankui.setOnClickListener(null);
    viewYijianfankui = null;
    viewShouhuodizhi.setOnClickListener(null);
    viewShouhuodizhi = null;
    viewQingchuhuancun.setOnClickListener(null);
    viewQingchuhuancun = null;
    viewGuanyuwomen.setOnClickListener(null);
    viewGuanyuwomen = null;
    viewBanbenhao.setOnClickListener(null);
    viewBanbenhao = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewYonghuxieyi.setOnClickListener(null);
    viewYonghuxieyi = null;
    viewYinsixieyi.setOnClickListener(null);
    viewYinsixieyi = null;
    viewZhuxiaozhanghao.setOnClickListener(null);
    viewZhuxiaozhanghao = null;
  }
}
