/*
 * Binds the search, list and sort views of an XiangQingShiPinFragment layout to the fragment's
 * fields and routes seven clickable views to its handler methods. The constructor resolves every
 * view by resource id under source, casts it and assigns it to the target, attaching a debouncing
 * listener wherever a handler exists. unbind reverses this once, nulling the fields and detaching
 * the listeners. Views with listeners are held in this object's own fields because several of them
 * have no counterpart on the target.
 */
package com.jalvobex.yishuproject.fragment.SaiShiXiangQingFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;

public class XiangQingShiPinFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private XiangQingShiPinFragment target;

  private View ivCancleView;

  private View cancleView;

  private View llSortView;

  private View tvZongheView;

  private View tvChengjiView;

  private View tvZuixinView;

  private View tvZuizaoView;

  public XiangQingShiPinFragment_ViewBinding(final XiangQingShiPinFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a mismatched view class throws during
    // construction, leaving only the fields assigned before that point filled.
    target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mTxtSouuo = Utils.findRequiredViewAsType(source, R.id.txt_souuo, "field 'mTxtSouuo'", AppCompatEditText.class);
    // The same view both fills iv_cancle and receives the listener that calls setIv_clear.
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'iv_cancle' and method 'setIv_clear'");
    target.iv_cancle = Utils.castView(view, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    ivCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIv_clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'cancle'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    target.fl_selet = Utils.findRequiredViewAsType(source, R.id.fl_selet, "field 'fl_selet'", FrameLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    // ll_sort and the four option views after it exist for the target only as click handlers,
    // never as fields.
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'clickLLsort'");
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLLsort();
      }
    });
    // ButterKnife's debounce flag is shared by all its listener instances, so two taps on
    // different option views in the same main-thread frame run only the first handler.
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "method 'clickZonghe'");
    tvZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZonghe();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chengji, "method 'clickChengji'");
    tvChengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChengji();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuixin, "method 'clickZuixin'");
    tvZuixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZuixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuizao, "method 'clickZuizao'");
    tvZuizaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZuizao();
      }
    });
  }

  @Override
  public void unbind() {
    XiangQingShiPinFragment target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds any of the bound views.
    target.mRvRecycleview = null;
    target.srl_refresh = null;
    target.mLlNodata = null;
    target.mTxtSouuo = null;
    target.iv_cancle = null;
    target.cancle = null;
    target.fl_selet = null;
    target.tv_sort = null;
    target.iv_sort = null;

    // Listeners are removed after the target fields are cleared; this works only because each view
    // is reached through this object's own field, not the target's.
    ivCancleView.setOnClickListener(null);
    ivCancleView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    tvZongheView.setOnClickListener(null);
    tvZongheView = null;
    tvChengjiView.setOnClickListener(null);
    tvChengjiView = null;
    tvZuixinView.setOnClickListener(null);
    tvZuixinView = null;
    tvZuizaoView.setOnClickListener(null);
    tvZuizaoView = null;
  }
}
