/*
 * Binds the views of a BaoMingXinXiActivity form layout into the activity's fields and sends taps
 * on six of them to its handler methods through ButterKnife's Unbinder contract. The constructor
 * resolves every id against one source tree in a fixed order, and it fails at the first id that is
 * missing or has the wrong class. unbind undoes this by nulling the activity's fields and then
 * removing the listeners through the View references kept here. It must be called at most once,
 * after the constructor has finished.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class BaoMingXinXiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a repeated unbind throws instead of running twice.
   */
  private BaoMingXinXiActivity target;

  private View llJgView;

  private View laoshiView;

  private View llLeimuView;

  private View btnNextView;

  private View llAddressView;

  /**
   * Holds the only reference to the queren view, because that view is bound to a method and not to
   * any activity field.
   */
  private View querenView;

  public BaoMingXinXiActivity_ViewBinding(BaoMingXinXiActivity target) {
    // Delegates to the two-argument constructor with the decor view as root, so it only works once
    // the layout has been inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public BaoMingXinXiActivity_ViewBinding(final BaoMingXinXiActivity target, View source) {
    this.target = target;

    View view;
    // Each call throws IllegalStateException if the id is absent or the view is not the requested
    // class. For example, a layout without R.id.checkbox stops binding here, and mToolbar stays as
    // the only field that has been set.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_jg_name = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'tv_jg_name'", TextView.class);
    target.zhidaolaoshi = Utils.findRequiredViewAsType(source, R.id.zhidaolaoshi, "field 'zhidaolaoshi'", TextView.class);
    target.et_shenfenzheng = Utils.findRequiredViewAsType(source, R.id.et_shenfenzheng, "field 'et_shenfenzheng'", EditText.class);
    target.et_xuexiao = Utils.findRequiredViewAsType(source, R.id.et_xuexiao, "field 'et_xuexiao'", EditText.class);
    target.et_nianji = Utils.findRequiredViewAsType(source, R.id.et_nianji, "field 'et_nianji'", EditText.class);
    target.tv_leimu = Utils.findRequiredViewAsType(source, R.id.tv_leimu, "field 'tv_leimu'", TextView.class);
    target.et_chuangyi = Utils.findRequiredViewAsType(source, R.id.et_chuangyi, "field 'et_chuangyi'", EditText.class);
    target.ll_shenfenzheng = Utils.findRequiredViewAsType(source, R.id.ll_shenfenzheng, "field 'll_shenfenzheng'", LinearLayout.class);
    target.ll_xuexiao = Utils.findRequiredViewAsType(source, R.id.ll_xuexiao, "field 'll_xuexiao'", LinearLayout.class);
    target.ll_nianji = Utils.findRequiredViewAsType(source, R.id.ll_nianji, "field 'll_nianji'", LinearLayout.class);
    target.ll_chuangyi = Utils.findRequiredViewAsType(source, R.id.ll_chuangyi, "field 'll_chuangyi'", LinearLayout.class);
    // A view with both a field and a handler is found once as a plain View, then cast. The error
    // text names both the field and the method, so a missing ll_jg reports field 'll_jg' and
    // method 'selectMechanism'.
    view = Utils.findRequiredView(source, R.id.ll_jg, "field 'll_jg' and method 'selectMechanism'");
    target.ll_jg = Utils.castView(view, R.id.ll_jg, "field 'll_jg'", LinearLayout.class);
    // The view is kept here as well as in the activity field, because unbind nulls that field
    // before it detaches the listener.
    llJgView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap on ll_jg calls
    // selectMechanism once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMechanism();
      }
    });
    view = Utils.findRequiredView(source, R.id.laoshi, "field 'laoshi' and method 'laoshi'");
    target.laoshi = Utils.castView(view, R.id.laoshi, "field 'laoshi'", LinearLayout.class);
    laoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.laoshi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leimu, "field 'll_leimu' and method 'clickLeimu'");
    target.ll_leimu = Utils.castView(view, R.id.ll_leimu, "field 'll_leimu'", LinearLayout.class);
    llLeimuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeimu();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // The debounce also applies to clickNext, so a fast double tap on btn_next calls it once and
    // not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    target.tv_shenfenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzheng, "field 'tv_shenfenzheng'", TextView.class);
    target.tv_xuexiao = Utils.findRequiredViewAsType(source, R.id.tv_xuexiao, "field 'tv_xuexiao'", TextView.class);
    target.tv_nianji = Utils.findRequiredViewAsType(source, R.id.tv_nianji, "field 'tv_nianji'", TextView.class);
    target.tv_jigou = Utils.findRequiredViewAsType(source, R.id.tv_jigou, "field 'tv_jigou'", TextView.class);
    target.tv_laoshi = Utils.findRequiredViewAsType(source, R.id.tv_laoshi, "field 'tv_laoshi'", TextView.class);
    target.tv_csxm = Utils.findRequiredViewAsType(source, R.id.tv_csxm, "field 'tv_csxm'", TextView.class);
    target.tv_chuangyi = Utils.findRequiredViewAsType(source, R.id.tv_chuangyi, "field 'tv_chuangyi'", TextView.class);
    target.tv_address_label = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tv_address_label'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // ll_address is bound after the labels above, so if any of those ids is missing, this view and
    // queren never get listeners.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'selectAddress'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    // Only the handler is bound here, and the message mentions no field, because the activity has
    // no field for queren.
    view = Utils.findRequiredView(source, R.id.queren, "method 'queren'");
    querenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queren();
      }
    });
  }

  @Override
  public void unbind() {
    BaoMingXinXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed. Nulling them here lets the activity
    // drop its view references even while the views themselves live on.
    target.mToolbar = null;
    target.checkbox = null;
    target.tv_jg_name = null;
    target.zhidaolaoshi = null;
    target.et_shenfenzheng = null;
    target.et_xuexiao = null;
    target.et_nianji = null;
    target.tv_leimu = null;
    target.et_chuangyi = null;
    target.ll_shenfenzheng = null;
    target.ll_xuexiao = null;
    target.ll_nianji = null;
    target.ll_chuangyi = null;
    target.ll_jg = null;
    target.laoshi = null;
    target.ll_leimu = null;
    target.btn_next = null;
    target.tv_shenfenzheng = null;
    target.tv_xuexiao = null;
    target.tv_nianji = null;
    target.tv_jigou = null;
    target.tv_laoshi = null;
    target.tv_csxm = null;
    target.tv_chuangyi = null;
    target.tv_address_label = null;
    target.tv_address = null;
    target.ll_address = null;

    // Each listener captures the activity, so setting it to null breaks the link from the view
    // back to the activity. Each stored view is then nulled so this binding holds no views either.
    llJgView.setOnClickListener(null);
    llJgView = null;
    laoshiView.setOnClickListener(null);
    laoshiView = null;
    llLeimuView.setOnClickListener(null);
    llLeimuView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    // querenView is the only way to reach this listener, because no activity field refers to the
    // queren view.
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
