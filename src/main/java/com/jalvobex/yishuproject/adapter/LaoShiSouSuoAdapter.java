/*
 * Binds UserInfoBean search results to rows that show a round avatar, loaded through Glide, and
 * the nickname. Any exception during binding is shown as a toast.
 */
package com.jalvobex.yishuproject.adapter;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LaoShiSouSuoAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {

    /**
     * Overwritten on each bind, so it only points at the avatar of the row bound last.
     */
    private CircleImageView mCircleImageView;
    private List<UserInfoBean > datas;
    public LaoShiSouSuoAdapter(int layoutResId, List<UserInfoBean> data) {
        super(layoutResId, data);
        datas=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
           try {

            mCircleImageView = (CircleImageView) helper.getView(R.id.avatar);
            // The placeholder shows while loading, and the same image stays if the load fails, so
            // a row never keeps another user's avatar.
            Glide.with(mContext)
                    .load(item.getUserHeadPortrait())
                    .placeholder(R.mipmap.touxiang_ph)
                    .error(R.mipmap.touxiang_ph)
                    .into(mCircleImageView);
            helper.setText(R.id.name, item.getNickName());
        } catch (Exception e) {
            ToastUtils.show(mContext, e.toString());
        }
    }
}
