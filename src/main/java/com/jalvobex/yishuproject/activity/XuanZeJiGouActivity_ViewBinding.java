/*
 * Binds XuanZeJiGouActivity's view fields to layout views by id, routes clicks on the cancle view
 * to the activity's cancle method, and clears all of them again in unbind. The one-argument
 * constructor searches the window's decor view. Each lookup uses ButterKnife's Utils helpers,
 * which throw with the quoted field description when a required view is missing or has the wrong
 * type.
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

public class XuanZeJiGouActivity_ViewBinding implements Unbinder {
  private XuanZeJiGouActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View cancleView;

  public XuanZeJiGouActivity_ViewBinding(XuanZeJiGouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XuanZeJiGouActivity_ViewBinding(final XuanZeJiGouActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtSouuo = Utils.findRequiredViewAsType(source, R.id.txt_souuo, "field 'mTxtSouuo'", AppCompatEditText.class);
    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'mSearchTitle'", RelativeLayout.class);
    // Looked up once, then used both for the mCancle field and for the click listener.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'mCancle' and method 'cancle'");
    target.mCancle = Utils.castView(view, R.id.cancle, "field 'mCancle'", TextView.class);
    cancleView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive too close together, so
    // cancle is not called twice in a row.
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
    XuanZeJiGouActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSouuo = null;
    target.mSearchTitle = null;
    target.mCancle = null;
    target.mToolbar = null;
    target.mRvRecycleview = null;
    target.mSrlRefresh = null;
    target.llNodata = null;

    // The listener is removed so the view no longer holds the activity through it.
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
