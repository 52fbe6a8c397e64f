/*
 * Binds one ranking row: avatar with a placeholder, name, rank and support count. The comeType
 * given to the constructor is stored alongside the rows.
 */
package com.jalvobex.yishuproject.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.RankingBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PaiHangAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {
private CircleImageView imageView;
/**
 * Set once from the constructor argument.
 */
private String comeType;
    public PaiHangAdapter(@LayoutRes int layoutResId, @Nullable List<RankingBean> data,String comeType) {
        super(layoutResId, data);
        this.comeType=comeType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean item) {
      try {
        imageView=helper.getView(R.id.user_pic);
        Glide.with(mContext).load(item.getBabyHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(imageView);
        helper.setText(R.id.name,item.getBabyName());
        // Both the rank and the support count are concatenated with an empty string, so setText
        // always receives text.
        helper.setText(R.id.paiming,""+item.getRankList());
            helper.setText(R.id.pingfen,""+item.getSupportCount());
      }catch (Exception e){
          // Any exception while binding a row becomes a toast with its text.
          ToastUtils.show(mContext,e.toString());
      }
}
}
