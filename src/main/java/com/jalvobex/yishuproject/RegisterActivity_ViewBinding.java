/*
 * Looks up the register screen's views by id and stores them in the fields of a RegisterActivity,
 * then sends clicks on five of those views to the activity's login, wechat, yzm, xieyi and
 * yinsizhengce methods. The constructor does all the binding in one pass. It keeps the clickable
 * views so that unbind can later clear every field and detach every listener. Each binding
 * instance can be unbound once, and unbind may only be called after the constructor has finished.
 */
package com.jalvobex.yishuproject;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value marks the bindings as cleared, so a second
   * unbind throws.
   */
  private RegisterActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener; the activity's
   * own field is cleared separately.
   */
  private View loginView;
  private View wechatView;
  private View huoquYzmView;
  private View watiaoxieyiView;
  private View yinsizhengceView;

  /**
   * Binds against the whole window decor view, so the activity's content view must already be set,
   * or the required lookups throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // and the quoted text names the failing field in the error message.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", AppCompatEditText.class);
    target.mTxtYzm = Utils.findRequiredViewAsType(source, R.id.txt_yzm, "field 'mTxtYzm'", AppCompatEditText.class);
    target.mYzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'mYzm'", RelativeLayout.class);
    // A view that fills a field and also takes a click is looked up once and then cast, so the
    // same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'login'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", Button.class);
    loginView = view;
    // ButterKnife's debouncing listener, rather than a plain OnClickListener, forwards the click
    // to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'wechat'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.huoqu_yzm, "field 'mHuoquYzm' and method 'yzm'");
    target.mHuoquYzm = Utils.castView(view, R.id.huoqu_yzm, "field 'mHuoquYzm'", TextView.class);
    huoquYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yzm();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.watiaoxieyi, "field 'watiaoxieyi' and method 'xieyi'");
    target.watiaoxieyi = Utils.castView(view, R.id.watiaoxieyi, "field 'watiaoxieyi'", TextView.class);
    watiaoxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "field 'yinsizhengce' and method 'yinsizhengce'");
    target.yinsizhengce = Utils.castView(view, R.id.yinsizhengce, "field 'yinsizhengce'", TextView.class);
    yinsizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsizhengce();
      }
    });
    target.xiexi = Utils.findRequiredViewAsType(source, R.id.xiexi, "field 'xiexi'", LinearLayout.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeated
    // call fails at the check instead of clearing twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mTxtPhone = null;
    target.mTxtYzm = null;
    target.mYzm = null;
    target.mLogin = null;
    target.mOther = null;
    target.mWechat = null;
    target.mHuoquYzm = null;
    target.mToolbar = null;
    target.watiaoxieyi = null;
    target.yinsizhengce = null;
    target.xiexi = null;
    target.check_box = null;

    // Removing the listeners drops the anonymous classes, which each capture the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    huoquYzmView.setOnClickListener(null);
    huoquYzmView = null;
    watiaoxieyiView.setOnClickListener(null);
    watiaoxieyiView = null;
    yinsizhengceView.setOnClickListener(null);
    yinsizhengceView = null;
  }
}
