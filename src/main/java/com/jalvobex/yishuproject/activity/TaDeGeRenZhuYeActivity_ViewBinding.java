/*
 * Binds views from a layout to fields of TaDeGeRenZhuYeActivity, routes clicks on four views to
 * its methods, and undoes all of this in unbind. The one-argument constructor searches the
 * activity window's decor view and hands off to the two-argument constructor, which does the work.
 * Every lookup is required, so a missing or wrongly typed view throws during construction. The
 * four view fields keep the clicked views so unbind can remove their listeners, and unbind may run
 * only once per binding.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaDeGeRenZhuYeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the binding as already
   * cleared.
   */
  private TaDeGeRenZhuYeActivity target;

  /**
   * This and the three view fields below are kept only so unbind can take the click listener off
   * the same view it was set on.
   */
  private View view7f090263;

  private View view7f09018c;

  private View view7f0901c6;

  private View view7f0901d9;

  public TaDeGeRenZhuYeActivity_ViewBinding(TaDeGeRenZhuYeActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across all of
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public TaDeGeRenZhuYeActivity_ViewBinding(final TaDeGeRenZhuYeActivity target, View source) {
    this.target = target;

    View view;
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.id, "field 'mId'", TextView.class);
    // This view is both a field and a click source, so it is found untyped first, kept for the
    // listener, then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.jiagaunzhu, "field 'mJiagaunzhu' and method 'jiagaunzhu'");
    target.mJiagaunzhu = Utils.castView(view, R.id.jiagaunzhu, "field 'mJiagaunzhu'", Button.class);
    view7f090263 = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so one
    // fast double tap calls jiagaunzhu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiagaunzhu();
      }
    });
    target.mHuozanCount = Utils.findRequiredViewAsType(source, R.id.huozan_count, "field 'mHuozanCount'", TextView.class);
    target.mFensiCount = Utils.findRequiredViewAsType(source, R.id.fensi_count, "field 'mFensiCount'", TextView.class);
    target.mGuanzhuCount = Utils.findRequiredViewAsType(source, R.id.guanzhu_count, "field 'mGuanzhuCount'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recycler_baby = Utils.findRequiredViewAsType(source, R.id.recycler_baby, "field 'recycler_baby'", RecyclerView.class);
    target.recycler_shipin = Utils.findRequiredViewAsType(source, R.id.recycler_shipin, "field 'recycler_shipin'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.tv_baby_title = Utils.findRequiredViewAsType(source, R.id.tv_baby_title, "field 'tv_baby_title'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    // fensi, guanzhu and huozan are bound for clicks only and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.fensi, "method 'fensi'");
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fensi();
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu, "method 'guanzhu'");
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guanzhu();
      }
    });
    view = Utils.findRequiredView(source, R.id.huozan, "method 'huozan'");
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huozan();
      }
    });
  }

  @Override
  public void unbind() {
    TaDeGeRenZhuYeActivity target = this.target;
    // A second unbind fails loudly here instead of working on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the null check above holds even if later steps throw.
    this.target = null;

    // After this the activity holds no references to the bound views.
    target.mAvatar = null;
    target.mName = null;
    target.mId = null;
    target.mJiagaunzhu = null;
    target.mHuozanCount = null;
    target.mFensiCount = null;
    target.mGuanzhuCount = null;
    target.mToolbar = null;
    target.recycler_baby = null;
    target.recycler_shipin = null;
    target.srl_refresh = null;
    target.mLlNodata = null;
    target.tv_baby_title = null;
    target.iv_sex = null;

    // Removing each listener before dropping the view means the views no longer reach the activity
    // through the anonymous listeners.
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
  }
}
