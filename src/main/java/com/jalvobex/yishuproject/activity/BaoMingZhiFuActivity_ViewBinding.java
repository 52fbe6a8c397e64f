/*
 * Connects the activity's views to its fields and click handlers. The constructor finds each
 * required view by id, stores it in a field on the activity, and attaches debounced click
 * listeners that call the activity's handler methods. Views that have listeners are also kept in
 * this object. unbind() later clears the activity's fields and removes those listeners. The
 * constructor must run after the activity's layout is inflated, because every lookup is required
 * and fails if its view is missing.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class BaoMingZhiFuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() and checked there, so a second unbind() call is detected.
   */
  private BaoMingZhiFuActivity target;

  /**
   * Each of these view fields keeps a clickable view only so that unbind() can detach its listener
   * later.
   */
  private View checkbox1View;

  private View weixinView;

  private View checkbox2View;

  private View zhifubaoView;

  private View redemptionCodeView;

  private View checkbox3View;

  private View loginView;

  public BaoMingZhiFuActivity_ViewBinding(BaoMingZhiFuActivity target) {
    // Uses the window's decor view as the search root, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BaoMingZhiFuActivity_ViewBinding(final BaoMingZhiFuActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not a Toolbar. The quoted text names the
    // field in the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mZongeMoney = Utils.findRequiredViewAsType(source, R.id.zonge_money, "field 'mZongeMoney'", TextView.class);
    View view;
    // The lookup and the cast are separate steps because the same view is both stored in a typed
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'mCheckbox1' and method 'checkbox1'");
    target.mCheckbox1 = Utils.castView(view, R.id.checkbox1, "field 'mCheckbox1'", CheckBox.class);
    checkbox1View = view;
    // DebouncingOnClickListener ignores any click that arrives before the re-enable posted by a
    // previous click has run. A rapid double tap therefore calls checkbox1() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkbox1();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'mWeixin' and method 'weixin'");
    target.mWeixin = Utils.castView(view, R.id.weixin, "field 'mWeixin'", RelativeLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "field 'mCheckbox2' and method 'checkbox2'");
    target.mCheckbox2 = Utils.castView(view, R.id.checkbox2, "field 'mCheckbox2'", CheckBox.class);
    checkbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkbox2();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao, "field 'mZhifubao' and method 'zhifubao'");
    target.mZhifubao = Utils.castView(view, R.id.zhifubao, "field 'mZhifubao'", RelativeLayout.class);
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_redemption_code, "field 'rl_redemption_code' and method 'clickEntryCode'");
    target.rl_redemption_code = Utils.castView(view, R.id.rl_redemption_code, "field 'rl_redemption_code'", RelativeLayout.class);
    redemptionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEntryCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox3, "field 'mCheckbox3' and method 'checkbox3'");
    target.mCheckbox3 = Utils.castView(view, R.id.checkbox3, "field 'mCheckbox3'", CheckBox.class);
    checkbox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkbox3();
      }
    });
    target.money_no = Utils.findRequiredViewAsType(source, R.id.money_no, "field 'money_no'", TextView.class);
    target.et_orderid = Utils.findRequiredViewAsType(source, R.id.et_orderid, "field 'et_orderid'", EditText.class);
    // This view only triggers baoming(), so it is looked up untyped and no field on the activity
    // is assigned.
    view = Utils.findRequiredView(source, R.id.login, "method 'baoming'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baoming();
      }
    });
  }

  @Override
  public void unbind() {
    BaoMingZhiFuActivity target = this.target;
    // Throws if the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first means any later unbind() call hits the check above.
    this.target = null;

    target.mToolbar = null;
    target.mZongeMoney = null;
    target.mCheckbox1 = null;
    target.mWeixin = null;
    target.mCheckbox2 = null;
    target.mZhifubao = null;
    target.rl_redemption_code = null;
    target.mCheckbox3 = null;
    target.money_no = null;
    target.et_orderid = null;

    // Removing each listener drops the view's reference to the anonymous class, which captures the
    // activity, so the views no longer reach it.
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    redemptionCodeView.setOnClickListener(null);
    redemptionCodeView = null;
    checkbox3View.setOnClickListener(null);
    checkbox3View = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
