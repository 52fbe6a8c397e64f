/*
 * Fills XuanZeDiZhiActivity's view fields from its layout and routes clicks on the cancle view to
 * the activity's cancle method. unbind clears those fields and that listener. Only one view gets a
 * click handler, so only one view is kept in this binding for unbind. unbind works once and throws
 * if called again.
 */
package com.jalvobex.yishuproject.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class XuanZeDiZhiActivity_ViewBinding implements Unbinder {
    private XuanZeDiZhiActivity target;

    /**
     * Kept so unbind can still remove the listener from the cancle view after the activity field
     * mCancle has been cleared.
     */
    private View view7f090177;

    public XuanZeDiZhiActivity_ViewBinding(XuanZeDiZhiActivity target) {
        // Searching the decor view requires the activity's content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public XuanZeDiZhiActivity_ViewBinding(final XuanZeDiZhiActivity target, View source) {
        this.target = target;

        View view;
        target.mTxtSouuo = Utils.findRequiredViewAsType(source, R.id.txt_souuo, "field 'mTxtSouuo'", AppCompatEditText.class);
        target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'mSearchTitle'", RelativeLayout.class);
        // The same view fills mCancle and receives the cancle handler, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.cancle, "field 'mCancle' and method 'cancle'");
        target.mCancle = Utils.castView(view, R.id.cancle, "field 'mCancle'", TextView.class);
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancle();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        XuanZeDiZhiActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtSouuo = null;
        target.mSearchTitle = null;
        target.mCancle = null;
        target.mToolbar = null;
        target.mRvRecycleview = null;
        target.mSrlRefresh = null;
        target.llNodata = null;

        // Removing the listener matters because its handler captures target and would otherwise
        // keep calling cancle on the activity after unbind.
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
    }
}
