/*
 * Shows picked images from file paths, each with a close button whose clicks are passed to the
 * adapter's child-click handling.
 */
package com.jalvobex.yishuproject.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;

import java.util.List;

public class OpinionImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OpinionImageAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,String item) {
       try {
           ImageView imageView=helper.getView(R.id.iv_icon);
           // Each item is a file path, decoded in full on the binding thread. decodeFile returns
           // null when the file cannot be decoded, which leaves the image view empty.
           Bitmap bitmap = BitmapFactory.decodeFile(item);
           imageView.setImageBitmap(bitmap);
           // Registers iv_close so that taps on it reach the item-child-click listener set on this
           // adapter.
           helper.addOnClickListener(R.id.iv_close);
       }catch (Exception e){
           ToastUtils.show(mContext,e.toString());
       }
}
}
