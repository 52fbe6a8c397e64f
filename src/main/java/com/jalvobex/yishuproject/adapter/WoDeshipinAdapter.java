/*
 * Binds each VideoListBean as a half-screen-wide 9:16 card with a status badge, a tags area, a
 * detail area and a checkbox. changetShowDelImage switches every checkbox on or off and redraws
 * the list. init clears the selected flag on each item of the list given to the constructor.
 * Checkbox, tags and detail taps go to the adapter's item-child click listener.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.VideoListBean;

import java.util.List;

public class WoDeshipinAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {


    private CheckBox smoothCheckBox;
    private RoundedImageView ovalImageView;
    private float scale;
    /**
     * Controls whether the checkbox is shown on each card. It starts false, so checkboxes stay
     * hidden until changetShowDelImage(true).
     */
    private boolean isShow;
    private List<VideoListBean> datas;

    public void changetShowDelImage(boolean isShow) {
        this.isShow = isShow;
        // A full refresh is needed because each card reads isShow only when it is bound.
        notifyDataSetChanged();
    }


    public WoDeshipinAdapter(int layoutResId, @Nullable List<VideoListBean> data) {
        super(layoutResId, data);
        datas = data;
    }

    /**
     * Resets the selection by walking the list kept from the constructor and setting each item's
     * flag to false. The caller must still refresh the view to show the change.
     */
    public void init() {

        {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setSeleted(false);
            }

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {
        try {
            smoothCheckBox = helper.getView(R.id.checkbox);
            // The box only mirrors the item's flag. convert never writes the checked state back to
            // the bean.
            smoothCheckBox.setChecked(item.getSeleted());

            ovalImageView = helper.getView(R.id.pic);
            ViewGroup.LayoutParams layoutParams = ovalImageView.getLayoutParams();
            // Integer arithmetic. On a 1080 px screen at 3x density, 1080 / 2 - 6 = 534, and the
            // height becomes 534 / 0.5625 = 949.33, truncated to 949.
            float itemWidth = (ScreenUtils.getScreenWidth() / 2) - (SizeUtils.dp2px(mContext, 2));
            layoutParams.width = (int) itemWidth;
            scale = 0.5625f;
            layoutParams.height = (int) (layoutParams.width / scale);
            ovalImageView.setLayoutParams(layoutParams);
            Glide.with(mContext).load(item.getVideoCoverImgUrl()).format(DecodeFormat.PREFER_RGB_565).placeholder(R.mipmap.remensaishi_bg).into(ovalImageView);

            // The detail area is hidden and the badge made visible before the status switch, so a
            // recycled card never keeps the previous item's state. Only status -1 shows the detail
            // area again.
            helper.getView(R.id.ll_detail).setVisibility(View.GONE);
            helper.setVisible(R.id.tv_style, true);
            // Status 1, 0 and -1 each pick their own border drawable and badge text. Any other
            // value hides the badge.
            if (item.getStatu() == 1) {
                helper.setBackgroundRes(R.id.tv_style, R.drawable.text_border4);
                helper.setText(R.id.tv_style, "审核通过");
            } else if (item.getStatu() == 0) {
                helper.setBackgroundRes(R.id.tv_style, R.drawable.text_border6);
                helper.setText(R.id.tv_style, "审核中");
            } else if (item.getStatu() == -1) {
                helper.getView(R.id.ll_detail).setVisibility(View.VISIBLE);
                helper.setBackgroundRes(R.id.tv_style, R.drawable.text_border5);
                helper.setText(R.id.tv_style, "审核失败");
            } else {
                helper.setVisible(R.id.tv_style, false);
            }

            // The tags area is visible only when the tag list is non-null and holds at least one
            // tag.
            if (item.getVideoTagList() != null && item.getVideoTagList().size() > 0) {
                helper.setVisible(R.id.ll_labels, true);
            } else {
                helper.setVisible(R.id.ll_labels, false);
            }

            if (isShow) {
                helper.getView(R.id.checkbox).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.checkbox).setVisibility(View.GONE);
            }

            // All three views are registered even when hidden, so a click handler keyed on these
            // ids receives taps from whichever is currently visible.
            helper.addOnClickListener(R.id.checkbox, R.id.ll_labels, R.id.ll_detail);
        }catch (Exception e){
            ToastUtils.show(mContext,e.toString());
        }
    }


}
