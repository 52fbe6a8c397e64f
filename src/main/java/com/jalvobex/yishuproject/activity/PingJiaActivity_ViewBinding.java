/*
 * Sets PingJiaActivity's toolbar, quit layout, text field and login button from a view tree and
 * routes the button's click to target.submit(). unbind() nulls the fields and takes the click
 * listener off again; without a source view, the activity's decor view is used.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

/**
 * Binds PingJiaActivity's views and its submit click, in the shape of the shipped bindings.
 */
public class PingJiaActivity_ViewBinding implements Unbinder {
  private PingJiaActivity target;

  /**
   * Held so unbind() can remove the click listener from the login button.
   */
  private View loginView;

  public PingJiaActivity_ViewBinding(PingJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingJiaActivity_ViewBinding(final PingJiaActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mQuit = Utils.findRequiredViewAsType(source, R.id.quit, "field 'mQuit'", RelativeLayout.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", EditText.class);
    // One lookup serves both the mLogin field and the submit click; the description names both for
    // the error message.
    View view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'submit'");
    // castView throws if the login view is not a Button.
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", Button.class);
    loginView = view;
    // The debouncing listener drops rapid repeat clicks, so submit() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    PingJiaActivity target = this.target;
    // The first unbind() clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mQuit = null;
    target.mText = null;
    target.mLogin = null;

    // After this the button no longer calls submit() on the unbound activity.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
