package com.jalvobex.yishuproject.adapter;

import android.content.Context;

import com.tencent.rtmp.ITXVodPlayListener;

/**
 * The baby video pager; the same pages and players as TCVideoPlayAdapter, under the name the baby
 * video screen uses.
 */
public class MWVideoPlayAdapter extends TCVideoPlayAdapter {

    public MWVideoPlayAdapter(Context context, ITXVodPlayListener itxVodPlayListener) {
        super(context, itxVodPlayListener);
    }
}
