/*
 * Binds each VideoListBean to a single rounded image, loading the video cover URL with Glide. The
 * same drawable serves as placeholder and error image. It is used as the inner horizontal list of
 * each row in the video wall, and binding exceptions are shown as toasts.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.VideoListBean;

import java.util.List;

public class VideoWallSubAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    private Context context;
    public VideoWallSubAdapter(int layoutResId, @Nullable List<VideoListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {
        try {
            RoundedImageView roundedImageView = helper.getView(R.id.pic);
            // The Context given to the constructor is used for Glide, so the image request follows
            // that context's lifecycle.
            Glide.with(context).load(item.getVideoCoverImgUrl()).placeholder(R.mipmap.remensaishi_bg).error(R.mipmap.remensaishi_bg).into(roundedImageView);
        }catch (Exception e){
            ToastUtils.show(mContext,e.toString());
        }
    }
}
