/*
 * Shows each photo of one photo-wall group as a rounded image that Glide loads from its big-image
 * URL. PhotoWallAdapter creates it per row and supplies the list, the Context and the click
 * handling.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.PhotoWallBean;

import java.util.List;

public class PhotoWallSubAdapter extends BaseQuickAdapter<PhotoWallBean, BaseViewHolder> {

    private Context context;

    public PhotoWallSubAdapter(int layoutResId, List<PhotoWallBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoWallBean item) {
        try {
            RoundedImageView imageView = helper.getView(R.id.pic);
            // The same background resource is used while loading and after a failed load, so a bad
            // URL still leaves a filled cell.
            Glide.with(context)
                    .load(item.getImgBigUrl())
                    .placeholder(R.mipmap.remensaishi_bg)
                    .error(R.mipmap.remensaishi_bg)
                    .into(imageView);
        } catch (Exception e) {
            ToastUtils.show(mContext, e.toString());
        }
    }

}
