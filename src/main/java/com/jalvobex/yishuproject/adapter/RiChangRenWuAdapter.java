/*
 * Binds daily points task rules to rows that show an icon, a title, the condition text, progress
 * as finished count over target count, and a reward line. A finished task shows iv_yiwancheng in
 * place of the tv_quwancheng button, which otherwise carries getToFinishJumpLabel. iv_details
 * appears only when rule details are enabled. Taps on those two views are not handled here; they
 * are forwarded as child clicks to whatever listener the owner sets on the adapter.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.CustomerIntegralRuleVO;

import java.util.List;

public class RiChangRenWuAdapter extends BaseQuickAdapter<CustomerIntegralRuleVO, BaseViewHolder> {

    public RiChangRenWuAdapter(int layoutResId, List<CustomerIntegralRuleVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerIntegralRuleVO item) {
        try {
            ImageView mImageView = helper.getView(R.id.iv_pic);
            // The default icon covers both loading and a failed load.
            Glide.with(mContext)
                    .load(item.getDisplayTaskIconPicture())
                    .placeholder(R.mipmap.batch_default_icon)
                    .error(R.mipmap.batch_default_icon)
                    .into(mImageView);

            TextView tv_quwancheng = helper.getView(R.id.tv_quwancheng);
            ImageView iv_yiwancheng = helper.getView(R.id.iv_yiwancheng);
            // Both branches set both views so that a recycled row cannot show the button and the
            // finished mark together.
            if (item.getFinishedIntegralFlag() == true) {
                tv_quwancheng.setVisibility(View.GONE);
                iv_yiwancheng.setVisibility(View.VISIBLE);
            } else {
                tv_quwancheng.setVisibility(View.VISIBLE);
                iv_yiwancheng.setVisibility(View.GONE);
                helper.setText(R.id.tv_quwancheng, item.getToFinishJumpLabel());
            }

            if (item.isEnableIntegralRuleDetail() == true) {
                helper.getView(R.id.iv_details).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_details).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_rw_title, item.getIntegralName());
            helper.setText(R.id.tv_detail, item.getIntegralRuleCondition());
            // A null count is shown as empty text so the lines after it still bind for this row.
            helper.setText(R.id.tv_yiwancheng, item.getCurrentTaskFinishedNum() == null ? "" : item.getCurrentTaskFinishedNum().toString());
            // For 2 finished out of 5 the row reads "2" then "/5". A null target leaves just "/".
            helper.setText(R.id.tv_zongcishu, "/" + (item.getBehaviorNum() == null ? "" : item.getBehaviorNum().toString()));
            // An integral amount of 10 gives 最多得10积分.
            helper.setText(R.id.tv_jianglijifen, "最多得" + item.getIntegralAmount() + "积分");

            // The ids are registered on each bind so that taps reach the adapter's child-click
            // listener together with the row position.
            helper.addOnClickListener(R.id.tv_quwancheng, R.id.iv_details);
        } catch (Exception e) {
            ToastUtils.show(mContext, e.toString());
        }
    }
}
