/*
 * Finds the WebView with id wb_img in the root view and stores it in SponsorDetailsFragment's
 * mWbImg. unbind sets the field back to null and throws IllegalStateException if called again.
 */
package com.jalvobex.yishuproject.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class SponsorDetailsFragment_ViewBinding implements Unbinder {
  private SponsorDetailsFragment target;

  public SponsorDetailsFragment_ViewBinding(SponsorDetailsFragment target, View source) {
    this.target = target;

    target.mWbImg = Utils.findRequiredViewAsType(source, R.id.wb_img, "field 'mWbImg'", WebView.class);
  }

  @Override
  public void unbind() {
    SponsorDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWbImg = null;
  }
}
