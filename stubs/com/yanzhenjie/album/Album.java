// Stand-in for the Album media picker library (com.yanzhenjie.album.Album). The real one shows a
// gallery screen on the device; this host has no gallery, so the stand-in picks the newest image
// or video files it finds in the device's pictures or movies folders (see api.MediaPicker).
package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.VideoMultipleWrapper;
import com.yanzhenjie.album.api.choice.Choice;

public final class Album {

    public static Choice<ImageMultipleWrapper> image(final Context context) {
        return new Choice<ImageMultipleWrapper>() {
            @Override
            public ImageMultipleWrapper multipleChoice() {
                return new ImageMultipleWrapper(context);
            }
        };
    }

    public static Choice<VideoMultipleWrapper> video(final Context context) {
        return new Choice<VideoMultipleWrapper>() {
            @Override
            public VideoMultipleWrapper multipleChoice() {
                return new VideoMultipleWrapper(context);
            }
        };
    }
}
