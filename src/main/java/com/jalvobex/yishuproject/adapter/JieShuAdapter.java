/*
 * Binds MyCompetitionListBean rows with a title, cover, avatar, city and start date. Every row is
 * marked as ended whatever the item's status: yijieshu is shown and jinxingzhong is hidden.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.View;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.MyCompetitionListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class JieShuAdapter extends BaseQuickAdapter<MyCompetitionListBean, BaseViewHolder> {

    private RoundedImageView view;
    private CircleImageView view2;

    public JieShuAdapter(int layoutResId, List<MyCompetitionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCompetitionListBean item) {
        try {
            helper.setText(R.id.saishi_name,item.getTitle());
            view = (RoundedImageView) helper.getView(R.id.saishi_pic);
            view2 = (CircleImageView) helper.getView(R.id.touxiang);
            Glide.with(mContext).load(item.getCompetitionImage()).placeholder(R.mipmap.saishifenlei_ph).into(view);
            Glide.with(mContext).load(item.getHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(view2);
            helper.setText(R.id.zuibiao_dizhi,item.getCityName());
            helper.setText(R.id.time,item.getCompstartDate());
            // Both badges are set on every bind, so a recycled view never carries over an
            // in-progress badge.
            helper.getView(R.id.yijieshu).setVisibility(View.VISIBLE);
            helper.getView(R.id.jinxingzhong).setVisibility(View.GONE);
        } catch (Exception e) {
            // An exception stops binding for this row, and its text appears as a toast.
            ToastUtils.show(mContext, e.toString());
        }
    }
}
