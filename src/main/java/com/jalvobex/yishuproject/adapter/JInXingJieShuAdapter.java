/*
 * Binds MyCompetitionListBean rows with a title, cover, avatar, city and start date. It also
 * chooses a status badge from getCompActivtyStatus: 1 hides both badges, 0 shows jinxingzhong, and
 * -1 shows yijieshu. Both images load through Glide, each with its own placeholder. Any exception
 * during binding is shown as a toast.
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

public class JInXingJieShuAdapter extends BaseQuickAdapter<MyCompetitionListBean, BaseViewHolder> {

    /**
     * These fields are overwritten on every bind, so they only hold the views of the row bound
     * last.
     */
    private RoundedImageView view;
    private CircleImageView view2;


    public JInXingJieShuAdapter(int layoutResId, List<MyCompetitionListBean> data) {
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


            // Each known status sets both badges explicitly because views are recycled. With
            // status 1, a row that earlier showed a badge ends up with none. A status other than
            // 1, 0 or -1 leaves both badges exactly as the recycled view last had them.
            if (item.getCompActivtyStatus()==1){
                helper.getView(R.id.jinxingzhong).setVisibility(View.GONE);
                helper.getView(R.id.yijieshu).setVisibility(View.GONE);
            }else if (item.getCompActivtyStatus()==0){
                helper.getView(R.id.jinxingzhong).setVisibility(View.VISIBLE);
                helper.getView(R.id.yijieshu).setVisibility(View.GONE);
            }else  if (item.getCompActivtyStatus()==-1){
                helper.getView(R.id.yijieshu).setVisibility(View.VISIBLE);
                helper.getView(R.id.jinxingzhong).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // An exception stops binding for this row partway through, and its text is shown as a
            // toast.
            ToastUtils.show(mContext, e.toString());
        }
    }

}
