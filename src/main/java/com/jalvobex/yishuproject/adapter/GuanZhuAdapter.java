/*
 * Binds user rows with a nickname and an avatar, colouring the name differently when it equals the
 * search key given at construction.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.widget.TextView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GuanZhuAdapter extends BaseQuickAdapter<UserInfoBean,BaseViewHolder> {
    private Context context;
    private TextView mTextView;
    private CircleImageView avatarView;
    /**
     * Fixed for the adapter's life; a null or empty key highlights no row.
     */
    private String searchKey;

    public GuanZhuAdapter(int layoutResId, List<UserInfoBean> data, String searchKey, Context context) {
        super(layoutResId,data);
        this.searchKey = searchKey;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,UserInfoBean item) {
        try {
            avatarView = helper.getView(R.id.avatar);
            mTextView = helper.getView(R.id.name);
            // The match is exact and case-sensitive on the whole nickname, e.g. the key "Ann"
            // highlights "Ann" but not "Anna". The else branch resets the colour because row views
            // are reused.
            if (searchKey!=null&&!searchKey.equals("")&&searchKey.equals(item.getNickName())){
                mTextView.setTextColor(mContext.getResources().getColor(R.color.weixin));
            } else {
                mTextView.setTextColor(mContext.getResources().getColor(R.color.text_color1));
            }
            helper.setText(R.id.name,item.getNickName());
            Glide.with(mContext).load(item.getUserHeadPortrait())
                    .placeholder(R.mipmap.touxiang_ph)
                    .error(R.mipmap.touxiang_ph)
                    .into(avatarView);
        } catch (Exception e) {
            // Errors are toasted with the constructor's context rather than the adapter's own
            // mContext.
            ToastUtils.show(context,e.toString());
        }

    }
}
