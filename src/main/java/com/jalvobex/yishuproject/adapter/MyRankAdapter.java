/*
 * Binds one ranking entry per row: avatar with a placeholder, name, rank and support count.
 */
package com.jalvobex.yishuproject.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.BabyRankBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyRankAdapter extends BaseQuickAdapter<BabyRankBean, BaseViewHolder> {
    /**
     * Reassigned to the current row's avatar view on each bind.
     */
    private CircleImageView imageView;
    public MyRankAdapter(@LayoutRes int layoutResId, @Nullable List<BabyRankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyRankBean item) {
        try {
        imageView=helper.getView(R.id.user_pic);
        Glide.with(mContext).load(item.getBabyHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(imageView);
        helper.setText(R.id.name,item.getBabyName());
        // Concatenating with an empty string turns the rank value into text before it is set.
        helper.setText(R.id.paiming,""+item.getRankList());
        helper.setText(R.id.pingfen,item.getSupportCount());
        }catch (Exception e){
            // Any exception while binding shows a toast with its text.
            ToastUtils.show(mContext,e.toString());
        }
    }
}
