/*
 * Looks up the views of SaiShiXiangQingActivity's layout, stores them in the activity's fields,
 * and later clears those references again. The constructor searches under a root view for each
 * R.id, checks the view's type, and assigns it to the matching activity field. Eight views also
 * get a DebouncingOnClickListener that calls an activity method, such as share() or baoming();
 * each of those views is also kept in a private field of this class. unbind() reverses the
 * constructor: it nulls the activity fields, removes the eight listeners and drops the kept views.
 * It works once per instance, and a second call throws.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvobex.yishuproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, whose single method unbind() undoes everything the
 * two-argument constructor set up.
 */
public class SaiShiXiangQingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set first in the constructor and nulled by unbind, which uses a null
   * value to detect that bindings were already cleared.
   */
  private SaiShiXiangQingActivity target;

  /**
   * This field and the seven below it hold the views that received a click listener, so unbind can
   * remove each listener without searching the layout again.
   */
  private View view7f09044a;

  private View view7f0902f1;

  private View view7f0902e2;

  private View view7f0902e1;

  private View view7f0902b8;

  private View view7f090220;

  private View view7f090254;

  /**
   * Holds the jichuxinxi view, which gets a listener but has no matching activity field, so this
   * is the only reference to it after binding.
   */
  private View view7f09026a;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content can
   * be found; the content view must already be set, or the first required lookup fails.
   */
  public SaiShiXiangQingActivity_ViewBinding(SaiShiXiangQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence; a view missing under source, or of the wrong type, stops binding at
   * that point with ButterKnife's IllegalStateException, leaving later fields unassigned.
   */
  public SaiShiXiangQingActivity_ViewBinding(final SaiShiXiangQingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one call; the quoted description names
    // the field in the error if the id is absent or the cast fails.
    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    target.iv_title_bg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'iv_title_bg'", ImageView.class);
    target.tv_shipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tv_shipin'", TextView.class);
    target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.movie_image, "field 'mMovieImage'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // Views that also take a click are fetched untyped first, because the same View is needed for
    // the listener and for the private field; castView then checks it against the field's declared
    // type.
    View view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'share'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
    // Keeping the raw view lets unbind clear its listener even though the activity field is nulled
    // first.
    view7f09044a = view;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // calling the same activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mDays = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDays'", TextView.class);
    target.mTians = Utils.findRequiredViewAsType(source, R.id.tian, "field 'mTians'", TextView.class);
    target.mHours = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHours'", TextView.class);
    target.mMaohao1 = Utils.findRequiredViewAsType(source, R.id.maohao1, "field 'mMaohao1'", TextView.class);
    target.mMins = Utils.findRequiredViewAsType(source, R.id.min, "field 'mMins'", TextView.class);
    target.mMaohao2 = Utils.findRequiredViewAsType(source, R.id.maohao2, "field 'mMaohao2'", TextView.class);
    target.mSec = Utils.findRequiredViewAsType(source, R.id.sec, "field 'mSec'", TextView.class);
    target.mDaojishi = Utils.findRequiredViewAsType(source, R.id.daojishi, "field 'mDaojishi'", RelativeLayout.class);
    // The local view is reused here; the previous view is already saved in view7f09044a, so
    // overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'baoming'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", Button.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baoming();
      }
    });
    // Plain fields such as this one get no listener and are therefore not kept in this class;
    // unbind only nulls them on the activity.
    target.mBaomingProgress = Utils.findRequiredViewAsType(source, R.id.baoming_progress, "field 'mBaomingProgress'", LinearLayout.class);
    target.mShengyu = Utils.findRequiredViewAsType(source, R.id.shengyu, "field 'mShengyu'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
    target.iv_about_gesture = Utils.findRequiredViewAsType(source, R.id.iv_about_gesture, "field 'iv_about_gesture'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mJianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'mJianjie'", TextView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", CircleImageView.class);
    target.tv_jiangpin_title = Utils.findRequiredViewAsType(source, R.id.tv_jiangpin_title, "field 'tv_jiangpin_title'", TextView.class);
    target.ll_jiangpin = Utils.findRequiredViewAsType(source, R.id.ll_jiangpin, "field 'll_jiangpin'", LinearLayout.class);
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
    target.iv_renzheng = Utils.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'iv_renzheng'", ImageView.class);
    target.iv_jinpaizhuban = Utils.findRequiredViewAsType(source, R.id.iv_jinpaizhuban, "field 'iv_jinpaizhuban'", ImageView.class);
    // ll_shuoming is both assigned to an activity field and wired to setLl_shuoming(); the other
    // setLl_ methods below follow the same two-step pattern.
    view = Utils.findRequiredView(source, R.id.ll_shuoming, "field 'll_shuoming' and method 'setLl_shuoming'");
    target.ll_shuoming = Utils.castView(view, R.id.ll_shuoming, "field 'll_shuoming'", LinearLayout.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLl_shuoming();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipin, "field 'll_shipin' and method 'setLl_shipin'");
    target.ll_shipin = Utils.castView(view, R.id.ll_shipin, "field 'll_shipin'", LinearLayout.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLl_shipin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bangdan, "field 'll_bangdan' and method 'setLl_bangdan'");
    target.ll_bangdan = Utils.castView(view, R.id.ll_bangdan, "field 'll_bangdan'", LinearLayout.class);
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLl_bangdan();
      }
    });
    target.tv_bangdan = Utils.findRequiredViewAsType(source, R.id.tv_bangdan, "field 'tv_bangdan'", TextView.class);
    target.fl_title = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'fl_title'", FrameLayout.class);
    // iv_haiyaobaoming and iv_submit_video, just below, are image views used as click targets,
    // forwarding to haiyaobaoming() and shangchuanshipin() respectively.
    view = Utils.findRequiredView(source, R.id.iv_haiyaobaoming, "field 'iv_haiyaobaoming' and method 'haiyaobaoming'");
    target.iv_haiyaobaoming = Utils.castView(view, R.id.iv_haiyaobaoming, "field 'iv_haiyaobaoming'", ImageView.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.haiyaobaoming();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit_video, "field 'iv_submit_video' and method 'shangchuanshipin'");
    target.iv_submit_video = Utils.castView(view, R.id.iv_submit_video, "field 'iv_submit_video'", ImageView.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shangchuanshipin();
      }
    });
    target.ll_baoming = Utils.findRequiredViewAsType(source, R.id.ll_baoming, "field 'll_baoming'", LinearLayout.class);
    target.content_view = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'content_view'", RelativeLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // The description names only a method, because the activity has no field for jichuxinxi; the
    // view is looked up solely to attach the zhubanfang() click handler.
    view = Utils.findRequiredView(source, R.id.jichuxinxi, "method 'zhubanfang'");
    view7f09026a = view;
    // This is the eighth and last listener; its view is the final entry that unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhubanfang();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the null check and the clearing work on one value;
    // this.target is nulled before the fields are cleared.
    SaiShiXiangQingActivity target = this.target;
    // A second unbind call finds target already null and throws instead of calling
    // setOnClickListener on views that were dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity no longer refers to any bound view through these fields, so
    // later code in the activity that touches them will see null.
    target.tv_shuoming = null;
    target.iv_title_bg = null;
    target.tv_shipin = null;
    target.mMovieImage = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mViewpager = null;
    target.mShare = null;
    target.mProgress = null;
    target.mDays = null;
    target.mTians = null;
    target.mHours = null;
    target.mMaohao1 = null;
    target.mMins = null;
    target.mMaohao2 = null;
    target.mSec = null;
    target.mDaojishi = null;
    target.mLogin = null;
    target.mBaomingProgress = null;
    target.mShengyu = null;
    target.tv_end_date = null;
    target.ll_guide = null;
    target.iv_about_gesture = null;
    target.mUserName = null;
    target.mJianjie = null;
    target.mUserPic = null;
    target.tv_jiangpin_title = null;
    target.ll_jiangpin = null;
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
    target.iv_renzheng = null;
    target.iv_jinpaizhuban = null;
    target.ll_shuoming = null;
    target.ll_shipin = null;
    target.ll_bangdan = null;
    target.tv_bangdan = null;
    target.fl_title = null;
    target.iv_haiyaobaoming = null;
    target.iv_submit_video = null;
    target.ll_baoming = null;
    target.content_view = null;
    target.rl_bottom = null;

    // Each listener is removed before its view reference is dropped; the anonymous listeners hold
    // the activity, so leaving them on the views would keep the activity reachable from its views.
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    // The jichuxinxi view is cleared last, matching the binding order, though the order of these
    // pairs does not affect the result.
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
  }
}
