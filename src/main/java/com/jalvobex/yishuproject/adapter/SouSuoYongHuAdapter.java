/*
 * Binds each UserInfoBean into a list row: the nickname, the avatar loaded through Glide with the
 * same placeholder for loading and failure, and one of two buttons chosen from getFollow. Both
 * buttons are registered as child clicks with the base adapter, so whoever listens for item child
 * clicks gets them. A partial refresh with any payload switches the row to the yighuanzhu button
 * without rebinding the whole row.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.View;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SouSuoYongHuAdapter  extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {
    /**
     * Overwritten on every convert call, so it only ever holds the avatar of the row bound last.
     */
    private CircleImageView view2;


    public SouSuoYongHuAdapter(int layoutResId, List<UserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Any non-empty payload switches buttons; its contents are never read.
        if (!payloads.isEmpty()) {
            holder.getView(R.id.jiagaunzhu).setVisibility(View.GONE);

            holder.getView(R.id.yighuanzhu).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        try {
            helper.setText(R.id.name, item.getNickName());
            view2 = helper.getView(R.id.avatar);

            Glide.with(mContext).load(item.getUserHeadPortrait())
                    .placeholder(R.mipmap.touxiang_ph)
                    .error(R.mipmap.touxiang_ph)
                    .into(view2);

            helper.addOnClickListener(R.id.jiagaunzhu);
            helper.addOnClickListener(R.id.yighuanzhu);
            // Only -1 shows jiagaunzhu; every other value, such as 1 or 2, shows yighuanzhu.
            if (item.getFollow() == -1) {
                helper.getView(R.id.jiagaunzhu).setVisibility(View.VISIBLE);
                helper.getView(R.id.yighuanzhu).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.jiagaunzhu).setVisibility(View.GONE);
                helper.getView(R.id.yighuanzhu).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure while binding shows the exception text as a toast instead of
            // propagating.
            ToastUtils.show(mContext, e.toString());
        }
    }

}
