/*
 * Mutable holder pairing one TXVodPlayer with its play URL, position, begin flag, review status
 * and two views.
 */
package com.jalvobex.yishuproject.tencent.play;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

/*
 @function 视频播放
 */
public class PlayerInfo {
    public TXVodPlayer vodPlayer;
    public String playURL;
    public int pos;

    public boolean isBegin;//是否开始播放

    public View container;
    public View playerView;

    public int reviewstatus;
}
