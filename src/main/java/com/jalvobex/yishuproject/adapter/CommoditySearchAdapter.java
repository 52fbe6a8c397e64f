/*
 * Shows each SearchLableBean's display name in tab_name, and a binding error appears as a toast.
 */
package com.jalvobex.yishuproject.adapter;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.SearchLableBean;

import java.util.List;

public class CommoditySearchAdapter extends BaseQuickAdapter<SearchLableBean, BaseViewHolder> {

    public CommoditySearchAdapter(int layoutResId, List<SearchLableBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, SearchLableBean item) {

        try {
            // Only the display name is bound; the row has no click views of its own.
            helper.setText(R.id.tab_name,item.getDisplayName());

        } catch (Exception e) {
            ToastUtils.show(mContext,e.toString());
        }
    }
}
