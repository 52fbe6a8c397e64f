/*
 * Fills the view fields of a ZhiFuChengGongActivity from a root view. It also wires the login
 * button to the activity's dingdan() method through a debounced click listener. unbind() clears
 * the fields and the listener, and it can run only once per binding.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

 public class ZhiFuChengGongActivity_ViewBinding implements Unbinder {
  private ZhiFuChengGongActivity target;

  private View view7f0902f1;

  public ZhiFuChengGongActivity_ViewBinding(ZhiFuChengGongActivity target) {
    // The root is the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiFuChengGongActivity_ViewBinding(final ZhiFuChengGongActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDingdanhao = Utils.findRequiredViewAsType(source, R.id.dingdanhao, "field 'mDingdanhao'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    View view;
    // The login view is fetched untyped so it can be stored both as mLogin and in the field used
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'dingdan'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", Button.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dingdan();
      }
    });
  }

  @Override
  public void unbind() {
    ZhiFuChengGongActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDingdanhao = null;
    target.mTips = null;
    target.mLogin = null;

    // The listener captures the activity, so it is removed here along with the stored view
    // reference.
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
  }
}
