/*
 * Binds competition search results to rows that show the city, a price or free marker, the title,
 * a cover image and the date range. A null or empty city falls back to a fixed text. A charge
 * value of 1 shows the jiage group with the price, and any other value shows mianfei instead. A
 * missing start or end date clears the time text. The Context given to the constructor is used
 * only for the error toast.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.view.View;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.CompetitionBean;

import java.util.List;

public class SaiShiSouSuoAdapter extends BaseQuickAdapter<CompetitionBean, BaseViewHolder> {

    /**
     * Reassigned on each bind to the current row's image view, so it only refers to that row
     * within one convert call.
     */
    private RoundedImageView view;
    /**
     * Used only for the toast in the catch; Glide loading uses the base adapter's mContext.
     */
    private Context context;

    public SaiShiSouSuoAdapter(int layoutResId, List<CompetitionBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionBean item) {
        try {
            if (null != item.getCityName() && !item.getCityName().equals("")) {
                helper.setText(R.id.chengshi, item.getCityName());
            } else {
                helper.setText(R.id.chengshi, "未知");
            }

            // Each branch sets both views so a recycled row cannot keep the other state.
            if (item.getCharge() == 1) {
                helper.getView(R.id.jiage).setVisibility(View.VISIBLE);
                helper.getView(R.id.mianfei).setVisibility(View.GONE);
                helper.setText(R.id.price, item.getChargePrice());
            } else {
                helper.getView(R.id.jiage).setVisibility(View.GONE);
                helper.getView(R.id.mianfei).setVisibility(View.VISIBLE);
            }

            helper.setText(R.id.name, item.getTitle());
            view = helper.getView(R.id.pic);
            // centerCrop fills the rounded view, and the placeholder shows until the image loads.
            Glide.with(mContext).load(item.getImgBigUrl())
                    .centerCrop()
                    .placeholder(R.mipmap.remensaishi_bg)
                    .into(view);

            // If either date is null, the time text is cleared.
            if (null != item.getStartDate() && null != item.getEndDate()) {
                // A start A and an end B are shown as "A~B".
                helper.setText(R.id.time, item.getStartDate() + "~" + item.getEndDate());
            } else {
                helper.setText(R.id.time, "");
            }
        } catch (Exception e) {
            ToastUtils.show(context, e.toString());
        }
    }
}
