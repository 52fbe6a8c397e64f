/*
 * Connects an activity's layout to its view fields and click handlers, and undoes that connection
 * later. The two-argument constructor looks up each id under a root view and stores the view in
 * the matching field on the target. It attaches debounced click listeners to the submit and
 * tianjia views, which call the target's methods of the same names. Those two views are also kept
 * here so that unbind can detach their listeners. unbind may run only once per binding.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;

public class ShenQingShouHouActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have been cleared.
   */
  private ShenQingShouHouActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View submitView;
  private View tianjiaView;

  /**
   * Uses the window's decor view as the root, so every id in the activity's whole view hierarchy
   * can be found.
   */
  public ShenQingShouHouActivity_ViewBinding(ShenQingShouHouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenQingShouHouActivity_ViewBinding(final ShenQingShouHouActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has a different
    // type. The quoted description names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDingdanhao = Utils.findRequiredViewAsType(source, R.id.dingdanhao, "field 'mDingdanhao'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mDingdanPic = Utils.findRequiredViewAsType(source, R.id.dingdan_pic, "field 'mDingdanPic'", RoundedImageView.class);
    target.mDingdanName = Utils.findRequiredViewAsType(source, R.id.dingdan_name, "field 'mDingdanName'", TextView.class);
    target.mBiaozhi = Utils.findRequiredViewAsType(source, R.id.biaozhi, "field 'mBiaozhi'", TextView.class);
    target.mDanjia = Utils.findRequiredViewAsType(source, R.id.danjia, "field 'mDanjia'", TextView.class);
    target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", TextView.class);
    target.mJifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'mJifen'", TextView.class);
    target.mJifenBiaozhi = Utils.findRequiredViewAsType(source, R.id.jifen_biaozhi, "field 'mJifenBiaozhi'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mDingdanContent = Utils.findRequiredViewAsType(source, R.id.dingdan_content, "field 'mDingdanContent'", RelativeLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", RelativeLayout.class);
    target.mYunyin = Utils.findRequiredViewAsType(source, R.id.yunyin, "field 'mYunyin'", RelativeLayout.class);
    target.mPicTitle = Utils.findRequiredViewAsType(source, R.id.pic_title, "field 'mPicTitle'", TextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", RelativeLayout.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", RelativeLayout.class);
    // Found once, then cast separately, because this view both fills a field and receives the
    // click handler.
    View view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    // The debouncing listener ignores clicks that follow closely after one already accepted, so a
    // double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Reuses the local variable; the submit view is already held in submitView.
    view = Utils.findRequiredView(source, R.id.tianjia, "field 'mTianjia' and method 'tianjia'");
    target.mTianjia = Utils.castView(view, R.id.tianjia, "field 'mTianjia'", ImageView.class);
    tianjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tianjia();
      }
    });
    target.mPingJia = Utils.findRequiredViewAsType(source, R.id.pingjia, "field 'mPingJia'", EditText.class);
  }

  @Override
  public void unbind() {
    ShenQingShouHouActivity target = this.target;
    // A second unbind reaches this point with target null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    // Dropping the references keeps the activity from holding views after unbinding.
    target.mToolbar = null;
    target.mDingdanhao = null;
    target.mTitle = null;
    target.mDingdanPic = null;
    target.mDingdanName = null;
    target.mBiaozhi = null;
    target.mDanjia = null;
    target.jia = null;
    target.mJifen = null;
    target.mJifenBiaozhi = null;
    target.mCount = null;
    target.mDingdanContent = null;
    target.mContent = null;
    target.mYunyin = null;
    target.mPicTitle = null;
    target.mHeader = null;
    target.mRvPic = null;
    target.mPic = null;
    target.mSubmit = null;
    target.mTianjia = null;
    target.mPingJia = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // still reach the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    tianjiaView.setOnClickListener(null);
    tianjiaView = null;
  }
}
