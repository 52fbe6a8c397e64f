/*
 * Binds each PushUserBean to a row with name, text, time, an unread dot and an avatar. While
 * choosing is on, every row also shows a checkbox whose state comes from the ids in chosen.
 * convert only reads chosen, so whoever toggles rows adds or removes ids there and then refreshes
 * the row. Delete taps reach the adapter's child-click listener.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.PushUserBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Message rows: sender, text, time and an unread dot, a delete button that slides in, and a
 * checkbox while messages are being chosen.
 */
public class XiaoXiTiShiAdapter extends BaseQuickAdapter<PushUserBean, BaseViewHolder> {
    /**
     * Ids of the chosen messages.
     */
    public final Set<String> chosen = new HashSet<>();
    /**
     * Whether the checkboxes are shown; changed only through setChoosing.
     */
    private boolean choosing;

    public XiaoXiTiShiAdapter(int layoutResId, List<PushUserBean> data) {
        super(layoutResId, data);
    }

    public boolean isChoosing() {
        return choosing;
    }

    public void setChoosing(boolean choosing) {
        // Entering or leaving choose mode starts with nothing chosen. The full redraw then updates
        // every row's checkbox visibility and state.
        this.choosing = choosing;
        chosen.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PushUserBean item) {
        helper.setText(R.id.name, item.getSendUserInfoName());
        helper.setText(R.id.content, item.getSmsText());
        helper.setText(R.id.time, item.getCreateDate());
        // GONE rather than INVISIBLE, so a read message leaves no gap where the dot was.
        helper.getView(R.id.dot).setVisibility(item.isUnReadMessageStatus() ? View.VISIBLE : View.GONE);
        CheckBox box = helper.getView(R.id.cb_choose);
        box.setVisibility(choosing ? View.VISIBLE : View.GONE);
        // Set on every bind because rows are recycled; a reused checkbox would otherwise keep the
        // previous message's state.
        box.setChecked(chosen.contains(item.getId()));
        // The placeholder shows while the avatar loads.
        Glide.with(mContext).load(item.getSendUserInfoHeadImgUrl()).placeholder(R.mipmap.touxiang_ph).into((ImageView) helper.getView(R.id.avatar));
        // Registers tv_item_delete so that taps on it go to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_item_delete);
    }
}
