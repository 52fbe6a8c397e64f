/*
 * Binds each FansListBean to a row of the layout passed to the constructor. The nickname goes into
 * the name text, and Glide loads the head portrait URL into the avatar view, showing a placeholder
 * until the image arrives. Any exception thrown while binding is shown as a toast with its text
 * instead of propagating.
 */
package com.jalvobex.yishuproject.adapter;

import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.FansListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaFenSiAdapter extends BaseQuickAdapter<FansListBean, BaseViewHolder> {

    /**
     * Holds only the avatar of the row bound most recently, because each convert call overwrites
     * it.
     */
    private CircleImageView view;

    public TaFenSiAdapter(int layoutResId, @Nullable List<FansListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FansListBean item) {
        try {
            view = helper.getView(R.id.avatar);
            helper.setText(R.id.name,item.getNickName());
            Glide.with(mContext).load(item.getUserHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(view);
        }catch (Exception e){
            ToastUtils.show(mContext,e.toString());
        }
    }
}
