/*
 * Shows each AtCustomerInfo as "@" followed by its nickname. The text is set in onBindViewHolder
 * after the base binding runs, which leaves convert empty, and any exception is shown as a toast.
 */
package com.jalvobex.yishuproject.adapter;

import android.widget.TextView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.AtCustomerInfo;

import java.util.List;

public class AtLabelAdapter extends BaseQuickAdapter<AtCustomerInfo, BaseViewHolder> {

    public AtLabelAdapter(int layoutResId, List<AtCustomerInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AtCustomerInfo item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The item is read by raw position from getData(), not through the convert callback.
        AtCustomerInfo item = getData().get(position);
        TextView at_name = holder.getView(R.id.tv_at_name);

        try{

            // For example, nickname "Lin" is shown as "@Lin".
            at_name.setText("@" + item.getAtUserNickName());

        } catch (Exception e) {
            ToastUtils.show(mContext,e.toString());
        }
    }
}
