/*
 * Shows each image path or URL with Glide, using one drawable both while loading and on failure.
 * Taps on the shanchu view are reported through the adapter's child-click listener, so the host
 * can act on that position.
 */
package com.jalvobex.yishuproject.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;

import java.util.List;

public class AfterAalePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds only the view from the latest bind; each call to convert replaces it.
     */
    private ImageView mImageView;

    public AfterAalePicAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Looked up again on every bind because the holder may be a recycled one.
        mImageView = helper.getView(R.id.pic);

        Glide.with(mContext).load(item).placeholder(R.mipmap.remensaishi_bg).error(R.mipmap.remensaishi_bg).into(mImageView);

        helper.addOnClickListener(R.id.shanchu);
    }
}
