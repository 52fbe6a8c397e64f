/*
 * Shows each label string of the list in one item layout, by filling its tv_lable text view.
 */
package com.jalvobex.yishuproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;

import java.util.List;

/**
 * The baby's labels, one text chip each.
 */
public class MengWaLableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The given layout must contain a view with id tv_lable, which convert fills for every row.
     */
    public MengWaLableAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_lable, item);
    }
}
