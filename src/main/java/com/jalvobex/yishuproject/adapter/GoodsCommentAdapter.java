/*
 * Binds product comment rows: the commenter's nickname and avatar come from the nested user info,
 * shown alongside the comment's date and text.
 */
package com.jalvobex.yishuproject.adapter;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.GoodsCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentBean,BaseViewHolder> {
    private CircleImageView avatarView;

    public GoodsCommentAdapter(int layoutResId, List<GoodsCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentBean item) {
        try {

            // The nested user info is read first, so a null value throws before any field is set
            // and the row shows only the toast.
            helper.setText(R.id.name, item.getUserInfo().getNickName());
            avatarView = helper.getView(R.id.avatar);
            helper.setText(R.id.time, item.getCreateDate());
            helper.setText(R.id.message, item.getCommentText());

            // The same drawable serves as both placeholder and error image, so a missing or failed
            // avatar URL still shows the default portrait.
            Glide.with(mContext).load(item.getUserInfo().getUserHeadPortrait())
                    .placeholder(R.mipmap.touxiang_ph)
                    .error(R.mipmap.touxiang_ph)
                    .into(avatarView);
        } catch (Exception e) {
            ToastUtils.show(mContext,e.toString());
        }

    }
}
