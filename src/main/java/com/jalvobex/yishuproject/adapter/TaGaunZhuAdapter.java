/*
 * Binds each UserInfoBean to a row: Glide loads the head portrait into the circular avatar, and
 * the nickname goes into the name text. Any exception during binding is reported as a toast
 * instead of being thrown.
 */
package com.jalvobex.yishuproject.adapter;

import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaGaunZhuAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {

    private CircleImageView view;

    public TaGaunZhuAdapter(int layoutResId, @Nullable List<UserInfoBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        try {
            view = helper.getView(R.id.avatar);
            // Placeholder and error use the same drawable, so the default avatar stays visible
            // both while loading and after a failed load.
            Glide.with(mContext).load(item.getUserHeadPortrait()).placeholder(R.mipmap.touxiang_ph).error(R.mipmap.touxiang_ph).into(view);
            helper.setText(R.id.name, item.getNickName());
        }catch (Exception e){
            ToastUtils.show(mContext,e.toString());
        }
    }
}
