/*
 * Binds MechanismBean search results to rows that show only the organization name. A failure while
 * binding is shown as a toast.
 */
package com.jalvobex.yishuproject.adapter;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.MechanismBean;

import java.util.List;

public class JiGouSouSuoAdapter  extends BaseQuickAdapter<MechanismBean, BaseViewHolder> {
    /**
     * Keeps the list reference passed to the constructor, which is the same reference handed to
     * the base adapter.
     */
    private List<MechanismBean > datas;
    public JiGouSouSuoAdapter(int layoutResId, List<MechanismBean> data) {
        super(layoutResId, data);
        datas=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MechanismBean item) {
        try {
            helper.setText(R.id.name,item.getOrganizationName());
        } catch (Exception e) {
            ToastUtils.show(mContext, e.toString());
        }
    }
}
