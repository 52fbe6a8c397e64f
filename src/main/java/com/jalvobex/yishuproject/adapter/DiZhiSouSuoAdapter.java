/*
 * Lists FetchAddressBean entries by their detail text in the name view. Any exception while
 * binding a row is shown as a toast instead of breaking the list.
 */
package com.jalvobex.yishuproject.adapter;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.FetchAddressBean;

import java.util.List;

public class DiZhiSouSuoAdapter extends BaseQuickAdapter<FetchAddressBean, BaseViewHolder> {

    private List<FetchAddressBean> datas;

    public DiZhiSouSuoAdapter(int layoutResId, List<FetchAddressBean> data) {
        super(layoutResId, data);
        this.datas = data;

    }


    @Override
    protected void convert(BaseViewHolder helper, FetchAddressBean item) {

        try {
            // The detail text is the only field shown; no click views are registered.
            helper.setText(R.id.name,item.getFetchAddressDetail());

        } catch (Exception e) {
            ToastUtils.show(mContext,e.toString());
        }
    }
}
