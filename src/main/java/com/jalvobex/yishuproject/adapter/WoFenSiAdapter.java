/*
 * Binds each FansListBean to a row with an avatar, a nickname and two alternative buttons,
 * jiagaunzhu and yighuanzhu, chosen by the bean's follow value. Glide shows a placeholder while
 * the avatar loads. Both buttons are registered as child clicks for the adapter's item-child click
 * listener.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.FansListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WoFenSiAdapter extends BaseQuickAdapter<FansListBean, BaseViewHolder> {


    private CircleImageView view2;

    public WoFenSiAdapter(int layoutResId, @Nullable List<FansListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FansListBean item) {
        try {
            view2 = helper.getView(R.id.avatar);
            helper.setText(R.id.name,item.getNickName());

            // Only a placeholder is set, no error drawable, so a failed avatar load is not covered
            // by the default image.
            Glide.with(mContext).load(item.getUserHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(view2);
            // A value of -1 shows jiagaunzhu, and 1 or 2 shows yighuanzhu. Any other value leaves
            // both views as the layout or this row's previous bind set them.
            if (item.getFollow() == -1) {
                helper.getView(R.id.jiagaunzhu).setVisibility(View.VISIBLE);
                helper.getView(R.id.yighuanzhu).setVisibility(View.GONE);

            } else if (item.getFollow() == 1 || item.getFollow() == 2) {
                helper.getView(R.id.jiagaunzhu).setVisibility(View.GONE);
                helper.getView(R.id.yighuanzhu).setVisibility(View.VISIBLE);
            }
            helper.addOnClickListener(R.id.jiagaunzhu);
            helper.addOnClickListener(R.id.yighuanzhu);
        }catch (Exception e){
            ToastUtils.show(mContext,e.toString());
        }
    }
}
