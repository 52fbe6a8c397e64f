/*
 * Binds each SingleAdvert to a grid cell: its name in the name text view, and its picture loaded
 * by Glide with a default icon until it arrives.
 */
package com.jalvobex.yishuproject.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.SingleAdvert;

import java.util.List;

/**
 * The variety-show grid: each cell is an advert's picture and name.
 */
public class ZongYiAdapter extends BaseQuickAdapter<SingleAdvert, BaseViewHolder> {

    public ZongYiAdapter(int layoutResId, List<SingleAdvert> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleAdvert item) {
        // Only the advert's name and picture URL are read here.
        helper.setText(R.id.name, item.getAdvertName());
        ImageView pic = helper.getView(R.id.pic);
        Glide.with(mContext).load(item.getAdvertPicUrl()).placeholder(R.mipmap.batch_default_icon).into(pic);
    }
}
