/*
 * Binds the views of an activity's layout to that activity's fields with ButterKnife helpers, and
 * later reverses the binding. The constructor looks up each required view by id under a root view
 * and casts it to the field's type. It also attaches debounced click listeners to two buttons that
 * call the activity's `fuzhi` and `quxiaoshouhou` methods. `unbind` clears every field and
 * detaches both listeners, and it may run only once per binding.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;

public class ShouHouFanKuiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind`, which sets it to null; a null value therefore marks
   * the binding as already cleared.
   */
  private ShouHouFanKuiActivity target;

  /**
   * Kept alongside `quxiaoshouhouView` so that `unbind` can still reach the clickable views after
   * the activity's own fields have been nulled.
   */
  private View fuzhiView;

  private View quxiaoshouhouView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window; the content layout must already be set, or the required lookups fail.
   */
  public ShouHouFanKuiActivity_ViewBinding(ShouHouFanKuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouHouFanKuiActivity_ViewBinding(final ShouHouFanKuiActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and is used in the error raised when the id is absent
    // or the view has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mZhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'mZhuangtai'", TextView.class);
    target.mZhuangtaiPic = Utils.findRequiredViewAsType(source, R.id.zhuangtai_pic, "field 'mZhuangtaiPic'", ImageView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", LinearLayout.class);
    target.mDingdanPic = Utils.findRequiredViewAsType(source, R.id.dingdan_pic, "field 'mDingdanPic'", RoundedImageView.class);
    target.mDingdanName = Utils.findRequiredViewAsType(source, R.id.dingdan_name, "field 'mDingdanName'", TextView.class);
    target.mBiaozhi = Utils.findRequiredViewAsType(source, R.id.biaozhi, "field 'mBiaozhi'", TextView.class);
    target.mDanjia = Utils.findRequiredViewAsType(source, R.id.danjia, "field 'mDanjia'", TextView.class);
    target.mJifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'mJifen'", TextView.class);
    target.mJifenBiaozhi = Utils.findRequiredViewAsType(source, R.id.jifen_biaozhi, "field 'mJifenBiaozhi'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mDingdanContent = Utils.findRequiredViewAsType(source, R.id.dingdan_content, "field 'mDingdanContent'", RelativeLayout.class);
    // Bound without a cast, so `mLine` may be any kind of `View`.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTotalcount = Utils.findRequiredViewAsType(source, R.id.totalcount, "field 'mTotalcount'", TextView.class);
    target.mHeji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'mHeji'", TextView.class);
    target.mZongjia = Utils.findRequiredViewAsType(source, R.id.zongjia, "field 'mZongjia'", TextView.class);
    target.mJiesuan = Utils.findRequiredViewAsType(source, R.id.jiesuan, "field 'mJiesuan'", LinearLayout.class);
    target.mShangpin = Utils.findRequiredViewAsType(source, R.id.shangpin, "field 'mShangpin'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mZhifufangshi = Utils.findRequiredViewAsType(source, R.id.zhifufangshi, "field 'mZhifufangshi'", TextView.class);
    target.mZhifufangshiText = Utils.findRequiredViewAsType(source, R.id.zhifufangshi_text, "field 'mZhifufangshiText'", TextView.class);
    target.mDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.dingdanbianhao, "field 'mDingdanbianhao'", TextView.class);
    target.mDingdanbianhaoText = Utils.findRequiredViewAsType(source, R.id.dingdanbianhao_text, "field 'mDingdanbianhaoText'", TextView.class);
    target.mFukuanshijian = Utils.findRequiredViewAsType(source, R.id.fukuanshijian, "field 'mFukuanshijian'", TextView.class);
    target.mFukuanshijianText = Utils.findRequiredViewAsType(source, R.id.fukuanshijian_text, "field 'mFukuanshijianText'", TextView.class);
    target.mFahuoshijian = Utils.findRequiredViewAsType(source, R.id.fahuoshijian, "field 'mFahuoshijian'", TextView.class);
    target.mFahuoshijianText = Utils.findRequiredViewAsType(source, R.id.fahuoshijian_text, "field 'mFahuoshijianText'", TextView.class);
    // The view is looked up once and cast separately, so the same object becomes both the field
    // and the listener host, and is kept for `unbind`.
    view = Utils.findRequiredView(source, R.id.fuzhi, "field 'mFuzhi' and method 'fuzhi'");
    target.mFuzhi = Utils.castView(view, R.id.fuzhi, "field 'mFuzhi'", Button.class);
    fuzhiView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables, so a quick
    // double tap calls `fuzhi` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter rather than the field, which `unbind`
        // nulls; `unbind` also removes this listener, so no call follows unbinding.
        target.fuzhi();
      }
    });
    target.mDingdanxinxi = Utils.findRequiredViewAsType(source, R.id.dingdanxinxi, "field 'mDingdanxinxi'", RelativeLayout.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", TextView.class);
    // Uses the same lookup-then-cast pattern as the `fuzhi` button, with its own kept view for
    // detaching the listener later.
    view = Utils.findRequiredView(source, R.id.quxiaoshouhou, "field 'quxiaoshouhou' and method 'quxiaoshouhou'");
    target.quxiaoshouhou = Utils.castView(view, R.id.quxiaoshouhou, "field 'quxiaoshouhou'", Button.class);
    quxiaoshouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quxiaoshouhou();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the clearing below still has the
    // activity while a second `unbind` call throws.
    ShouHouFanKuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it bound.
    target.mToolbar = null;
    target.mZhuangtai = null;
    target.mZhuangtaiPic = null;
    target.mHeader = null;
    target.mDingdanPic = null;
    target.mDingdanName = null;
    target.mBiaozhi = null;
    target.mDanjia = null;
    target.mJifen = null;
    target.mJifenBiaozhi = null;
    target.mCount = null;
    target.mDingdanContent = null;
    target.mLine = null;
    target.mTotalcount = null;
    target.mHeji = null;
    target.mZongjia = null;
    target.mJiesuan = null;
    target.mShangpin = null;
    target.mTitle = null;
    target.mZhifufangshi = null;
    target.mZhifufangshiText = null;
    target.mDingdanbianhao = null;
    target.mDingdanbianhaoText = null;
    target.mFukuanshijian = null;
    target.mFukuanshijianText = null;
    target.mFahuoshijian = null;
    target.mFahuoshijianText = null;
    target.mFuzhi = null;
    target.mDingdanxinxi = null;
    target.ll_result = null;
    target.tv_result = null;
    target.tv_time = null;
    target.jia = null;
    target.quxiaoshouhou = null;

    // Detaches the listeners through the kept views, because the matching activity fields were
    // already set to null above.
    fuzhiView.setOnClickListener(null);
    fuzhiView = null;
    quxiaoshouhouView.setOnClickListener(null);
    quxiaoshouhouView = null;
  }
}
