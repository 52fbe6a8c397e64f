/*
 * Binds the views of a BangDanFragment layout to that fragment's fields and wires four clickable
 * containers to its click methods, then undoes all of it on request. The constructor looks up each
 * required view under the given source view by resource id, casts it to the field's type and
 * stores it on the target. Four of those views also get a debouncing click listener that calls
 * back into the target. Views carrying listeners are also kept in this object's own fields, so
 * unbind can detach them after the target's fields are cleared. unbind may run only once; a second
 * call throws.
 */
package com.jalvobex.yishuproject.fragment.SaiShiXiangQingFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BangDanFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private BangDanFragment target;

  /**
   * Kept apart from target.ll_my_pai_hang because unbind nulls that target field before it removes
   * this view's click listener.
   */
  private View llMyPaiHangView;

  /**
   * The three rank containers are never stored on the target, so these fields are unbind's only
   * handle for clearing their listeners.
   */
  private View llRank1View;

  private View llRank2View;

  private View llRank3View;

  public BangDanFragment_ViewBinding(final BangDanFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class, and the quoted description names the field in that error. Any layout
    // used with this fragment must therefore contain every one of these ids.
    target.mRvPaihang = Utils.findRequiredViewAsType(source, R.id.rv_paihang, "field 'mRvPaihang'", RecyclerView.class);
    target.mUserPic2 = Utils.findRequiredViewAsType(source, R.id.user_pic2, "field 'mUserPic2'", CircleImageView.class);
    target.mName2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'mName2'", TextView.class);
    target.mDefen2 = Utils.findRequiredViewAsType(source, R.id.defen2, "field 'mDefen2'", TextView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDefen = Utils.findRequiredViewAsType(source, R.id.defen, "field 'mDefen'", TextView.class);
    target.mUserPic3 = Utils.findRequiredViewAsType(source, R.id.user_pic3, "field 'mUserPic3'", CircleImageView.class);
    target.mName3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'mName3'", TextView.class);
    target.mDefen3 = Utils.findRequiredViewAsType(source, R.id.defen3, "field 'mDefen3'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", TextView.class);
    // Looked up once and used twice, first cast into the field and then given the click listener,
    // so the description names both uses.
    view = Utils.findRequiredView(source, R.id.ll_my_pai_hang, "field 'll_my_pai_hang' and method 'clickMy_pai_hang'");
    target.ll_my_pai_hang = Utils.castView(view, R.id.ll_my_pai_hang, "field 'll_my_pai_hang'", LinearLayout.class);
    llMyPaiHangView = view;
    // The listener captures the final constructor parameter, not this.target, so it keeps the
    // fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMy_pai_hang();
      }
    });
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_my_rank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tv_my_rank'", TextView.class);
    target.ci_my_pic = Utils.findRequiredViewAsType(source, R.id.ci_my_pic, "field 'ci_my_pic'", CircleImageView.class);
    target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_my_name'", TextView.class);
    target.tv_my_pingfen = Utils.findRequiredViewAsType(source, R.id.tv_my_pingfen, "field 'tv_my_pingfen'", TextView.class);
    target.ll_paihang = Utils.findRequiredViewAsType(source, R.id.ll_paihang, "field 'll_paihang'", LinearLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
    // Only a listener is bound here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_rank1, "method 'clickRank1'");
    llRank1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRank1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank2, "method 'clickRank2'");
    llRank2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRank2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank3, "method 'clickRank3'");
    llRank3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRank3();
      }
    });
  }

  @Override
  public void unbind() {
    BangDanFragment target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding drops its reference to the fragment even though
    // the rest of this method still uses the local copy.
    this.target = null;

    target.mRvPaihang = null;
    target.mUserPic2 = null;
    target.mName2 = null;
    target.mDefen2 = null;
    target.mUserPic = null;
    target.mName = null;
    target.mDefen = null;
    target.mUserPic3 = null;
    target.mName3 = null;
    target.mDefen3 = null;
    target.iv_type = null;
    target.ll_my_pai_hang = null;
    target.iv_more = null;
    target.tv_my_rank = null;
    target.ci_my_pic = null;
    target.tv_my_name = null;
    target.tv_my_pingfen = null;
    target.ll_paihang = null;
    target.nested = null;
    target.mTips = null;
    target.srl_refresh = null;
    target.no_data = null;

    // Removing each listener drops the anonymous callback and the fragment it captured, so these
    // views no longer reference the fragment.
    llMyPaiHangView.setOnClickListener(null);
    llMyPaiHangView = null;
    llRank1View.setOnClickListener(null);
    llRank1View = null;
    llRank2View.setOnClickListener(null);
    llRank2View = null;
    llRank3View.setOnClickListener(null);
    llRank3View = null;
  }
}
