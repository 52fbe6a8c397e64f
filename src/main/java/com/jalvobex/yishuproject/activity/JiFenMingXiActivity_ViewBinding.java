/*
 * Connects JiFenMingXiActivity's annotated fields to its layout: the constructor finds ten views
 * by id and stores them in the activity, wiring the two tab views to huoqumingxi and duihuanjilu,
 * and unbind clears those fields and detaches both listeners. It must run after the activity's
 * content view is set, since every view is required. Views are written straight into the
 * activity's fields from this separate class, so those fields cannot be private.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;

public class JiFenMingXiActivity_ViewBinding implements Unbinder {
    private JiFenMingXiActivity target;

    /**
     * The two tab views, kept so that unbind can remove their click listeners.
     */
    private View view7f0901d6;
    private View view7f090169;

    @UiThread
    public JiFenMingXiActivity_ViewBinding(JiFenMingXiActivity target) {
        // Searches from the window's decor view, so any view in the activity's window is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiFenMingXiActivity_ViewBinding(final JiFenMingXiActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes Utils throw IllegalStateException naming
        // the field, so the layout and the fields must agree.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mJifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'mJifen'", TextView.class);
        target.mKeyongjifen = Utils.findRequiredViewAsType(source, R.id.keyongjifen, "field 'mKeyongjifen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.huoqumingxi, "field 'mHuoqumingxi' and method 'huoqumingxi'");
        target.mHuoqumingxi = Utils.castView(view, R.id.huoqumingxi, "field 'mHuoqumingxi'", LinearLayout.class);
        view7f0901d6 = view;
        // Rapid repeat taps are dropped by the debouncing listener before they reach huoqumingxi,
        // which would otherwise reload the list each time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.huoqumingxi();
            }
        });
        view = Utils.findRequiredView(source, R.id.duihuanjilu, "field 'mDuihuanjilu' and method 'duihuanjilu'");
        target.mDuihuanjilu = Utils.castView(view, R.id.duihuanjilu, "field 'mDuihuanjilu'", LinearLayout.class);
        view7f090169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.duihuanjilu();
            }
        });
        target.mRvHuoqu = Utils.findRequiredViewAsType(source, R.id.rv_huoqu, "field 'mRvHuoqu'", RecyclerView.class);
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
        target.huoqumingxi_line = Utils.findRequiredViewAsType(source, R.id.huoqumingxi_line, "field 'huoqumingxi_line'", ImageView.class);
        target.duihuanjilu_line = Utils.findRequiredViewAsType(source, R.id.duihuanjilu_line, "field 'duihuanjilu_line'", ImageView.class);
        target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JiFenMingXiActivity target = this.target;
        // A second call finds target cleared and throws instead of nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mJifen = null;
        target.mKeyongjifen = null;
        target.mHuoqumingxi = null;
        target.mDuihuanjilu = null;
        target.mRvHuoqu = null;
        target.srl_refresh = null;
        target.huoqumingxi_line = null;
        target.duihuanjilu_line = null;
        target.mLlNodata = null;

        // Detaching the listeners drops the views' hold on the activity that the listeners
        // captured.
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f090169.setOnClickListener(null);
        view7f090169 = null;
    }
}
