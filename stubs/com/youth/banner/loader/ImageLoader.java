// Stand-in for Banner 1.x's loader.ImageLoader (not served here): makes and fills the image view
// of each banner page. Written from the app's GlideImageLoader.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
