/*
 * Binds the views of a layout to fields of SaiShiZiLiaoFragment and routes clicks on four of those
 * views to the fragment's methods. The unbind method undoes both. The constructor looks up each id
 * inside the given source view and casts the view to the field's type. It gives each clickable
 * view a debouncing click listener and also keeps that view in this object's own field. unbind may
 * run only once, because it nulls target and a second call then throws.
 */
package com.jalvobex.yishuproject.fragment.WoDeSaiShiXiangQingFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SaiShiZiLiaoFragment_ViewBinding implements Unbinder {
  private SaiShiZiLiaoFragment target;

  /**
   * userHeadrView, tianjiaView, editView and shipinPicView hold the same views assigned to the
   * fragment's fields, so unbind can still reach them after it has nulled those fields.
   */
  private View userHeadrView;

  private View tianjiaView;

  private View editView;

  private View shipinPicView;

  public SaiShiZiLiaoFragment_ViewBinding(final SaiShiZiLiaoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent from source or the view is not of the given class, so a layout change that drops or
    // retypes a view fails at bind time.
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mZuobiaoImg = Utils.findRequiredViewAsType(source, R.id.zuobiao_img, "field 'mZuobiaoImg'", ImageView.class);
    target.mZuibiaoDizhi = Utils.findRequiredViewAsType(source, R.id.zuibiao_dizhi, "field 'mZuibiaoDizhi'", TextView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYear'", TextView.class);
    target.mShengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'mShengao'", TextView.class);
    target.mTizhong = Utils.findRequiredViewAsType(source, R.id.tizhong, "field 'mTizhong'", TextView.class);
    // For clickable views the lookup and cast are split so the raw view can be stored for unbind
    // and given a listener; the description names the handler method too, so a failure message
    // mentions both.
    view = Utils.findRequiredView(source, R.id.user_headr, "field 'mUserHeadr' and method 'user'");
    target.mUserHeadr = Utils.castView(view, R.id.user_headr, "field 'mUserHeadr'", RelativeLayout.class);
    userHeadrView = view;
    // The anonymous listener captures target, so this view keeps a reference to the fragment until
    // unbind removes the listener; the debouncing base class keeps a quick burst of taps from
    // calling user() several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.user();
      }
    });
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tianjia, "field 'mTianjia' and method 'tianjia'");
    target.mTianjia = Utils.castView(view, R.id.tianjia, "field 'mTianjia'", ImageView.class);
    tianjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tianjia();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'edit'");
    target.mEdit = Utils.castView(view, R.id.edit, "field 'mEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mFenshu = Utils.findRequiredViewAsType(source, R.id.fenshu, "field 'mFenshu'", TextView.class);
    target.mPaihang = Utils.findRequiredViewAsType(source, R.id.paihang, "field 'mPaihang'", TextView.class);
    target.mPaiming = Utils.findRequiredViewAsType(source, R.id.paiming, "field 'mPaiming'", RelativeLayout.class);
    target.mXinxi = Utils.findRequiredViewAsType(source, R.id.xinxi, "field 'mXinxi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shipin_pic, "field 'mShipinPic' and method 'shipin'");
    target.mShipinPic = Utils.castView(view, R.id.shipin_pic, "field 'mShipinPic'", RoundedImageView.class);
    shipinPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shipin();
      }
    });
    target.mJianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'mJianjie'", TextView.class);
    target.mShipin = Utils.findRequiredViewAsType(source, R.id.shipin, "field 'mShipin'", RelativeLayout.class);
    target.jalvobexLogo = Utils.findRequiredViewAsType(source, R.id.jalvobex_logo, "field 'jalvobexLogo'", ImageView.class);
    target.tongguo = Utils.findRequiredViewAsType(source, R.id.tongguo, "field 'tongguo'", TextView.class);
    target.shenhezhong = Utils.findRequiredViewAsType(source, R.id.shenhezhong, "field 'shenhezhong'", TextView.class);
    target.shenheshibai = Utils.findRequiredViewAsType(source, R.id.shenheshibai, "field 'shenheshibai'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    SaiShiZiLiaoFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserPic = null;
    target.mName = null;
    target.mZuobiaoImg = null;
    target.mZuibiaoDizhi = null;
    target.mYear = null;
    target.mShengao = null;
    target.mTizhong = null;
    target.mUserHeadr = null;
    target.mText = null;
    target.mTianjia = null;
    target.mEdit = null;
    target.mTitle = null;
    target.mFenshu = null;
    target.mPaihang = null;
    target.mPaiming = null;
    target.mXinxi = null;
    target.mShipinPic = null;
    target.mJianjie = null;
    target.mShipin = null;
    target.jalvobexLogo = null;
    target.tongguo = null;
    target.shenhezhong = null;
    target.shenheshibai = null;
    target.iv_type = null;
    target.tv_type = null;

    // Each listener still references the fragment, so it is detached before the stored view is
    // dropped; otherwise a view that outlived the binding could still call user(), tianjia(),
    // edit() or shipin().
    userHeadrView.setOnClickListener(null);
    userHeadrView = null;
    tianjiaView.setOnClickListener(null);
    tianjiaView = null;
    editView.setOnClickListener(null);
    editView = null;
    shipinPicView.setOnClickListener(null);
    shipinPicView = null;
  }
}
