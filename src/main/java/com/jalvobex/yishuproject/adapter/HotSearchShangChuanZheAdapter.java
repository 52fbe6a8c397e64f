/*
 * Binds each UserInfoBean to a search-result row that shows a nickname, a round avatar and a
 * follow button. The button's text, background and text colour come from the item's follow flag.
 * BaseQuickAdapter calls convert once for every row it binds. Taps on the button reach the host
 * through the library's item-child-click callback. Any exception thrown while binding is shown as
 * a toast instead of being propagated.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

//热度搜索上传者
public class HotSearchShangChuanZheAdapter  extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {

    /**
     * Supplies the resources for the button colours and the context for the error toast; the
     * avatar load goes through the base class's mContext instead.
     */
    private Context context;
    /**
     * Overwritten on every bind, so it only refers to the avatar view of the row bound last.
     */
    private CircleImageView  circleImageView;
    public HotSearchShangChuanZheAdapter(int layoutResId, List<UserInfoBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        try {

            circleImageView = (CircleImageView) helper.getView(R.id.usr_img);

            helper.setText(R.id.name,item.getNickName());

            // A flag of -1 selects the unfollowed look; any other value selects the followed look.
            // Both branches set the text, background and colour so that a recycled row never keeps
            // the previous row's style.
            if(item.getFollow() == -1){
                helper.setText(R.id.jiagaunzhu,"+ 关注");
                helper.setBackgroundRes(R.id.jiagaunzhu, R.drawable.btn_border4);
                helper.setTextColor(R.id.jiagaunzhu, context.getResources().getColor(R.color.text_color1));
            }else{
                helper.setText(R.id.jiagaunzhu,"√ 已关注");
                helper.setBackgroundRes(R.id.jiagaunzhu, R.drawable.btn_border6);
                helper.setTextColor(R.id.jiagaunzhu, context.getResources().getColor(R.color.text_color7));
            }

            // The placeholder shows while the image loads, and the same drawable stays if the load
            // fails.
            Glide.with(mContext).load(item.getUserHeadPortrait()).placeholder(R.mipmap.touxiang_ph).error(R.mipmap.touxiang_ph).into(circleImageView);


            // Registers the follow button so the host's child-click listener receives the row
            // position when it is tapped.
            helper.addOnClickListener(R.id.jiagaunzhu);
            helper.addOnClickListener(R.id.jiagaunzhu);
        } catch (Exception e) {
            ToastUtils.show(context, e.toString());
        }
    }
}
