/*
 * Binds video search results to two-column cards: a cover sized from the screen width at a fixed
 * aspect ratio, a like icon from the thumbs state, the author's avatar and nickname, and the vote
 * count. The cover's layout params are recomputed on every bind before Glide loads into it. Taps
 * on user_pic go to the adapter's child-click listener. Exceptions during binding become a toast.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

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

public class SouSuoShiPinAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    private RoundedImageView view1;
    private CircleImageView view2;
    /**
     * Reset to 0.5625 on each bind, the ratio of width to height, so the cover is 16 units tall
     * for every 9 units wide.
     */
    private float scale;
    private ImageView like_pic;

    public SouSuoShiPinAdapter(int layoutResId, List<VideoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {
        try {
            view1 = helper.getView(R.id.pic);
            view2 = helper.getView(R.id.user_pic);
            like_pic = helper.getView(R.id.like_pic);
            ViewGroup.LayoutParams params = view1.getLayoutParams();
            // The subtraction is done in int before widening to float. For example, a 1080 px
            // screen at density 3 gives 540 - 60 = 480.
            float width = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(mContext, 20);
            params.width = (int) (width);
            scale = 0.5625f;
            // Dividing by the scale makes the cover taller than it is wide; 480 / 0.5625 = 853.33,
            // which truncates to 853.
            params.height = (int) (params.width / scale);
            view1.setLayoutParams(params);
            Glide.with(mContext).load(item.getVideoCoverImgUrl())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.remensaishi_bg)
                    .into(view1);
            // Thumbs 1 shows the liked icon and -1 the not-liked icon. Any other value leaves the
            // icon from the previous bind.
            if (item.getThumbs() == 1) {
                like_pic.setImageResource(R.mipmap.yidianzan);
            } else if (item.getThumbs() == -1) {
                like_pic.setImageResource(R.mipmap.weidianzan);
            }
            Glide.with(mContext).asDrawable()
                    .load(item.getUserInfo().getUserHeadPortrait())
                    .placeholder(R.mipmap.touxiang_ph)
                    .error(R.mipmap.touxiang_ph)
                    .into(view2);
            // A null or empty nickname shows a fixed fallback text.
            if (null != item.getUserInfo().getNickName() && !item.getUserInfo().getNickName().equals("")) {
                helper.setText(R.id.name, item.getUserInfo().getNickName());
            } else {
                helper.setText(R.id.name, "未知");
            }

            // The vote count is turned into text by concatenation, so 12 shows as "12".
            helper.setText(R.id.piaoshu, item.getThumbsNum() + "");

            helper.addOnClickListener(R.id.user_pic);
        } catch (Exception e) {
            ToastUtils.show(mContext, e.toString());
        }
    }
}
