/*
 * Supplies the banner widget with rounded image views and fills them through Glide, scaled to fit
 * inside the view.
 */
package com.jalvobex.yishuproject.view;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.loader.ImageLoader;

/**
 * @Description: Glide加载图片
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path goes straight to Glide's load, so it may be any source Glide accepts.
        Glide.with(context).load(path).fitCenter().into(imageView);
    }

    @Override
    public RoundedImageView createImageView(Context context) {
        RoundedImageView roundedImageView = new RoundedImageView(context);
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The radius is 8 dp in pixels, e.g. 24 px on a screen with density 3.
        roundedImageView.setCornerRadius(ConvertUtils.dp2px(8));
        return roundedImageView;
    }

}
