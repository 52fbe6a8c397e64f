/*
 * Binds SysArea rows for an address picker. Each row shows a first-letter section label, a check
 * mark when its id equals selectID, the area name, and a divider on every row except the last.
 * Taps on ll_box go through the adapter's child-click listener, and binding errors show as toasts.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.SysArea;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */


public class AddressAdapter extends BaseQuickAdapter<SysArea, BaseViewHolder> {

    private List<String> firstLetterList;// 首字母检索
    /**
     * Compared with each item's id; while it is null no row is marked. The setter does not refresh
     * the list, so the caller must notify the adapter.
     */
    private String selectID;
    private Context context;

    public AddressAdapter(int layoutResId, List<SysArea> data, Context context) {
        super(layoutResId, data);
        firstLetterList = new ArrayList<>();
        this.context = context;
    }

    public void setSelectID(String selectID) {
        this.selectID = selectID;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysArea item) {
        try {
            // The letter label shows only on the first row of each run of rows that share a
            // first letter; it is hidden when the row above has the same letter.
            int position = mData.indexOf(item);
            // For example, letters A, A, B give labels on rows 0 and 2 only; row 0 always shows
            // its label.
            if (position > 0 && TextUtils.equals(mData.get(position - 1).getFirstLetter(), item.getFirstLetter())) {
                helper.setVisible(R.id.tv_lable, false);// 首字母检索
            } else {

                helper.setText(R.id.tv_lable, item.getFirstLetter());
                helper.setVisible(R.id.tv_lable, true);// 首字母检索
            }

            if (item.getId().equals(selectID)) {
                helper.setVisible(R.id.iv_selected, true);
            } else {
                helper.setVisible(R.id.iv_selected, false);
            }
            helper.setText(R.id.tv_name, item.getName());

            // With five items only index 4 hides its divider.
            if ((mData.size() - 1) == mData.indexOf(item)) {
                helper.setVisible(R.id.line, false);
            } else {
                helper.setVisible(R.id.line, true);
            }

            // Registers ll_box so that the host's child-click listener receives taps on it.
            helper.addOnClickListener(R.id.ll_box);
        } catch (Exception e) {
            ToastUtils.show(context, e.toString());
        }
    }
}
