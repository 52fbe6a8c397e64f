/*
 * Binds views of the activity's layout to its fields and routes clicks on five of them to activity
 * methods through ButterKnife's Utils lookups. The two-argument constructor searches the given
 * view tree once and assigns each match to a field of target. For each clickable view it also
 * keeps the View privately, so unbind can detach the listener after the activity field is gone.
 * unbind nulls every bound field and removes the listeners, and throws if called a second time.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class BaoMingXuanZeActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, and a null value marks the bindings
   * as already cleared.
   */
  private BaoMingXuanZeActivity target;

  /**
   * This and the next four fields hold the clickable views separately from the activity's fields,
   * because unbind nulls those fields before it removes the listeners.
   */
  private View loginView;

  private View tianjiaView;

  private View zhankaiView;

  private View addressView;

  private View querenView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups below fail.
   */
  public BaoMingXuanZeActivity_ViewBinding(BaoMingXuanZeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoMingXuanZeActivity_ViewBinding(final BaoMingXuanZeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view is of another class, findRequiredViewAsType throws an
    // IllegalStateException naming the field, so a layout mismatch fails at bind time rather than
    // later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Finds and casts in two steps because the uncast View is also needed for the listener and for
    // loginView.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'baoming'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", Button.class);
    loginView = view;
    // DebouncingOnClickListener ignores clicks arriving before its posted reset runs, so a fast
    // double tap calls baoming once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baoming();
      }
    });
    target.mRlMengwa = Utils.findRequiredViewAsType(source, R.id.rl_mengwa, "field 'mRlMengwa'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tianjia, "field 'mTianjia' and method 'tianjia'");
    target.mTianjia = Utils.castView(view, R.id.tianjia, "field 'mTianjia'", ImageView.class);
    tianjiaView = view;
    // The listener captures target from the final constructor parameter, which keeps the activity
    // reachable from this view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tianjia();
      }
    });
    target.mXuanzemengwa = Utils.findRequiredViewAsType(source, R.id.xuanzemengwa, "field 'mXuanzemengwa'", RelativeLayout.class);
    target.mRvMengwa = Utils.findRequiredViewAsType(source, R.id.rv_mengwa, "field 'mRvMengwa'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zhankai, "field 'mZhankai' and method 'zhankai'");
    target.mZhankai = Utils.castView(view, R.id.zhankai, "field 'mZhankai'", LinearLayout.class);
    zhankaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhankai();
      }
    });
    target.mRvMengwa2 = Utils.findRequiredViewAsType(source, R.id.rv_mengwa2, "field 'mRvMengwa2'", RecyclerView.class);
    target.mNianling = Utils.findRequiredViewAsType(source, R.id.nianling, "field 'mNianling'", RelativeLayout.class);
    target.mRvNianling = Utils.findRequiredViewAsType(source, R.id.rv_nianling, "field 'mRvNianling'", RecyclerView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mZhankaijiantou = Utils.findRequiredViewAsType(source, R.id.zhankaijiantou, "field 'mZhankaijiantou'", ImageView.class);
    // The field keeps the underscore name rl_address while the handler is addAddress; the
    // description string must match the field name for error messages.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'addAddress'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.dizhi_title = Utils.findRequiredViewAsType(source, R.id.dizhi_title, "field 'dizhi_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Field and handler share the name queren, which the description string spells out as both.
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'queren'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", LinearLayout.class);
    querenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queren();
      }
    });
    target.ll_yaoqingma = Utils.findRequiredViewAsType(source, R.id.ll_yaoqingma, "field 'll_yaoqingma'", LinearLayout.class);
    target.tv_yaoqingma_label = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma_label, "field 'tv_yaoqingma_label'", TextView.class);
    target.et_yaoqingma = Utils.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'et_yaoqingma'", EditText.class);
  }

  @Override
  public void unbind() {
    BaoMingXuanZeActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails fast at the check above.
    this.target = null;

    // Nulling every bound field lets the view hierarchy be collected even if the activity object
    // outlives it.
    target.mToolbar = null;
    target.mLogin = null;
    target.mRlMengwa = null;
    target.mTianjia = null;
    target.mXuanzemengwa = null;
    target.mRvMengwa = null;
    target.mZhankai = null;
    target.mRvMengwa2 = null;
    target.mNianling = null;
    target.mRvNianling = null;
    target.mCheckbox = null;
    target.mZhankaijiantou = null;
    target.rl_address = null;
    target.tv_phone = null;
    target.dizhi_title = null;
    target.tv_address = null;
    target.queren = null;
    target.ll_yaoqingma = null;
    target.tv_yaoqingma_label = null;
    target.et_yaoqingma = null;

    // Removing each listener drops the captured reference from the view back to the activity; the
    // private view fields are then nulled too.
    loginView.setOnClickListener(null);
    loginView = null;
    tianjiaView.setOnClickListener(null);
    tianjiaView = null;
    zhankaiView.setOnClickListener(null);
    zhankaiView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
