/*
 * Binds competition rows: the city with a fallback label, status badges, a paid or free marker
 * with the price, the title, and a cropped image.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.CompetitionBean;

import java.util.List;

public class HotActivityAdapter extends BaseQuickAdapter<CompetitionBean,BaseViewHolder> {
    private Context context;
    public HotActivityAdapter(int layoutResId, List<CompetitionBean> data,  Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionBean item) {
        // Looked up before the try, so a failure here is not caught by the toast handler.
        RoundedImageView pic = helper.getView(R.id.pic);
        try {
            // TextUtils.isEmpty treats null and "" alike, so both show "未知".
            if (!TextUtils.isEmpty(item.getCityName())) {
                helper.setText(R.id.chengshi,item.getCityName());
            }else {
                helper.setText(R.id.chengshi,"未知");
            }
            // Status 1 hides both badges, 0 shows only yurezhong, and -1 shows only yijiesu; other
            // values leave the badges as they were last set.
            if (item.getCompActivtyStatus() == 1) {
                helper.setVisible(R.id.yurezhong, false);
                helper.setVisible(R.id.yijiesu, false);
            } else if (item.getCompActivtyStatus() == 0) {
                helper.setVisible(R.id.yurezhong, true);
                helper.setVisible(R.id.yijiesu, false);
            } else if (item.getCompActivtyStatus() == -1) {
                helper.setVisible(R.id.yurezhong, false);
                helper.setVisible(R.id.yijiesu, true);
            }
            // Only a charge flag of 1 counts as paid and shows the price; every other value,
            // including 0, shows the free marker.
            if (item.getCharge() == 1) {
                helper.setVisible(R.id.jiage, true);
                helper.setVisible(R.id.mianfei, false);
                helper.setText(R.id.price,item.getChargePrice());
            } else {
                helper.setVisible(R.id.jiage, false);
                helper.setVisible(R.id.mianfei, true);
            }
            helper.setText(R.id.name,item.getTitle());

            // Glide is tied to the constructor's context, while the catch below toasts with the
            // adapter's mContext.
            Glide.with(context).load(item.getImgFigUrl())
                    .centerCrop()
                    .placeholder(R.mipmap.remensaishi_bg)
                    .into(pic);

        } catch (Exception e) {
            ToastUtils.show(mContext,e.toString());
        }
    }
}
