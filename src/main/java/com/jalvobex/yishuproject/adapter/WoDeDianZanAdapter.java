/*
 * Binds each VideoListBean as a two-column card. The cover is resized to half the screen width
 * minus a margin, with a 9:16 portrait ratio, and loaded in RGB_565. The card also shows the
 * uploader's avatar, their nickname or a fallback text, and the thumbs count. Any exception, such
 * as a null user info, is shown as a toast.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.VideoListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WoDeDianZanAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {
    /**
     * Width-to-height ratio of the cover: 0.5625 equals 9/16.
     */
    private float scale;
    private RoundedImageView view1;
    private CircleImageView view2;

    public WoDeDianZanAdapter(int layoutResId, @Nullable List<VideoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {
        try {
            view1 = helper.getView(R.id.pic);
            view2 = helper.getView(R.id.user_pic);
            ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
            // Both operands are ints, so the division truncates. On a 1080 px screen at 3x
            // density, 20 dp is 60 px, giving (1080 - 60) / 2 = 510.
            float itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(mContext, 20)) / 2;
            layoutParams.width = (int) itemWidth;
            scale = 0.5625f;
            // Dividing by 0.5625 multiplies by 16/9. A width of 510 gives 906.67, which the cast
            // truncates to 906.
            layoutParams.height = (int) (layoutParams.width / scale);
            view1.setLayoutParams(layoutParams);
            //防止oom
            Glide.with(mContext).load(item.getVideoCoverImgUrl())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.remensaishi_bg)
                    .into(view1);
            Glide.with(mContext).load(item.getUserInfo().getUserHeadPortrait()).placeholder(R.mipmap.touxiang_ph).error(R.mipmap.touxiang_ph).into(view2);
            // A null or empty nickname falls back to the text "未知".
            if (item.getUserInfo().getNickName() != null && !item.getUserInfo().getNickName().equals("")) {
                helper.setText(R.id.name, item.getUserInfo().getNickName());
            } else {
                helper.setText(R.id.name, "未知");
            }
            // Prefixing "" turns the count into a CharSequence, so the text overload is used
            // rather than the one that treats an int as a string resource id.
            helper.setText(R.id.piaoshu, "" + item.getThumbsNum());
        }catch (Exception e){
            ToastUtils.show(mContext,e.toString());
        }
    }
}
