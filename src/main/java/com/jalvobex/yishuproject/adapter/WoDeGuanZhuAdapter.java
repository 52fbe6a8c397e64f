/*
 * Binds each UserInfoBean to a row with an avatar, a nickname and two alternative buttons,
 * jiagaunzhu and yighuanzhu. The bean's follow value decides which button shows. Taps on either
 * button are registered as child clicks, so they reach the adapter's item-child click listener
 * together with the view id.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WoDeGuanZhuAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {

    private CircleImageView view2;

    public WoDeGuanZhuAdapter(int layoutResId, @Nullable List<UserInfoBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        try {
            view2 = helper.getView(R.id.avatar);
            Glide.with(mContext).load(item.getUserHeadPortrait()).placeholder(R.mipmap.touxiang_ph).error(R.mipmap.touxiang_ph).into(view2);
            helper.setText(R.id.name, item.getNickName());
            // A value of -1 shows jiagaunzhu, and 1 or 2 shows yighuanzhu. Any other value changes
            // neither view, so both keep whatever visibility the layout or this row's previous
            // bind left.
            if (item.getFollow() == -1) {
                helper.getView(R.id.jiagaunzhu).setVisibility(View.VISIBLE);
                helper.getView(R.id.yighuanzhu).setVisibility(View.GONE);

            } else if (item.getFollow() == 1 || item.getFollow() == 2) {
                helper.getView(R.id.jiagaunzhu).setVisibility(View.GONE);
                helper.getView(R.id.yighuanzhu).setVisibility(View.VISIBLE);
            }
            // Both buttons are registered on every bind, whichever is visible, so the click
            // handler must tell them apart by view id.
            helper.addOnClickListener(R.id.jiagaunzhu);
            helper.addOnClickListener(R.id.yighuanzhu);
        }catch (Exception e){
            ToastUtils.show(mContext,e.toString());
        }
    }
}
