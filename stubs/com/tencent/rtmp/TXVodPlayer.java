// Stand-in for the Tencent LiteAV SDK's video-on-demand player (com.tencent.rtmp.TXVodPlayer), a
// native video decoder and renderer that can't be had here. It decodes and draws nothing: it keeps
// the play, pause, seek and mute state and reports the player events to the listener on the main
// looper, as the SDK does: prepared after startPlay, first frame and begin when playing starts,
// progress every second while playing (a Handler tick), and end. Without a decoder every video has
// the same nominal length, NOMINAL_DURATION seconds.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private static final int NOMINAL_DURATION = 15;
    private static final long TICK_MS = 1000;
    /** Reported when startPlay gets no address. */
    private static final int PLAY_ERR_NO_URL = -2301;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private boolean loaded;
    private boolean begun;
    private boolean playing;
    private boolean mute;
    private int position;

    public TXVodPlayer(Context context) {
    }

    /** Nothing is drawn, so the rotation is not kept. */
    public void setRenderRotation(int rotation) {
    }

    /** Nothing is drawn, so the render mode is not kept. */
    public void setRenderMode(int mode) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Nothing is downloaded, so the cache settings are not used. */
    public void setConfig(TXVodPlayConfig config) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Nothing is drawn into the view. */
    public void setPlayerView(TXCloudVideoView view) {
    }

    /** Loads the video: reports prepared, then plays at once if auto-play is on. */
    public int startPlay(String playUrl) {
        stopPlay(true);
        if (TextUtils.isEmpty(playUrl)) {
            post(PLAY_ERR_NO_URL, new Bundle());
            return -1;
        }
        loaded = true;
        post(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        if (autoPlay) {
            resume();
        }
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        handler.removeCallbacks(tick);
        loaded = false;
        begun = false;
        playing = false;
        position = 0;
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    /** Plays a loaded video; after its end it plays again from the start. */
    public void resume() {
        if (!loaded || playing) {
            return;
        }
        if (position >= NOMINAL_DURATION) {
            position = 0;
        }
        playing = true;
        if (!begun) {
            begun = true;
            post(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
            post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    /** Moves to the given second, kept within the video. */
    public void seek(int time) {
        position = Math.max(0, Math.min(time, NOMINAL_DURATION));
    }

    public float getCurrentPlaybackTime() {
        return position;
    }

    public float getDuration() {
        return loaded ? NOMINAL_DURATION : 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    private void onTick() {
        if (!playing) {
            return;
        }
        position = Math.min(position + 1, NOMINAL_DURATION);
        Bundle progress = new Bundle();
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, position);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION, NOMINAL_DURATION);
        post(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
        if (position >= NOMINAL_DURATION) {
            playing = false;
            post(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void post(final int event, final Bundle param) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this, event, param);
                }
            }
        });
    }
}
