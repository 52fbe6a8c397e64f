/*
 * Plays a vertically swipeable list of videos that arrives in the launching intent's "bundleData"
 * bundle, with MWVideoPlayAdapter holding a PlayerInfo and TXVodPlayer for each page. The
 * page-change listener rewinds and pauses the player being left, first requesting points when more
 * than 60% of it was watched. The page transformer then finds the settled page's PlayerInfo,
 * resumes it and makes mTXVodPlayer, play_icon, mIvCover and mTXCloudVideoView point at it, so
 * lifecycle, phone-state and play-event callbacks act on whichever page is current. A bottom sheet
 * opened from the menu icon deletes the current video on the server, then shrinks the list or
 * closes the screen once it is empty. initData must run before initPlayListView, because the
 * adapter is filled from videoList.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.MWVideoPlayAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.bean.VideoMisson;
import com.jalvobex.yishuproject.tencent.play.PlayerInfo;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the menu click handler, the VOD play-event listener and the phone-state listener,
 * which initPlayListView registers.
 */
public class MengWaVideoActivity extends BaseActivity implements View.OnClickListener, ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {
    private static final String TAG = "MengWaVideoActivity";
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager vertical_view_pager;
    /**
     * Read from the intent extras and handed to the adapter; it stays null when the extras are
     * missing, and deleteVideo removes entries from it by mCurrentPosition.
     */
    private ArrayList<VideoListBean> videoList;
    /**
     * mCurrentPosition starts at startPosition and is updated only in onPageSelected; the
     * transformer, huoQujifen and the delete button all index by it.
     */
    private int startPosition, mCurrentPosition;
    private MWVideoPlayAdapter mwVideoPlayAdapter;
    /**
     * These point at views inside the current page and are set by the page transformer at the same
     * moment as mTXVodPlayer, so a non-null mTXVodPlayer implies play_icon is set too.
     */
    private ImageView play_icon, mIvCover;
    /**
     * The current page's player, taken from the adapter's PlayerInfo rather than created here; it
     * is null until the first page settles.
     */
    private TXVodPlayer mTXVodPlayer;
    private TXCloudVideoView mTXCloudVideoView;
    private Toolbar mToolbar;
    private TextView mQuxiao, mShanchuMenu;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Sent as babyInfoId with every delete request.
     */
    private String babyId;
    private ImageView menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any use of vertical_view_pager in initPlayListView.
        ButterKnife.bind(this);
        mToolbar = findViewById(R.id.toolbar);
        menu = findViewById(R.id.menu);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initData();
        EventBus.getDefault().register(this);
        menu.setOnClickListener(this);
        initPlayListView();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_mengwa_video;
    }

    @Override
    public void init() {

    }

    /**
     * 初始化数据
     */
    private void initData() {
        try {
            // If the extra or its keys are missing, the resulting exception lands in the catch
            // below: videoList stays null and the adapter is left empty. getInt returns 0 for an
            // absent position.
            Bundle bundle = getIntent().getBundleExtra("bundleData");
            videoList = (ArrayList<VideoListBean>) bundle.getSerializable("videoList");
            startPosition = bundle.getInt("position");
            mCurrentPosition = startPosition;
            babyId = bundle.getString("babyId");
        } catch (Exception ex) {
            ToastUtils.show(this, getResources().getString(R.string.isError));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
    }

    // 注销eventBus
    public void unRegister() {
        // Guarded so that calling this when not registered does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initPlayListView() {
        // Phone-state changes reach onRinging, onOffhook and onIdle, which mute or unmute the
        // current player.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
        mwVideoPlayAdapter = new MWVideoPlayAdapter(this, this);
        vertical_view_pager.setAdapter(mwVideoPlayAdapter);
        if (videoList != null) {
            mwVideoPlayAdapter.addMoreData(videoList);
            // This runs before the page-change listener is attached, so no onPageSelected fires
            // for the start page; mCurrentPosition already equals startPosition from initData.
            vertical_view_pager.setCurrentItem(mCurrentPosition);
        }
        // Keeps up to two pages on each side of the current one alive, together with their
        // players.
        vertical_view_pager.setOffscreenPageLimit(2);
        vertical_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.d(TAG, "  vertical_view_pager, onPageScrolled position = " + position);
            }

            @Override
            public void onPageSelected(int position) {
                TXLog.d(TAG, "  vertical_view_pager, onPageSelected position = " + position);

                // 滑动后，让之前的播放器暂停
                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + String.valueOf(mTXVodPlayer));
                if (mTXVodPlayer != null) {
                    // Example: 30 s played of 40 s gives 0.75, which is above 0.6, so points are
                    // requested for the video being left.
                    float plastime = mTXVodPlayer.getCurrentPlaybackTime();
                    float dur = mTXVodPlayer.getDuration();
                    if ((plastime / dur) > 0.6) {
                        huoQujifen();
                    }
                    // Rewinding before pausing means a page swiped back to starts from the
                    // beginning.
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
                // Moved on only now, so huoQujifen above sent the watched video's id.
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vertical_view_pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                TXLog.d(TAG, "  vertical_view_pager, transformPage pisition = " + position + " mCurrentPosition" + mCurrentPosition);
                // A page reports offset 0 only once it is fully in place; the lookup uses
                // mCurrentPosition, not the page argument, so it relies on onPageSelected having
                // already updated it.
                if (position == 0) {
                    PlayerInfo playerInfo = mwVideoPlayAdapter.findPlayerInfo(mCurrentPosition);
                    if (playerInfo != null) {
                        View itemView = playerInfo.container;
                        play_icon = itemView.findViewById(R.id.iv_play_icon);
                        mIvCover = itemView.findViewById(R.id.img_thumb);
                        mTXCloudVideoView = itemView.findViewById(R.id.player_cloud_view);
                        // 重新播放视频
                        playerInfo.vodPlayer.resume();
                        mTXVodPlayer = playerInfo.vodPlayer;
                    }
                }
            }
        });

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_layout2);
        mQuxiao = bottomSheetDialog.findViewById(R.id.quxiao);
        mShanchuMenu = bottomSheetDialog.findViewById(R.id.shanchu);
        // With both cancel paths disabled, the sheet closes only through its two buttons.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        mShanchuMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Deletes whichever video is currently shown.
                deleteVideo(videoList.get(mCurrentPosition).getId());
            }
        });
        mQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

    }

    // 获取积分
    private void huoQujifen() {
        // Reads the adapter's list at the index of the video being left, since mCurrentPosition
        // has not moved yet; a video with isVideo -1 earns nothing and no request is sent.
        VideoListBean videoListBean = mwVideoPlayAdapter.getVideoListBeans().get(mCurrentPosition);
        if (videoListBean.getIsVideo() == -1) {
            return;
        }
        final String url = "https://api.example/video/prod-api/integral/record/lookvideo";
        HashMap<String, String> paramsMap = new HashMap<>();
        String tokenId = PreferencesUtils.getString(this, "tokenId");
        paramsMap.put("token_id", tokenId);
        paramsMap.put("videoId", videoListBean.getId());
        // A network failure is ignored without any message.
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {

                if (response != null) {
                    try {
                        BaseBean<VideoMisson> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoMisson>>() {
                        }.getType());
                        // Ret "200" shows the task-complete message only when isComplete is 1 and
                        // the message is non-empty; any other ret shows the server's msg; parse
                        // errors are only logged.
                        if (baseBean.getRet().equals("200")) {
                            if (baseBean.getData().getIsComplete() == 1) { // 任务是否完成了
                                if (!TextUtils.isEmpty(baseBean.getData().getCompleteTaskMessage())) {
                                    ToastUtils.show(MengWaVideoActivity.this, baseBean.getData().getCompleteTaskMessage());
                                }
                            }
                        } else {
                            ToastUtils.show(MengWaVideoActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * 删除视频
     */
    private void deleteVideo(String id) {
        // The progress dialog is dismissed in both callbacks, whatever the outcome.
        ProgressDialog.getInstance().show(this);
        final String url = "https://api.example/video/prod-api/babyinfo/babyAttachment/deletevideoorimage";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("babyInfoId", babyId);
        // The token is sent only when one is stored.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId")))
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(MengWaVideoActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        Success success = JSONUtil.fromJson(response, Success.class);
                        if (success.getRet().equals("200")) {
                            // Notifies other subscribers so their video wall reloads; this
                            // activity's own handler ignores the event.
                            EventBus.getDefault().post(new MessageEvent(EventType.REFERENCES_VIDEO_WALL));
                            // Example: with one video left, removal leaves size 0, so the screen
                            // finishes instead of refreshing the adapter.
                            videoList.remove(mCurrentPosition);
                            if (videoList.size() > 0) {
                                mwVideoPlayAdapter.refreshData(videoList);
                            } else {
                                finish();
                            }
                        } else if (success.getRet().equals("202")) {
                            // Ret "202" clears the stored token and sends the user to
                            // RegisterActivity.
                            PreferencesUtils.putString(MengWaVideoActivity.this, "tokenId", null);
                            ToastUtils.show(MengWaVideoActivity.this, success.getMsg());
                            startActivity(new Intent(MengWaVideoActivity.this, RegisterActivity.class));
                        } else {
                            ToastUtils.show(MengWaVideoActivity.this, success.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow does anything, yet every item is reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Called from onResume and after PLAY_EVT_PLAY_END, where it makes the current video loop;
     * before any page has settled it does nothing.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
            play_icon.setVisibility(View.GONE);
        }
    }

    private void pausePlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
            play_icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (mTXCloudVideoView != null) {
            // The video view is resumed before its player so that playback has a surface to draw
            // on.
            mTXCloudVideoView.onResume();
        }
        restartPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        pausePlay();
    }

    @Override
    public void onDestroy() {
        // Teardown order: the page view, then every adapter-held player, then the current player
        // with its last frame cleared, then the phone listener and EventBus.
        super.onDestroy();

        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }

        mwVideoPlayAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;
        TelephonyUtil.getInstance().uninitPhoneListener();
        unRegister();
    }

    protected void stopPlay(boolean clearLastFrame) {
        // clearLastFrame is passed straight to the SDK's stopPlay.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            int width = param.getInt(TXLiveConstants.EVT_PARAM1);
            int height = param.getInt(TXLiveConstants.EVT_PARAM2);

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // 播放结束后重新播放
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // 准备好时，自动开播
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            PlayerInfo playerInfo = mwVideoPlayAdapter.findPlayerInfo(player);
            if (playerInfo != null) {
                // isBegin records that this player has shown a frame, which the PLAY_BEGIN branch
                // below checks before hiding the cover.
                playerInfo.isBegin = true;
            }

            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                mIvCover.setVisibility(View.GONE);
                play_icon.setVisibility(View.GONE);
                LogReport.getInstance().reportVodPlaySucc(event);
            }

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            PlayerInfo playerInfo = mwVideoPlayAdapter.findPlayerInfo(player);
            if (playerInfo != null && playerInfo.isBegin) {
                mIvCover.setVisibility(View.GONE);
                play_icon.setVisibility(View.GONE);
                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0) {
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                LogReport.getInstance().reportVodPlayFail(event);
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    @Override
    public void onRinging() {
        // The player is muted while the phone rings and during a call, and unmuted in onIdle once
        // the line is free.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onOffhook() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onIdle() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the menu icon is handled; it opens the delete sheet built in initPlayListView.
        switch (v.getId()) {
            case R.id.menu:
                bottomSheetDialog.show();
                break;
        }

    }
}
