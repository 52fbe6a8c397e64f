/*
 * Looks up the views of a WelfareCenterActivity layout, stores them in the activity's fields, and
 * connects six clickable views to the activity's click methods. The constructor does all the
 * binding at once. unbind undoes it: it clears the activity's view fields, removes each stored
 * click listener and then releases the activity. The six clicked views are also kept in this
 * object's own fields so that unbind can reach them after the activity's fields are cleared.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class WelfareCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings have already
   * been released.
   */
  private WelfareCenterActivity target;

  /**
   * Only views that get a click listener are stored here, so that unbind can detach those
   * listeners.
   */
  private View ivDuihaoliView;

  private View ivSignInView;

  private View ivDetailView;

  private View ivCloseView;

  private View llTojifenView;

  private View tvRwOkView;

  /**
   * With only the activity given, views are looked up under the window's decor view. The
   * activity's content view must therefore be set before this is called.
   */
  public WelfareCenterActivity_ViewBinding(WelfareCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelfareCenterActivity_ViewBinding(final WelfareCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is missing or the view
    // is not of the given type. The layout must contain every id listed here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    // For a view with both a field and a click method, one lookup serves both. The view is cast to
    // the field's type, stored for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_duihaoli, "field 'iv_duihaoli' and method 'setIv_duihaoli'");
    target.iv_duihaoli = Utils.castView(view, R.id.iv_duihaoli, "field 'iv_duihaoli'", ImageView.class);
    ivDuihaoliView = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so a quick double tap runs setIv_duihaoli once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIv_duihaoli();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "field 'iv_sign_in' and method 'setIv_sign_in'");
    target.iv_sign_in = Utils.castView(view, R.id.iv_sign_in, "field 'iv_sign_in'", TextView.class);
    ivSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIv_sign_in();
      }
    });
    target.rw_recycler = Utils.findRequiredViewAsType(source, R.id.rw_recycler, "field 'rw_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail, "field 'iv_detail' and method 'details'");
    target.iv_detail = Utils.castView(view, R.id.iv_detail, "field 'iv_detail'", TextView.class);
    ivDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.details();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'setIv_close'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIv_close();
      }
    });
    target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
    target.mPublichView = Utils.findRequiredViewAsType(source, R.id.mPublichView, "field 'mPublichView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tojifen, "field 'll_tojifen' and method 'setLl_tojifen'");
    target.ll_tojifen = Utils.castView(view, R.id.ll_tojifen, "field 'll_tojifen'", LinearLayout.class);
    llTojifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLl_tojifen();
      }
    });
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.ll_rw_details = Utils.findRequiredViewAsType(source, R.id.ll_rw_details, "field 'll_rw_details'", LinearLayout.class);
    target.tv_rw_txt = Utils.findRequiredViewAsType(source, R.id.tv_rw_txt, "field 'tv_rw_txt'", TextView.class);
    // tv_rw_ok has no field in the activity, only its click method. The view is kept here only so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_rw_ok, "method 'clickOK'");
    tvRwOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOK();
      }
    });
  }

  @Override
  public void unbind() {
    // Can be called only once. The check below turns a second call into an IllegalStateException.
    WelfareCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the work means any later unbind fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.recycler_view = null;
    target.tv_count = null;
    target.tv_jifen = null;
    target.iv_duihaoli = null;
    target.iv_sign_in = null;
    target.rw_recycler = null;
    target.iv_detail = null;
    target.iv_close = null;
    target.ll_details = null;
    target.mPublichView = null;
    target.ll_tojifen = null;
    target.mSrlRefresh = null;
    target.ll_rw_details = null;
    target.tv_rw_txt = null;

    // Removing each listener drops the anonymous object, which holds a reference to the activity.
    ivDuihaoliView.setOnClickListener(null);
    ivDuihaoliView = null;
    ivSignInView.setOnClickListener(null);
    ivSignInView = null;
    ivDetailView.setOnClickListener(null);
    ivDetailView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llTojifenView.setOnClickListener(null);
    llTojifenView = null;
    tvRwOkView.setOnClickListener(null);
    tvRwOkView = null;
  }
}
