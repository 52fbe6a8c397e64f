/*
 * Binds profile rows with a name, photo and video counts, and a circular avatar that falls back to
 * the default portrait when the image is missing or fails; errors become a toast.
 */
package com.jalvobex.yishuproject.adapter;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.BabysBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomepageAdapter extends BaseQuickAdapter<BabysBean,BaseViewHolder> {

    private CircleImageView avatarView;

    public HomepageAdapter(int layoutResId, List<BabysBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabysBean item) {
        try {

            avatarView = helper.getView(R.id.uesr_pic);

            helper.setText(R.id.name,item.getBaby_name());
            // The empty-string prefix makes each count text, so a numeric value shows as digits
            // instead of being read as a string resource id by setText.
            helper.setText(R.id.photo_count,""+item.getPhotoNum());
            helper.setText(R.id.video_count,""+item.getVideoNum());

            Glide.with(mContext).load(item.getUserHeadPortrait())
                    .placeholder(R.mipmap.touxiang_ph)
                    .error(R.mipmap.touxiang_ph)
                    .into(avatarView);
        } catch (Exception e) {
            ToastUtils.show(mContext,e.toString());
        }

    }
}
