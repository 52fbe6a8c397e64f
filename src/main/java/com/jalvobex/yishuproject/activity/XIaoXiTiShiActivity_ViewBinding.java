/*
 * Wires the views of XIaoXiTiShiActivity's layout into that activity's fields and attaches click
 * handlers that call its clickClear, clickCane, clickDelete and clickOpen methods. unbind reverses
 * all of it. The constructor looks up each view under the given source root, and Utils raises an
 * error when a required view is absent or of the wrong type. The four clicked views are kept in
 * this binding's own fields so unbind can detach their listeners. unbind works once per binding: a
 * second call throws because target is already null.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.view.SlideRecyclerView;

public class XIaoXiTiShiActivity_ViewBinding implements Unbinder {
    private XIaoXiTiShiActivity target;

    /**
     * Views that carry a listener are held here because three of them have no activity field at
     * all, and iv_clear's field is cleared separately. unbind needs these references to remove the
     * listeners.
     */
    private View view7f09033d;
    private View view7f090225;
    private View view7f0902ea;
    private View view7f0902eb;

    public XIaoXiTiShiActivity_ViewBinding(XIaoXiTiShiActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public XIaoXiTiShiActivity_ViewBinding(final XIaoXiTiShiActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", SlideRecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
        target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
        // The same view fills iv_clear and also receives the clickClear handler, so it is found
        // once and then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clickClear'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        view7f09033d = view;
        // DebouncingOnClickListener filters rapid repeated taps before doClick runs, so a quick
        // double tap does not call clickClear twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClear();
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        target.ll_open = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'll_open'", LinearLayout.class);
        // tv_cane, tv_delete and tv_open get handlers but no activity field, so after binding
        // these views are reachable only through this binding's fields.
        view = Utils.findRequiredView(source, R.id.tv_cane, "method 'clickCane'");
        view7f090225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCane();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'clickDelete'");
        view7f0902ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open, "method 'clickOpen'");
        view7f0902eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOpen();
            }
        });
    }

    @Override
    public void unbind() {
        XIaoXiTiShiActivity target = this.target;
        // Guards against a second unbind, since target is nulled on the next line and any later
        // call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity stops referring to the views once unbind
        // returns.
        target.mToolbar = null;
        target.mRvRecycleview = null;
        target.mSrlRefresh = null;
        target.mLlNodata = null;
        target.iv_clear = null;
        target.checkbox = null;
        target.ll_delete = null;
        target.ll_open = null;

        // Listeners are removed before the references are dropped, because each handler captures
        // target and would otherwise keep calling into the activity after unbind.
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f090225.setOnClickListener(null);
        view7f090225 = null;
        view7f0902ea.setOnClickListener(null);
        view7f0902ea = null;
        view7f0902eb.setOnClickListener(null);
        view7f0902eb = null;
    }
}
