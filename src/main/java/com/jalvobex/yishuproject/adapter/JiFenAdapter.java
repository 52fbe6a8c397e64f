/*
 * Binds points records to rows that show a description, a creation time and a signed points
 * amount. The sign comes from the adapter-wide style, not from the record: 0 gives "+" and any
 * other value gives "-". The description is the integral name, except that a behavior of 0
 * replaces it with the use reason, or "兑换商品" when the reason is empty.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.RecordsBean;

import java.util.List;

public class JiFenAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {

    private Context context;
    /**
     * Starts at 0. setStyle triggers no refresh, so it only affects rows bound after the call.
     */
    private int style = 0;

    public JiFenAdapter(Context context, int layoutResId, List<RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsBean item) {
        try {
            // The colour is reset on every bind so recycled rows all use the same points colour.
            helper.setTextColor(R.id.jifen, context.getResources().getColor(R.color.integral_color));
            helper.setText(R.id.content, item.getIntegralName());

            // The name set above is overwritten only for behavior 0. TextUtils.isEmpty treats a
            // null reason and an empty reason the same way.
            if (item.getBehavior() == 0) {
                if (!TextUtils.isEmpty(item.getUseIntegralReason())) {
                    helper.setText(R.id.content, item.getUseIntegralReason());
                } else {
                    helper.setText(R.id.content, "兑换商品");
                }
            }

            helper.setText(R.id.time, item.getCreateDate());
            if (style == 0) {
                // For example, an integral number of 50 shows as "+50" when style is 0 and "-50"
                // otherwise.
                helper.setText(R.id.jifen, "+" + item.getIntegralNum());
            } else {
                helper.setText(R.id.jifen, "-" + item.getIntegralNum());
            }


        } catch (Exception e) {
            ToastUtils.show(context, e.toString());
        }
    }
}
