/*
 * Binds SignUpBean rows with a nickname, an avatar, and a status label whose text comes from the
 * bean. The label's border and text colour depend on signUpResultType: 1 and 2 each have their own
 * style, and every other value shares a third. Taps on the label go through child clicks, and
 * binding errors show as toasts.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.SignUpBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BabySignUpAdapter extends BaseQuickAdapter<SignUpBean, BaseViewHolder> {
    /**
     * Holds only the avatar view from the latest bind.
     */
    private CircleImageView user_pic;
    /**
     * Needed to resolve colour resources for the label.
     */
    private Context context;

    public BabySignUpAdapter(int layoutResId, List<SignUpBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpBean item) {
        try {
        user_pic = helper.getView(R.id.user_pic);
        helper.setText(R.id.tv_name, item.getBabyNickname());

            helper.setText(R.id.tv_type, item.getSignUpResultTypeLabel());

            // For example, type 2 gives text_border21 with text_color10, while types 0 and 3 both
            // fall to text_border22 with text_color5.
            if (item.getSignUpResultType() == 1) {

                helper.setBackgroundRes(R.id.tv_type, R.drawable.text_border1);
                helper.setTextColor(R.id.tv_type, context.getResources().getColor(R.color.text_color13));

            } else if (item.getSignUpResultType() == 2) {

                helper.setBackgroundRes(R.id.tv_type, R.drawable.text_border21);
                helper.setTextColor(R.id.tv_type, context.getResources().getColor(R.color.text_color10));

            } else {

                helper.setBackgroundRes(R.id.tv_type, R.drawable.text_border22);
                helper.setTextColor(R.id.tv_type, context.getResources().getColor(R.color.text_color5));

            }


        Glide.with(mContext).load(item.getBabyHeadPhoto()).placeholder(R.mipmap.touxiang_ph).into(user_pic);

        // The status label is the clickable part, reported to the host's child-click listener.
        helper.addOnClickListener(R.id.tv_type);

    } catch(
    Exception e)

    {
        ToastUtils.show(mContext, e.toString());
    }

}
}
