/*
 * Binds WoDeXiangQingFragment's fields to views in a layout and sends clicks on the jichuxinxi
 * view to the fragment's zhubanfang method, with unbind reversing both. The constructor resolves
 * each id within source and casts the view to the field's type. Only jichuxinxi gets a listener,
 * and that view is also kept in jichuxinxiView so unbind can detach the listener after nulling the
 * fragment's fields. A second unbind call throws.
 */
package com.jalvobex.yishuproject.fragment.WoDeSaiShiXiangQingFragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WoDeXiangQingFragment_ViewBinding implements Unbinder {
  private WoDeXiangQingFragment target;

  /**
   * Same view as the fragment's jichuxinxi field, kept here because unbind nulls that field before
   * it removes the listener.
   */
  private View jichuxinxiView;

  public WoDeXiangQingFragment_ViewBinding(final WoDeXiangQingFragment target, View source) {
    this.target = target;

    View view;
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mJianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'mJianjie'", TextView.class);
    // The clickable view is fetched and cast in two steps so it can be stored for unbind and given
    // a listener; its description names the zhubanfang handler so a missing-view error mentions
    // it.
    view = Utils.findRequiredView(source, R.id.jichuxinxi, "field 'jichuxinxi' and method 'zhubanfang'");
    target.jichuxinxi = Utils.castView(view, R.id.jichuxinxi, "field 'jichuxinxi'", RelativeLayout.class);
    jichuxinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zhubanfang();
      }
    });
    target.mWbImg = Utils.findRequiredViewAsType(source, R.id.wb_img, "field 'mWbImg'", WebView.class);
    // Two fields are bound to ids whose names differ from theirs: jifenjiangli to
    // tv_jiangpin_title and jianglieneirong to ll_jiangpin, so renaming either id in the layout
    // means changing the id here, not the field.
    target.jifenjiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangpin_title, "field 'jifenjiangli'", TextView.class);
    target.jianglieneirong = Utils.findRequiredViewAsType(source, R.id.ll_jiangpin, "field 'jianglieneirong'", LinearLayout.class);
    // The fields from here on come in three numbered sets, each field's number matching its id's
    // suffix; every one must exist in the layout or binding throws an IllegalStateException naming
    // that field.
    target.iv_jiangli1 = Utils.findRequiredViewAsType(source, R.id.iv_jiangli1, "field 'iv_jiangli1'", ImageView.class);
    target.iv_jiangli2 = Utils.findRequiredViewAsType(source, R.id.iv_jiangli2, "field 'iv_jiangli2'", ImageView.class);
    target.iv_jiangli3 = Utils.findRequiredViewAsType(source, R.id.iv_jiangli3, "field 'iv_jiangli3'", ImageView.class);
    target.tv_shiwu1 = Utils.findRequiredViewAsType(source, R.id.tv_shiwu1, "field 'tv_shiwu1'", TextView.class);
    target.tv_shiwu2 = Utils.findRequiredViewAsType(source, R.id.tv_shiwu2, "field 'tv_shiwu2'", TextView.class);
    target.tv_shiwu3 = Utils.findRequiredViewAsType(source, R.id.tv_shiwu3, "field 'tv_shiwu3'", TextView.class);
    target.tv_jia1 = Utils.findRequiredViewAsType(source, R.id.tv_jia1, "field 'tv_jia1'", TextView.class);
    target.tv_jia2 = Utils.findRequiredViewAsType(source, R.id.tv_jia2, "field 'tv_jia2'", TextView.class);
    target.tv_jia3 = Utils.findRequiredViewAsType(source, R.id.tv_jia3, "field 'tv_jia3'", TextView.class);
    target.tv_jifen1 = Utils.findRequiredViewAsType(source, R.id.tv_jifen1, "field 'tv_jifen1'", TextView.class);
    target.tv_jifen2 = Utils.findRequiredViewAsType(source, R.id.tv_jifen2, "field 'tv_jifen2'", TextView.class);
    target.tv_jifen3 = Utils.findRequiredViewAsType(source, R.id.tv_jifen3, "field 'tv_jifen3'", TextView.class);
    target.tv_count1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tv_count1'", TextView.class);
    target.tv_count2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tv_count2'", TextView.class);
    target.tv_count3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tv_count3'", TextView.class);
  }

  @Override
  public void unbind() {
    WoDeXiangQingFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserPic = null;
    target.mUserName = null;
    target.mJianjie = null;
    target.jichuxinxi = null;
    target.mWbImg = null;
    target.jifenjiangli = null;
    target.jianglieneirong = null;
    target.iv_jiangli1 = null;
    target.iv_jiangli2 = null;
    target.iv_jiangli3 = null;
    target.tv_shiwu1 = null;
    target.tv_shiwu2 = null;
    target.tv_shiwu3 = null;
    target.tv_jia1 = null;
    target.tv_jia2 = null;
    target.tv_jia3 = null;
    target.tv_jifen1 = null;
    target.tv_jifen2 = null;
    target.tv_jifen3 = null;
    target.tv_count1 = null;
    target.tv_count2 = null;
    target.tv_count3 = null;

    // Detaching the listener drops the view's reference to the fragment held by the anonymous
    // listener, so no click reaches zhubanfang after unbind.
    jichuxinxiView.setOnClickListener(null);
    jichuxinxiView = null;
  }
}
