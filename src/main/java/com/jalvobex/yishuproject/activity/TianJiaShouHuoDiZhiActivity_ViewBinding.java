/*
 * Binds views of the activity's layout into the activity's fields and connects five clickable
 * views to the activity's handler methods. The constructor finds each view by id under a root view
 * and fails at once if one is missing or has the wrong type. The clickable views are also kept
 * here so that unbind can remove their listeners after clearing the activity's fields. unbind
 * works once per binding; a second call throws.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.ui.SLEditTextView;

public class TianJiaShouHuoDiZhiActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TianJiaShouHuoDiZhiActivity target;

  /**
   * The raw clickable views are kept here because unbind clears the activity's fields before it
   * removes the listeners.
   */
  private View mDizhiView;

  private View mCheckboxView;

  private View mMorenView;

  private View mShanchuView;

  private View mBaocunView;

  public TianJiaShouHuoDiZhiActivity_ViewBinding(TianJiaShouHuoDiZhiActivity target) {
    // The window's decor view is the root of the whole window, so any view in the activity's
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public TianJiaShouHuoDiZhiActivity_ViewBinding(final TianJiaShouHuoDiZhiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class; the text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", SLEditTextView.class);
    target.mShoujianren = Utils.findRequiredViewAsType(source, R.id.shoujianren, "field 'mShoujianren'", RelativeLayout.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", SLEditTextView.class);
    target.mShoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'mShoujihao'", RelativeLayout.class);
    target.mDizhiText = Utils.findRequiredViewAsType(source, R.id.dizhi_text, "field 'mDizhiText'", TextView.class);
    View view;
    // A clickable view is looked up untyped first, cast separately for the field, and the untyped
    // reference is kept for its listener.
    view = Utils.findRequiredView(source, R.id.dizhi, "field 'mDizhi' and method 'dizhi'");
    target.mDizhi = Utils.castView(view, R.id.dizhi, "field 'mDizhi'", RelativeLayout.class);
    mDizhiView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so
    // one quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dizhi();
      }
    });
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'checkbox'");
    target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    mCheckboxView = view;
    // A CheckBox toggles its own checked state before its click listener runs, so checkbox() sees
    // the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.moren, "field 'mMoren' and method 'moren'");
    target.mMoren = Utils.castView(view, R.id.moren, "field 'mMoren'", RelativeLayout.class);
    mMorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moren();
      }
    });
    view = Utils.findRequiredView(source, R.id.shanchu, "field 'mShanchu' and method 'shanchu'");
    target.mShanchu = Utils.castView(view, R.id.shanchu, "field 'mShanchu'", RelativeLayout.class);
    mShanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shanchu();
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "field 'mBaocun' and method 'baocun'");
    target.mBaocun = Utils.castView(view, R.id.baocun, "field 'mBaocun'", TextView.class);
    mBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baocun();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TianJiaShouHuoDiZhiActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbinding.
    target.mToolbar = null;
    target.mTxtName = null;
    target.mShoujianren = null;
    target.mTxtPhone = null;
    target.mShoujihao = null;
    target.mDizhiText = null;
    target.mDizhi = null;
    target.mText = null;
    target.mContent = null;
    target.mCheckbox = null;
    target.mMoren = null;
    target.mShanchu = null;
    target.mBaocun = null;
    target.mTitle = null;

    // Each anonymous listener holds the activity, so removing it from the view also drops that
    // reference.
    mDizhiView.setOnClickListener(null);
    mDizhiView = null;
    mCheckboxView.setOnClickListener(null);
    mCheckboxView = null;
    mMorenView.setOnClickListener(null);
    mMorenView = null;
    mShanchuView.setOnClickListener(null);
    mShanchuView = null;
    mBaocunView.setOnClickListener(null);
    mBaocunView = null;
  }
}
