/*
 * Looks up the fragment's recycler view, refresh layout and empty-state layout by id when bound,
 * and sets them to null on unbind.
 */
package com.jalvobex.yishuproject.fragment.HotSearchFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvobex.yishuproject.R;

public class SouSuoShiPinFragment_ViewBinding implements Unbinder {
    private SouSuoShiPinFragment target;

    public SouSuoShiPinFragment_ViewBinding(SouSuoShiPinFragment target, View source) {
        this.target = target;

        // If a view is missing or has the wrong type, the lookup throws an exception that names
        // the field.
        target.mRvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'mRvRecycleview'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
        target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SouSuoShiPinFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRecycleview = null;
        target.mSrlRefresh = null;
        target.mLlNodata = null;
    }
}
