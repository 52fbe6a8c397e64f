/*
 * Binds receiving-address rows. Name and mobile fall back to "未知" when they are null or empty, and
 * the address line joins province, city, area and, when present, the detail address. The edit view
 * is registered for child clicks so the host can open that address.
 */
package com.jalvobex.yishuproject.adapter;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.ReceivingAddressListBean;

import java.util.List;

public class DiZhiAdapter extends BaseQuickAdapter<ReceivingAddressListBean,BaseViewHolder> {

    public DiZhiAdapter(int layoutResId, List<ReceivingAddressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivingAddressListBean item) {

        try {

            // Both null and an empty string count as missing here.
            if(item.getConsigneeName() != null && !item.getConsigneeName().equals("")){
                helper.setText(R.id.name,item.getConsigneeName());

            } else {
                helper.setText(R.id.name,"未知");

            }

            if(item.getConsigneeMobile() != null && !item.getConsigneeMobile().equals("")){
                helper.setText(R.id.phone,item.getConsigneeMobile());

            } else {
                helper.setText(R.id.phone,"未知");

            }

            // For example, province "P", city "C", area "A" with a null address give "PCA", and
            // with address "X" give "PCAX"; if province or city is null, neither branch sets
            // dizhi.
            if (item.getProvinceName() != null && item.getCityName() != null && item.getAddress() == null) {

                helper.setText(R.id.dizhi, item.getProvinceName() + item.getCityName()+ item.getAreaName());

            } else if(item.getProvinceName() != null && item.getCityName() != null && item.getAddress() != null) {
                helper.setText(R.id.dizhi, item.getProvinceName() + item.getCityName()+ item.getAreaName() + item.getAddress());

            }

            // Taps on edit reach the host's child-click listener with this row's position.
            helper.addOnClickListener(R.id.edit);
        } catch (Exception e) {

            ToastUtils.show(mContext, e.toString());

        }

    }
}
