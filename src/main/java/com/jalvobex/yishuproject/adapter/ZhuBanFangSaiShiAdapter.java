/*
 * Binds each CompetitionBean to a card showing its title, city, date range and a big picture
 * loaded by Glide.
 */
package com.jalvobex.yishuproject.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.CompetitionBean;

import java.util.List;

/**
 * A sponsor's competitions: picture, title, city and dates of each.
 */
public class ZhuBanFangSaiShiAdapter extends BaseQuickAdapter<CompetitionBean, BaseViewHolder> {

    public ZhuBanFangSaiShiAdapter(int layoutResId, List<CompetitionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionBean item) {
        helper.setText(R.id.name, item.getTitle());
        // A null or empty city shows "未知".
        helper.setText(R.id.chengshi, TextUtils.isEmpty(item.getCityName()) ? "未知" : item.getCityName());
        // Both dates are needed: a start "A" and an end "B" show "A~B". With either missing the
        // time text is cleared, so a recycled row cannot keep another competition's dates.
        if (item.getStartDate() != null && item.getEndDate() != null) {
            helper.setText(R.id.time, item.getStartDate() + "~" + item.getEndDate());
        } else {
            helper.setText(R.id.time, "");
        }
        ImageView pic = helper.getView(R.id.pic);
        // centerCrop fills the picture view, cutting off whatever overflows; the placeholder shows
        // until loading ends.
        Glide.with(mContext).load(item.getImgBigUrl()).centerCrop().placeholder(R.mipmap.remensaishi_bg).into(pic);
    }
}
