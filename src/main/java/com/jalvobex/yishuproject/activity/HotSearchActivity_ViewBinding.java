/*
 * Connects HotSearchActivity to its layout: the constructor looks up each view by resource id,
 * stores it in the matching activity field, and for six views installs click listeners that call
 * activity methods, while unbind later reverses all of it. Views that also carry a listener are
 * kept in this object's own fields, because unbind must detach the listener as well as clear the
 * activity field. The constructor must run after the activity's content view is set, and unbind
 * may run only once per binding.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class HotSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private HotSearchActivity target;

    /**
     * Each of these six fields keeps one view whose click listener was set in the constructor, so
     * unbind can remove it.
     */
    private View view7f0900fd;
    private View view7f090451;
    private View view7f090622;
    private View view7f090601;
    private View view7f09020c;
    private View view7f090208;

    @UiThread
    public HotSearchActivity_ViewBinding(HotSearchActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotSearchActivity_ViewBinding(final HotSearchActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent or the
        // view is of another type; the quoted text names the field in that message.
        target.mTxtSouuo = Utils.findRequiredViewAsType(source, R.id.txt_souuo, "field 'mTxtSouuo'", AppCompatEditText.class);
        // Views that are both a field and a click target are found once as a plain View, then cast
        // for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.cancle, "field 'mCancle' and method 'cancle'");
        target.mCancle = Utils.castView(view, R.id.cancle, "field 'mCancle'", TextView.class);
        view7f0900fd = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call
        // cancle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancle();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.ll_box1 = Utils.findRequiredViewAsType(source, R.id.ll_box1, "field 'll_box1'", LinearLayout.class);
        target.mShangchuangzheTitle = Utils.findRequiredViewAsType(source, R.id.shangchuangzhe_title, "field 'mShangchuangzheTitle'", TextView.class);
        target.mRvShangchuangzhe = Utils.findRequiredViewAsType(source, R.id.rv_shangchuangzhe, "field 'mRvShangchuangzhe'", RecyclerView.class);
        target.mShipinLine = Utils.findRequiredViewAsType(source, R.id.shipin_line, "field 'mShipinLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.shipin, "field 'mShipin' and method 'shipin'");
        target.mShipin = Utils.castView(view, R.id.shipin, "field 'mShipin'", LinearLayout.class);
        view7f090451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shipin();
            }
        });
        target.mSousuoFenlei = Utils.findRequiredViewAsType(source, R.id.sousuo_fenlei, "field 'mSousuoFenlei'", LinearLayout.class);
        target.mZongheLine = Utils.findRequiredViewAsType(source, R.id.zonghe_line, "field 'mZongheLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.zonghe, "field 'mZonghe' and method 'zonghe'");
        target.mZonghe = Utils.castView(view, R.id.zonghe, "field 'mZonghe'", LinearLayout.class);
        view7f090622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zonghe();
            }
        });
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mYonghuLine = Utils.findRequiredViewAsType(source, R.id.yonghu_line, "field 'mYonghuLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.yonghu, "field 'mYonghu' and method 'yonghu'");
        target.mYonghu = Utils.castView(view, R.id.yonghu, "field 'mYonghu'", LinearLayout.class);
        view7f090601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yonghu();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clearHistory'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        view7f09020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearHistory();
            }
        });
        target.rv_lishisousuo = Utils.findRequiredViewAsType(source, R.id.rv_lishisousuo, "field 'rv_lishisousuo'", RecyclerView.class);
        target.rv_cainixiangsou = Utils.findRequiredViewAsType(source, R.id.rv_cainixiangsou, "field 'rv_cainixiangsou'", RecyclerView.class);
        target.rv_remenhuodong = Utils.findRequiredViewAsType(source, R.id.rv_remenhuodong, "field 'rv_remenhuodong'", RecyclerView.class);

        // The iv_cancle view gets only a listener, calling setIv_clear, and no activity field; it
        // is still kept in view7f090208 so unbind can detach it.
        view = Utils.findRequiredView(source,R.id.iv_cancle,"method 'setIv_clear'");
        view7f090208=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIv_clear();
            }
        });
    }

    @Override
    public void unbind() {
        HotSearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast, even though the rest of this
        // method still uses the local copy.
        this.target = null;

        // Nulling the activity's fields lets it drop its references to the views once the bindings
        // end.
        target.mTxtSouuo = null;
        target.mCancle = null;
        target.mToolbar = null;
        target.ll_box1 = null;
        target.mShangchuangzheTitle = null;
        target.mRvShangchuangzhe = null;
        target.mShipinLine = null;
        target.mShipin = null;
        target.mSousuoFenlei = null;
        target.mZongheLine = null;
        target.mZonghe = null;
        target.mViewpager = null;
        target.mYonghuLine = null;
        target.mYonghu = null;
        target.iv_clear = null;
        target.rv_lishisousuo = null;
        target.rv_cainixiangsou = null;
        target.rv_remenhuodong = null;

        // Removing each listener ends the views' links to the anonymous listeners, which hold the
        // final target captured in the constructor.
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
        view7f090451.setOnClickListener(null);
        view7f090451 = null;
        view7f090622.setOnClickListener(null);
        view7f090622 = null;
        view7f090601.setOnClickListener(null);
        view7f090601 = null;
        view7f09020c.setOnClickListener(null);
        view7f09020c = null;
        view7f090208.setOnClickListener(null);
        view7f090208 = null;
    }
}
