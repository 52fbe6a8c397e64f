/*
 * Fills the view fields of an XuanZeLaoShiActivity from a root view and wires its cancle view to a
 * click handler. The constructor looks up each view by ID, casts it and stores it in the
 * activity's field. It also attaches a debounced listener that calls target.cancle(). unbind()
 * undoes all of this once: it nulls every field and detaches the listener.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class XuanZeLaoShiActivity_ViewBinding implements Unbinder {
  private XuanZeLaoShiActivity target;

  private View view7f0900fd;

  public XuanZeLaoShiActivity_ViewBinding(XuanZeLaoShiActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public XuanZeLaoShiActivity_ViewBinding(final XuanZeLaoShiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTxtSouuo = Utils.findRequiredViewAsType(source, R.id.txt_souuo, "field 'mTxtSouuo'", AppCompatEditText.class);
    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'mSearchTitle'", RelativeLayout.class);
    View view;
    // Looked up untyped first so the same View can be both cast into mCancle and kept for removing
    // its listener later.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'mCancle' and method 'cancle'");
    target.mCancle = Utils.castView(view, R.id.cancle, "field 'mCancle'", TextView.class);
    // Kept here because unbind nulls mCancle on the target, leaving this as the only reference for
    // clearing the listener.
    view7f0900fd = view;
    // The debouncing listener filters rapid repeat taps, so cancle() is not run several times for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XuanZeLaoShiActivity target = this.target;
    // this.target is nulled just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSouuo = null;
    target.mSearchTitle = null;
    target.mCancle = null;
    target.mToolbar = null;
    target.mRvRecycleview = null;
    target.mSrlRefresh = null;
    target.llNodata = null;

    // Removing the listener drops the anonymous listener, which captures the activity, from the
    // view.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
  }
}
