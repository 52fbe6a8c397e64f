/*
 * Binds one competition per row of the more-events list: city, status labels, free or paid price,
 * title, cover image and date range. The fields and rules match the first layout of MatchAdapter,
 * but the dates are shown without reformatting.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.CompetitionBean;

import java.util.List;

public class MoreEventsAdapter extends BaseQuickAdapter<CompetitionBean, BaseViewHolder> {
    private Context context;
    /**
     * Reassigned on each bind to the current row's image view, then used at once as the Glide
     * target.
     */
    private RoundedImageView view;
    public MoreEventsAdapter(@LayoutRes int layoutResId, @Nullable List<CompetitionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionBean item) {
        try {
        // A null or empty city name falls back to a fixed text.
        if (item.getCityName()!=null&&!item.getCityName().equals("")){
            helper.setText(R.id.chengshi,item.getCityName());
        }else {
            helper.setText(R.id.chengshi,"未知");
        }

        // Status 1 hides both labels, 0 shows only yurezhong and -1 shows only yijiesu. Any other
        // value leaves them as they were.
        if (item.getCompActivtyStatus()==1){
            helper.getView(R.id.yurezhong).setVisibility(View.GONE);
            helper.getView(R.id.yijiesu).setVisibility(View.GONE);
        }else if (item.getCompActivtyStatus()==0){
            helper.getView(R.id.yurezhong).setVisibility(View.VISIBLE);
            helper.getView(R.id.yijiesu).setVisibility(View.GONE);
        }else if (item.getCompActivtyStatus()==-1){
            helper.getView(R.id.yijiesu).setVisibility(View.VISIBLE);
            helper.getView(R.id.yurezhong).setVisibility(View.GONE);
        }

        // Charge 1 shows the price group with the price text; any other value shows mianfei
        // instead.
        if (item.getCharge() == 1) {
            helper.getView(R.id.jiage).setVisibility(View.VISIBLE);
            helper.getView(R.id.mianfei).setVisibility(View.GONE);
            helper.setText(R.id.price, item.getChargePrice());
        } else {
            helper.getView(R.id.jiage).setVisibility(View.GONE);
            helper.getView(R.id.mianfei).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.name,item.getTitle());
        view=helper.getView(R.id.pic);
        // mContext comes from BaseQuickAdapter; the context field of this class is not what Glide
        // uses.
        Glide.with(mContext).load(item.getImgBigUrl()).centerCrop().placeholder(R.mipmap.remensaishi_bg).into(view);
        // Dates are shown as received, dashes included. Only null clears the text; empty strings
        // are still joined with "~".
        if (item.getStartDate()!=null&&item.getEndDate()!=null){
            helper.setText(R.id.time,item.getStartDate()+"~"+item.getEndDate());
        }else {
            helper.setText(R.id.time,"");
        }

        }catch (Exception e){
            ToastUtils.show(mContext,e.toString());
        }
}




}
