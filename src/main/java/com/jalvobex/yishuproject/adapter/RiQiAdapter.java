/*
 * Binds competition entries to cards that show the city, cover image, date range, price or free
 * marker, and title. A null or empty city shows a fixed fallback text. A charge value of 1 shows
 * the jiage group with getChargePrice, and any other value shows mianfei instead. Exceptions
 * during binding become a toast.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.View;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.CompetitionBean;

import java.util.List;

public class RiQiAdapter extends BaseQuickAdapter<CompetitionBean, BaseViewHolder> {

    /**
     * Reassigned on every bind to the current row's image view, so it only refers to that row
     * within one convert call.
     */
    private RoundedImageView view;

    public RiQiAdapter(int layoutResId, List<CompetitionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionBean item) {
        try {
            if (null != item.getCityName() && !item.getCityName().equals("")) {
                helper.setText(R.id.zuibiao_dizhi, item.getCityName());
            } else {
                helper.setText(R.id.zuibiao_dizhi, "未知");
            }
            view = helper.getView(R.id.saishi_pic);
            // centerCrop fills the view and crops any overflow. The placeholder shows until the
            // cover arrives.
            Glide.with(mContext).load(item.getImgBigUrl())
                    .centerCrop()
                    .placeholder(R.mipmap.remensaishi_bg)
                    .into(view);

            // If either date is null, the time text is cleared.
            if (null != item.getStartDate() && null != item.getEndDate()) {
                // A start A and an end B are shown as "A~B".
                helper.setText(R.id.saishi_time, item.getStartDate() + "~" + item.getEndDate());
            } else {
                helper.setText(R.id.saishi_time, "");
            }

            // Both visibilities are set in each branch, so a recycled card never shows the price
            // and the free marker together.
            if (item.getCharge() == 1) {
                helper.getView(R.id.jiage).setVisibility(View.VISIBLE);
                helper.getView(R.id.mianfei).setVisibility(View.GONE);
                helper.setText(R.id.jiage_text, item.getChargePrice());
            } else {
                helper.getView(R.id.jiage).setVisibility(View.GONE);
                helper.getView(R.id.mianfei).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.saishi_name, item.getTitle());
        } catch (Exception e) {
            ToastUtils.show(mContext, e.toString());
        }
    }
}
