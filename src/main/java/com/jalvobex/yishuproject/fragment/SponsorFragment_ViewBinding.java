/*
 * Binds SponsorFragment's list and refresh layout from its root view, and sets both fields back to
 * null on unbind.
 */
package com.jalvobex.yishuproject.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvobex.yishuproject.R;

public class SponsorFragment_ViewBinding implements Unbinder {
    private SponsorFragment target;

    /**
     * Each view is required: a missing id or a view of another type throws during binding rather
     * than leaving a null field.
     */
    public SponsorFragment_ViewBinding(SponsorFragment target, View source) {
        this.target = target;

        target.rv_recycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'rv_recycleview'", RecyclerView.class);
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SponsorFragment target = this.target;
        // A second call throws, so each bind must pair with exactly one unbind, as in
        // SponsorFragment.onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_recycleview = null;
        target.srl_refresh = null;
    }
}
