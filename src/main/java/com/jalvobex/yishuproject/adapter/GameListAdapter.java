/*
 * Binds each game row: name, overview text and button label become text, and the cover is loaded
 * by Glide with centre crop over a default icon. Only the button is a child-click target, and a
 * binding error becomes a toast.
 */
package com.jalvobex.yishuproject.adapter;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.GameBean;

import java.util.List;

public class GameListAdapter extends BaseQuickAdapter<GameBean,BaseViewHolder> {
    private RoundedImageView gameImage;

    public GameListAdapter(int layoutResId, List<GameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        try {
            helper.setText(R.id.tv_game_name, item.getGameName());

            helper.setText(R.id.tv_game_detail, item.getGameOverviewDesc());
            helper.setText(R.id.tv_goto_game, item.getClickBtnLabel());

            gameImage = helper.getView(R.id.riv_game_img);

            Glide.with(mContext).load(item.getGameCoverImageUrl())
                    .centerCrop()
                    .placeholder(R.mipmap.batch_default_icon)
                    .into(gameImage);
            // Registered on each bind, so taps on the go-to-game button reach the host's
            // item-child click listener rather than the row click.
            helper.addOnClickListener(R.id.tv_goto_game);
        } catch (Exception e) {
            ToastUtils.show(mContext,e.toString());
        }

    }
}
