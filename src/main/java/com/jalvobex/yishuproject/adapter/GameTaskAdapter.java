/*
 * Binds game task rows. A progress bar and an "x/y" counter show finished versus allowed triggers,
 * next to the task name, reward text, button label and a cropped cover image. The button is a
 * child-click target, and errors become a toast.
 */
package com.jalvobex.yishuproject.adapter;

import android.widget.ProgressBar;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.GameTaskBean;

import java.util.List;

public class GameTaskAdapter extends BaseQuickAdapter<GameTaskBean,BaseViewHolder> {
    private RoundedImageView gameImage;

    public GameTaskAdapter(int layoutResId, List<GameTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTaskBean item) {
        try {
            ProgressBar mProgress = helper.getView(R.id.progress_task);
            // The max comes from the trigger limit and the progress from the finished count.
            // ProgressBar clamps progress to the max, so 7 finished out of 5 shows a full bar
            // while the counter reads "7/5".
            mProgress.setMax(item.getMaxTriggerLimitCount());
            mProgress.setProgress(item.getCurrentTaskFinishedNum());
            String s1 = item.getCurrentTaskFinishedNum() + "/" + item.getMaxTriggerLimitCount();
            helper.setText(R.id.tv_task_num, s1);

            helper.setText(R.id.tv_task_name, item.getGameIntegralRuleName());
            helper.setText(R.id.tv_task_award, item.getGameIntegralRewardDesc());
            helper.setText(R.id.tv_goto_game, item.getClickBtnLabel());

            gameImage = helper.getView(R.id.riv_game_img);

            Glide.with(mContext).load(item.getGameIntegralRuleCoverImageUrl())
                    .centerCrop()
                    .placeholder(R.mipmap.batch_default_icon)
                    .into(gameImage);
            // Only the button, not the bar or the image, reports child clicks.
            helper.addOnClickListener(R.id.tv_goto_game);
        } catch (Exception e) {
            ToastUtils.show(mContext,e.toString());
        }

    }
}
