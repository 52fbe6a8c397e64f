/*
 * Connects a MengWaZiLiaoActivity to the views of its layout. The constructor looks up each
 * required view by id under the source view and stores it in the activity's fields. It also wires
 * clicks on seven of those views to activity methods, keeping each clickable view in this object
 * so its listener can be removed later. unbind may run only once after construction. It clears the
 * activity's view fields, detaches the seven listeners and drops the kept views. Construction
 * needs the activity's content already in place, since every lookup starts from the decor view or
 * the given source.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.ui.SLEditTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MengWaZiLiaoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a null target is how a second unbind call is detected.
   */
  private MengWaZiLiaoActivity target;

  /**
   * These clickable views are kept only so unbind can remove their click listeners; each is set in
   * the constructor and nulled in unbind.
   */
  private View logoView;
  private View shengriView;
  private View chengshiView;
  private View nanView;
  private View nvView;
  private View caiyiView;
  private View baocunView;

  /**
   * Uses the activity window's decor view as the lookup root, so the required lookups below
   * succeed only once the content view is set.
   */
  public MengWaZiLiaoActivity_ViewBinding(MengWaZiLiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MengWaZiLiaoActivity_ViewBinding(final MengWaZiLiaoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent under source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // A view that is both a field and a click target is found once, cast for the field, then kept
    // in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.logo, "field 'mLogo' and method 'touxiang'");
    target.mLogo = Utils.castView(view, R.id.logo, "field 'mLogo'", CircleImageView.class);
    logoView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after an earlier one, so a
    // fast double tap does not call touxiang twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touxiang();
      }
    });
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", SLEditTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", RelativeLayout.class);
    target.mKg = Utils.findRequiredViewAsType(source, R.id.kg, "field 'mKg'", TextView.class);
    target.mTxtTizhong = Utils.findRequiredViewAsType(source, R.id.txt_tizhong, "field 'mTxtTizhong'", SLEditTextView.class);
    target.mTizhong = Utils.findRequiredViewAsType(source, R.id.tizhong, "field 'mTizhong'", RelativeLayout.class);
    target.mCm = Utils.findRequiredViewAsType(source, R.id.cm, "field 'mCm'", TextView.class);
    target.mTxtShengao = Utils.findRequiredViewAsType(source, R.id.txt_shengao, "field 'mTxtShengao'", SLEditTextView.class);
    target.mShengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'mShengao'", RelativeLayout.class);
    target.mTxtShengri = Utils.findRequiredViewAsType(source, R.id.txt_shengri, "field 'mTxtShengri'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shengri, "field 'mShengri' and method 'shengri'");
    target.mShengri = Utils.castView(view, R.id.shengri, "field 'mShengri'", RelativeLayout.class);
    shengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shengri();
      }
    });
    view = Utils.findRequiredView(source, R.id.chengshi, "field 'mChengshi' and method 'chengshi'");
    target.mChengshi = Utils.castView(view, R.id.chengshi, "field 'mChengshi'", RelativeLayout.class);
    chengshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chengshi();
      }
    });
    view = Utils.findRequiredView(source, R.id.nan, "field 'mNan' and method 'nan'");
    target.mNan = Utils.castView(view, R.id.nan, "field 'mNan'", Button.class);
    nanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nan();
      }
    });
    view = Utils.findRequiredView(source, R.id.nv, "field 'mNv' and method 'nv'");
    target.mNv = Utils.castView(view, R.id.nv, "field 'mNv'", Button.class);
    nvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nv();
      }
    });
    target.mXingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'mXingbie'", RelativeLayout.class);
    target.mTxtCaiyi = Utils.findRequiredViewAsType(source, R.id.txt_caiyi, "field 'mTxtCaiyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.caiyi, "field 'mCaiyi' and method 'caiyi'");
    target.mCaiyi = Utils.castView(view, R.id.caiyi, "field 'mCaiyi'", RelativeLayout.class);
    caiyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.caiyi();
      }
    });
    target.mTxtChengshi = Utils.findRequiredViewAsType(source, R.id.txt_chengshi, "field 'mTxtChengshi'", TextView.class);
    target.mRvCaiyi = Utils.findRequiredViewAsType(source, R.id.rv_caiyi, "field 'mRvCaiyi'", RecyclerView.class);
    target.et_signature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'et_signature'", EditText.class);
    target.tv_signature_length = Utils.findRequiredViewAsType(source, R.id.tv_signature_length, "field 'tv_signature_length'", TextView.class);
    // The save button has no activity field; only its click handler is bound, so baocunView is
    // this object's sole reference to it.
    view = Utils.findRequiredView(source, R.id.baocun, "method 'baocun'");
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baocun();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind call throw
    // IllegalStateException instead of touching the views again.
    MengWaZiLiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not use them once
    // unbound.
    target.mToolbar = null;
    target.mLogo = null;
    target.mTips = null;
    target.mTxtName = null;
    target.mName = null;
    target.mKg = null;
    target.mTxtTizhong = null;
    target.mTizhong = null;
    target.mCm = null;
    target.mTxtShengao = null;
    target.mShengao = null;
    target.mTxtShengri = null;
    target.mShengri = null;
    target.mChengshi = null;
    target.mNan = null;
    target.mNv = null;
    target.mXingbie = null;
    target.mTxtCaiyi = null;
    target.mCaiyi = null;
    target.mTxtChengshi = null;
    target.mRvCaiyi = null;
    target.et_signature = null;
    target.tv_signature_length = null;

    // Removing each listener also drops the anonymous listener's reference to target; the kept
    // view is then cleared.
    logoView.setOnClickListener(null);
    logoView = null;
    shengriView.setOnClickListener(null);
    shengriView = null;
    chengshiView.setOnClickListener(null);
    chengshiView = null;
    nanView.setOnClickListener(null);
    nanView = null;
    nvView.setOnClickListener(null);
    nvView = null;
    caiyiView.setOnClickListener(null);
    caiyiView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
  }
}
