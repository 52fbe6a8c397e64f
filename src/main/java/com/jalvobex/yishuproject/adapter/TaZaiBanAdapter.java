/*
 * Binds each SponsorBean to a row: Glide loads its logo URL into the usr_img view, the sponsor
 * name goes into the name text, and two badge views are shown or hidden from the bean's two
 * boolean flags. Any exception during binding is shown as a toast with its text.
 */
package com.jalvobex.yishuproject.adapter;

import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.SponsorBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaZaiBanAdapter extends BaseQuickAdapter<SponsorBean, BaseViewHolder> {

    private CircleImageView view;


    public TaZaiBanAdapter(int layoutResId, @Nullable List<SponsorBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, SponsorBean item) {
        try {
            view = helper.getView(R.id.usr_img);
            // No error drawable is set here, unlike the avatar adapters, so only the placeholder
            // covers the loading phase.
            Glide.with(mContext).load(item.getLogoUrl()).placeholder(R.mipmap.remensaishi_bg).into(view);
            helper.setText(R.id.name, item.getSponsorName());
            // Both branches set visibility explicitly because rows are recycled, and a reused row
            // could otherwise keep the badge of the item it showed before. The same holds for the
            // second flag below.
            if (item.getGoldSponsorFlag()) {
                helper.setVisible(R.id.iv_jinpaizhuban, true);
            } else {
                helper.setVisible(R.id.iv_jinpaizhuban, false);
            }
            if (item.getTrustedFlag()) {
                helper.setVisible(R.id.iv_renzheng, true);
            } else {
                helper.setVisible(R.id.iv_renzheng, false);
            }
        }catch (Exception e){
            ToastUtils.show(mContext,e.toString());
        }
    }
}
