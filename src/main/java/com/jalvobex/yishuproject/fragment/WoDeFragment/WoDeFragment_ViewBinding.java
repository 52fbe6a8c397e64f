/*
 * Wires the views of an inflated WoDeFragment layout to the fragment, sends their clicks to its
 * handler methods, and undoes that wiring on request. The constructor finds each required id under
 * the given root, casts it to the declared widget type and stores it on the fragment. Sixteen of
 * those views also get a debouncing click listener that calls a no-argument fragment method. Those
 * sixteen views are kept in this object so unbind can detach their listeners. Construction needs
 * the layout to exist already, and unbind may run only once.
 */
package com.jalvobex.yishuproject.fragment.WoDeFragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class WoDeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views and clicks. unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private WoDeFragment target;

  /**
   * Each of these View fields holds a clicked view so unbind can clear its listener. For five of
   * them (flJifenfuliView through flYizhiyouxiView) this is the only reference kept, since those
   * views are not stored on the fragment.
   */
  private View avatarView;

  private View huozanView;

  private View fensiView;

  private View guanzhuView;

  private View tianjiaView;

  private View dianzanView;

  private View wodeshipinView;

  private View wodesaishiView;

  private View flNewsView;

  private View llWodezhengshuView;

  private View rlLoginView;

  private View flJifenfuliView;

  private View ivSettingView;

  private View wodedingdanView;

  private View flZongyiView;

  private View flYizhiyouxiView;

  /**
   * source is the root view to search. Each lookup throws if the id is absent or the view has the
   * wrong type, so a layout change that drops or retypes any of these ids makes binding fail here
   * rather than later with a null.
   */
  public WoDeFragment_ViewBinding(final WoDeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message when the lookup fails; it does not
    // affect which view is found.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // For views that are both fields and click targets, the view is found once as a plain View and
    // then cast for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'ziliao'");
    target.mAvatar = Utils.castView(view, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    avatarView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and resets it on
    // the next main-thread frame. A double tap therefore calls ziliao only once, and a tap on
    // another debounced view in the same frame is dropped too. The same listener pattern repeats
    // for every clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ziliao();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // mJiagaunzhu is stored as a Button but gets no listener here.
    target.mJiagaunzhu = Utils.findRequiredViewAsType(source, R.id.jiagaunzhu, "field 'mJiagaunzhu'", Button.class);
    target.mUserXinxi = Utils.findRequiredViewAsType(source, R.id.user_xinxi, "field 'mUserXinxi'", RelativeLayout.class);
    target.mHuozanCount = Utils.findRequiredViewAsType(source, R.id.huozan_count, "field 'mHuozanCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huozan, "field 'mHuozan' and method 'huozan'");
    target.mHuozan = Utils.castView(view, R.id.huozan, "field 'mHuozan'", LinearLayout.class);
    huozanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huozan();
      }
    });
    target.mFensiCount = Utils.findRequiredViewAsType(source, R.id.fensi_count, "field 'mFensiCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fensi, "field 'mFensi' and method 'fensi'");
    target.mFensi = Utils.castView(view, R.id.fensi, "field 'mFensi'", LinearLayout.class);
    fensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fensi();
      }
    });
    target.mGuanzhuCount = Utils.findRequiredViewAsType(source, R.id.guanzhu_count, "field 'mGuanzhuCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'mGuanzhu' and method 'guanzhu'");
    target.mGuanzhu = Utils.castView(view, R.id.guanzhu, "field 'mGuanzhu'", LinearLayout.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guanzhu();
      }
    });
    // mCount is only stored; unlike its neighbours it has no click handler.
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tianjia, "field 'mTianjia' and method 'tianjia'");
    target.mTianjia = Utils.castView(view, R.id.tianjia, "field 'mTianjia'", ImageView.class);
    tianjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tianjia();
      }
    });
    // This binding sets neither an adapter nor a layout manager on mRvMengwa; it only hands the
    // view over.
    target.mRvMengwa = Utils.findRequiredViewAsType(source, R.id.rv_mengwa, "field 'mRvMengwa'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dianzan, "field 'mDianzan' and method 'dianzan'");
    target.mDianzan = Utils.castView(view, R.id.dianzan, "field 'mDianzan'", LinearLayout.class);
    dianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dianzan();
      }
    });
    view = Utils.findRequiredView(source, R.id.wodeshipin, "field 'mWodeshipin' and method 'wodeshipin'");
    target.mWodeshipin = Utils.castView(view, R.id.wodeshipin, "field 'mWodeshipin'", LinearLayout.class);
    wodeshipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wodeshipin();
      }
    });
    view = Utils.findRequiredView(source, R.id.wodesaishi, "field 'mWodesaishi' and method 'wodesaishi'");
    target.mWodesaishi = Utils.castView(view, R.id.wodesaishi, "field 'mWodesaishi'", LinearLayout.class);
    wodesaishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wodesaishi();
      }
    });
    // Here the field name and the handler differ: a click on fl_news calls xiaoxitongzhi.
    view = Utils.findRequiredView(source, R.id.fl_news, "field 'fl_news' and method 'xiaoxitongzhi'");
    target.fl_news = Utils.castView(view, R.id.fl_news, "field 'fl_news'", FrameLayout.class);
    flNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiaoxitongzhi();
      }
    });
    // These six views are stored for the fragment to update but get no listener.
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.ll_mengwa_box = Utils.findRequiredViewAsType(source, R.id.ll_mengwa_box, "field 'll_mengwa_box'", LinearLayout.class);
    target.mJalvobexId = Utils.findRequiredViewAsType(source, R.id.jalvobex_id, "field 'mJalvobexId'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.tv_dot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tv_dot'", TextView.class);
    target.tv_news_count = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'tv_news_count'", TextView.class);
    // A click on ll_wodezhengshu calls toCertificate.
    view = Utils.findRequiredView(source, R.id.ll_wodezhengshu, "field 'll_wodezhengshu' and method 'toCertificate'");
    target.ll_wodezhengshu = Utils.castView(view, R.id.ll_wodezhengshu, "field 'll_wodezhengshu'", LinearLayout.class);
    llWodezhengshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCertificate();
      }
    });
    target.iv_jifenfuli = Utils.findRequiredViewAsType(source, R.id.iv_jifenfuli, "field 'iv_jifenfuli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rl_login' and method 'click_rl_login'");
    target.rl_login = Utils.castView(view, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_rl_login();
      }
    });
    // From here on, views are bound to methods only. The fragment gets no field for them, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.fl_jifenfuli, "method 'jifenfuli'");
    flJifenfuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jifenfuli();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'shezhi'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shezhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.wodedingdan, "method 'wodedingdan'");
    wodedingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wodedingdan();
      }
    });
    // fl_zongyi routes to wodeshangcheng, not to a method named after the view.
    view = Utils.findRequiredView(source, R.id.fl_zongyi, "method 'wodeshangcheng'");
    flZongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wodeshangcheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_yizhiyouxi, "method 'yizhiyouxi'");
    flYizhiyouxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yizhiyouxi();
      }
    });
  }

  /**
   * Reverses the constructor by clearing the fragment's view fields and then detaching the click
   * listeners, whose anonymous classes hold the fragment.
   */
  @Override
  public void unbind() {
    WoDeFragment target = this.target;
    // A second call finds target already null and throws instead of doing nothing. On the first
    // call target is cleared before any other step, so the object counts as unbound even if a
    // later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the 27 fields the constructor assigned are cleared; the fragment's other state is
    // untouched.
    target.mToolbar = null;
    target.mAvatar = null;
    target.mName = null;
    target.mJiagaunzhu = null;
    target.mUserXinxi = null;
    target.mHuozanCount = null;
    target.mHuozan = null;
    target.mFensiCount = null;
    target.mFensi = null;
    target.mGuanzhuCount = null;
    target.mGuanzhu = null;
    target.mCount = null;
    target.mTianjia = null;
    target.mRvMengwa = null;
    target.mDianzan = null;
    target.mWodeshipin = null;
    target.mWodesaishi = null;
    target.fl_news = null;
    target.mLlNodata = null;
    target.ll_mengwa_box = null;
    target.mJalvobexId = null;
    target.srl_refresh = null;
    target.tv_dot = null;
    target.tv_news_count = null;
    target.ll_wodezhengshu = null;
    target.iv_jifenfuli = null;
    target.rl_login = null;

    // Setting each listener to null drops the view's reference to the anonymous listener, and
    // through it to the fragment. The stored View fields are then nulled so this object holds no
    // views either.
    avatarView.setOnClickListener(null);
    avatarView = null;
    huozanView.setOnClickListener(null);
    huozanView = null;
    fensiView.setOnClickListener(null);
    fensiView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    tianjiaView.setOnClickListener(null);
    tianjiaView = null;
    dianzanView.setOnClickListener(null);
    dianzanView = null;
    wodeshipinView.setOnClickListener(null);
    wodeshipinView = null;
    wodesaishiView.setOnClickListener(null);
    wodesaishiView = null;
    flNewsView.setOnClickListener(null);
    flNewsView = null;
    llWodezhengshuView.setOnClickListener(null);
    llWodezhengshuView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    flJifenfuliView.setOnClickListener(null);
    flJifenfuliView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    wodedingdanView.setOnClickListener(null);
    wodedingdanView = null;
    flZongyiView.setOnClickListener(null);
    flZongyiView = null;
    flYizhiyouxiView.setOnClickListener(null);
    flYizhiyouxiView = null;
  }
}
