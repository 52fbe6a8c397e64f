/*
 * Shows a vertically paged feed of short videos for one video class and keeps one player,
 * mTXVodPlayer, bound to the page that sits fully on screen. getData (first load and
 * pull-to-refresh) replaces the adapter's list with page 1, and loadMore appends the next page of
 * five. Page changes update mCurrentPosition, rewind and pause the active player, and may report
 * watch points for the page just left. transformPage then rebinds the view fields and mTXVodPlayer
 * to the settled page. Like and follow requests post EventBus messages on success, and Event
 * applies them to the current item's bean and views, so mCurrentPosition must point at the clicked
 * item before any request starts.
 */
package com.jalvobex.yishuproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.MainActivity;
import com.jalvobex.yishuproject.MyAppLication;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.activity.GuanZhuDeRenActivity;
import com.jalvobex.yishuproject.activity.TaDeGeRenZhuYeActivity;
import com.jalvobex.yishuproject.adapter.TCVideoPlayAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.VideoList;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.bean.VideoMisson;
import com.jalvobex.yishuproject.common.CommentManager;
import com.jalvobex.yishuproject.interf.OnDoubleTapListener;
import com.jalvobex.yishuproject.tencent.play.PlayerInfo;
import com.jalvobex.yishuproject.utils.AdverUtils;
import com.jalvobex.yishuproject.utils.AnimatorUtils;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.PreferenceManager;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Player callbacks arrive through ITXVodPlayListener, phone-state callbacks mute and unmute the
 * active player, and SwipeRefreshLayout pull-to-refresh reloads page 1.
 */
public class TalentClassificationFragment extends BaseFragment implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "TalentClassificationFragment";
    /**
     * Arrow image animated by AnimatorUtils while the first-run swipe guide is visible.
     */
    @BindView(R.id.up_down_gesture)
    ImageView up_down_gesture;
    /**
     * Full-screen guide overlay, shown only while the FIRST_VIDEO_SWITCHING preference is false.
     */
    @BindView(R.id.ll_guide)
    LinearLayout ll_guide;
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager vertical_view_pager;
    /**
     * Only its load-more footer is used; pull-to-refresh goes through swipe_refresh_layout
     * instead.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Released in onDestroyView, after which ButterKnife sets the bound view fields to null; the
     * getData callbacks check for that null.
     */
    Unbinder unbinder;
    /**
     * Share payload built in showShare and reused by all four platform buttons of the same dialog.
     */
    private UMWeb web;
    /**
     * One-based page number sent to the list endpoint: getData resets it to 1, and loadMore
     * increments it before the request and decrements it when the request fails.
     */
    private int page = 1;
    private final int limit = 5;
    /**
     * This fragment's tab position from the arguments, compared with
     * TalentFragment.mCurrentPosition and with PAUSE_PLAY payloads to decide whether this fragment
     * may play.
     */
    private int index;
    /**
     * Adapter position treated as current; set by onPageSelected and by every item click handler,
     * and read by the LIKE, FOLLOW and COMMENT handlers and by shareSuccess to find the bean they
     * change.
     */
    private int mCurrentPosition;
    /**
     * Request code for the user picker opened from a comment's @ button; onActivityResult passes
     * the picked name and id to commentManager.
     */
    private static final int GUANZHU_CODE = 101;
    /**
     * Recreated on each comment click and kept so onActivityResult and DELETE_AT events reach the
     * dialog currently open.
     */
    private CommentManager commentManager;

    /**
     * Player of the page at offset 0, assigned in transformPage; every pause, resume, seek and
     * mute goes through this reference.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Video view of the current page, forwarded the fragment's onResume, onPause and onDestroy
     * calls.
     */
    private TXCloudVideoView mTXCloudVideoView;
    private TCVideoPlayAdapter tcVideoPlayAdapter;
    /**
     * Video class id from the arguments, sent as videoClassTypeId when fetching the list and when
     * reporting watch points.
     */
    private String lableID;
    /**
     * Set when the player reports the end of playback; the next page change reads it to report
     * watch points even below the 60 percent threshold, then clears it.
     */
    private boolean playEnd;
    private UMImage image;
    private LinearLayout weixin;//微信
    private LinearLayout weibo;//微博
    /**
     * This and the other view fields below point into the current page's container and are
     * reassigned in transformPage; they stay null until the first page settles.
     */
    private ImageView play_icon;
    private LinearLayout pengyouquan;//朋友圈
    private LinearLayout qq;//QQ     弹底层分享按钮
    private TextView cancle;//取消
    /**
     * Built anew on each showShare call, so the platform buttons always share the latest web
     * payload.
     */
    private BottomSheetDialog bottomSheetShareDialog;
    private ImageView mIvCover;
    private TextView commentcount;
    private TextView sharecount;
    private TextView likcount;
    private TextView tv_guanzhu;
    private ImageView mLikeButton;

    /**
     * On success, shareSuccess reports the share for the bean at mCurrentPosition, which
     * onDownloadClick set before opening the share sheet.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i("share_start", platform.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            shareSuccess();
            ToastUtils.show(getContext(), "分享成功！");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(getContext(), t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("share_cancel", platform.toString());
        }
    };

    /**
     * The arguments are read back in onBindView; position becomes index.
     */
    public static TalentClassificationFragment newInstance(String lableID, int position) {
        TalentClassificationFragment fragment = new TalentClassificationFragment();
        Bundle args = new Bundle();
        args.putString("lableID", lableID);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        lableID = getArguments().getString("lableID");
        index = getArguments().getInt("position");
        try {
            initPlayListView();
        } catch (Exception e) {
            ToastUtils.show(getContext(), e.toString());
        }

    }

    @Override
    public View initView() {
        // Inflates the layout without a parent; the base class attaches it.
        View view = View.inflate(mContext, R.layout.fragment_player, null);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void getData() {
        ProgressDialog.getInstance().show(getContext());
        page = 1;
        String url = "https://beta-api.example/video-service/prod-api/video-app-service/fetch-video-page-list.do?page=" + page + "&limit=5";
        HashMap<String, String> paramsMap = new HashMap<>();
        String token_id = PreferencesUtils.getString(getContext(), "tokenId");
        // Without a token the request goes out anonymously and still returns a feed.
        if (!TextUtils.isEmpty(token_id)) {
            paramsMap.put("token_id", token_id);
        }
        paramsMap.put("videoClassTypeId", lableID);
        paramsMap.put("cityId", PreferencesUtils.getString(getContext(), "cityId"));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The dialog is dismissed before the null check so it never stays on screen after
                // the user has left.
                ProgressDialog.getInstance().dismiss();
                // The views are unbound once the user has left this feed.
                if (swipe_refresh_layout == null) {
                    return;
                }
                swipe_refresh_layout.setRefreshing(false);
                ToastUtils.show(getContext(), getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                // The views were unbound after the user left this feed, so only the progress
                // dialog is cleared.
                if (swipe_refresh_layout == null) {
                    ProgressDialog.getInstance().dismiss();
                    return;
                }
                // The spinner stops before parsing, so a malformed response cannot leave it
                // running.
                swipe_refresh_layout.setRefreshing(false);
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<VideoList> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoList>>() {
                        }.getType());
                        // Only ret "200" counts as success; any other code shows the server
                        // message, and a parse exception is only logged.
                        if (baseBean.getRet().equals("200")) {
                            List<VideoListBean> videos = baseBean.getData().getVideoList();
                            // An empty or missing list keeps the current items instead of clearing
                            // the feed.
                            if (videos != null && videos.size() > 0) {
                                tcVideoPlayAdapter.refreshData(videos);
                            }
                            boolean boo = PreferencesUtils.getBoolean(getContext(), PreferenceManager.FIRST_VIDEO_SWITCHING);
                            // The flag is written right after the guide is shown, so the guide
                            // appears at most once per install of the preferences.
                            if (!boo) {//第一次进入时显示上下滑动引导
                                ll_guide.setVisibility(View.VISIBLE);
                                // Returning true consumes every touch so the pager underneath
                                // cannot scroll while the guide is up; lifting the finger hides
                                // it.
                                ll_guide.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if (event.getAction() == MotionEvent.ACTION_UP)
                                            ll_guide.setVisibility(View.GONE);
                                        return true;
                                    }
                                });
                                AnimatorUtils.startPopsAnimTrans(up_down_gesture);
                                PreferencesUtils.putBoolean(getContext(), PreferenceManager.FIRST_VIDEO_SWITCHING, true);
                            }
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        ProgressDialog.getInstance().show(getContext());
        page++;
        try {
            String url = "https://beta-api.example/video-service/prod-api/video-app-service/fetch-video-page-list.do?page=" + page + "&limit=5";
            HashMap<String, String> paramsMap = new HashMap<>();
            String token_id = PreferencesUtils.getString(getContext(), "tokenId");
            if (!TextUtils.isEmpty(token_id)) {
                paramsMap.put("token_id", token_id);
            }
            paramsMap.put("videoClassTypeId", lableID);
            paramsMap.put("cityId", PreferencesUtils.getString(getContext(), "cityId"));
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    page--;
                    // finishLoadMore ends the footer animation whether or not new items arrived.
                    srl_refresh.finishLoadMore();
                    ProgressDialog.getInstance().dismiss();
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    srl_refresh.finishLoadMore();
                    Log.e("RESPONSE_ERROR", response);
                    if (response != null) {
                        try {
                            BaseBean<VideoList> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoList>>() {
                            }.getType());
                            if (baseBean.getRet().equals("200")) {
                                List<VideoListBean> videos = baseBean.getData().getVideoList();
                                if (videos != null && videos.size() > 0) {
                                    // New items are appended, then load-more is switched off;
                                    // onPageSelected switches it back on once the user reaches the
                                    // new last page.
                                    tcVideoPlayAdapter.addMoreData(videos);
                                    srl_refresh.setEnableLoadMore(false);
                                }
                            } else {
                                // A non-200 reply rewinds the page counter like a network failure
                                // does.
                                page--;
                                ToastUtils.show(getContext(), baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or sending the request, ending the footer
            // and dialog that were started above.
            ProgressDialog.getInstance().dismiss();
            srl_refresh.finishLoadMore();
            ToastUtils.show(getContext(), getResources().getString(R.string.isError));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        String price = messageEvent.getPrice();
        if (messageEvent.getMessage().equals(EventType.PAUSE_PLAY)) {//视频播放
            // Integer.parseInt throws on a non-numeric payload; the matching fragment resumes and
            // every other fragment pauses, so at most one tab plays.
            if (Integer.parseInt(price) == index) {
                restartPlay();
            } else {
                pausePlay();
            }
        } else if (messageEvent.getMessage().equals(EventType.PAUSE)) {
            // Pauses unconditionally, unlike PAUSE_PLAY which compares the index.
            pausePlay();
        } else if (messageEvent.getMessage().equals(EventType.FOLLOW)) {
            // Only the current item is checked; follow is multiplied by -1 to toggle, for example
            // -1 becomes 1, which hides the follow button.
            VideoListBean videoListBean = tcVideoPlayAdapter.getVideoListBeans().get(mCurrentPosition);
            if (!TextUtils.isEmpty(price) && videoListBean.getUserInfo().getId().equals(price)) {
                int num = videoListBean.getUserInfo().getFollow() * (-1);
                videoListBean.getUserInfo().setFollow(num);
                if (num == 1) {
                    tv_guanzhu.setVisibility(View.GONE);
                } else {
                    tv_guanzhu.setVisibility(View.VISIBLE);
                }
            }
        } else if (messageEvent.getMessage().equals(EventType.LIKE)) {
            VideoListBean videoListBean = tcVideoPlayAdapter.getVideoListBeans().get(mCurrentPosition);
            if (!TextUtils.isEmpty(price) && price.equals(videoListBean.getId())) {
                // Same toggle as FOLLOW: thumbs -1 with thumbsNum 10 becomes thumbs 1 with
                // thumbsNum 11 and a red icon, and a second event turns it back to -1 and 10.
                int num = videoListBean.getThumbs() * (-1);
                videoListBean.setThumbs(num);
                if (num == 1) {
                    videoListBean.setThumbsNum(videoListBean.getThumbsNum() + 1);
                    mLikeButton.setImageResource(R.mipmap.guzhang_red);
                } else {
                    videoListBean.setThumbsNum(videoListBean.getThumbsNum() - 1);
                    mLikeButton.setImageResource(R.mipmap.guzhang_white);
                }
                likcount.setText(videoListBean.getThumbsNum() + "");
            }
        } else if (messageEvent.getMessage().equals(EventType.COMMENT)) {
            // Each COMMENT event adds exactly one to the current video's comment count, in the
            // fragment whose index matches TalentFragment.mCurrentPosition only.
            if (TalentFragment.mCurrentPosition == index) {
                VideoListBean videoListBean = tcVideoPlayAdapter.getVideoListBeans().get(mCurrentPosition);
                videoListBean.setCommentNum(videoListBean.getCommentNum() + 1);
                commentcount.setText(videoListBean.getCommentNum() + "");
            }
        } else if (messageEvent.getMessage().equals(EventType.DELETE_AT)) {
            // Removes an @ mention in the comment dialog that was opened last.
            commentManager.atDelete();
        }

    }

    private void initPlayListView() {
        // Pull-to-refresh starts enabled because the feed opens at position 0.
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setEnabled(true);
        // Phone-state callbacks mute the player during calls; the listener is released in
        // onDestroy.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
        // The adapter receives this fragment together with the context and creates the per-page
        // players.
        tcVideoPlayAdapter = new TCVideoPlayAdapter(getContext(), this);
        vertical_view_pager.setAdapter(tcVideoPlayAdapter);
        tcVideoPlayAdapter.setItemBtnClick(new TCVideoPlayAdapter.OnItemBtnClick() {
            @Override
            public void onDownloadClick(int position, VideoListBean videoListBean) {
                Map<String, String> map = new HashMap<>();
                map.put(UMUtils.video_id, videoListBean.getId());
                MobclickAgent.onEvent(getContext(), UMUtils.VIDEO_SHARE_CLICK_COUNT, map);
                // Set before sharing so that shareSuccess later reports this video.
                mCurrentPosition = position;
                if (videoListBean.getStatu() != -1)
                    showShare(videoListBean);
                else
                    ToastUtils.show(getContext(), "抱歉，当前视频未通过审核！");
                pausePlay();
            }
        });
        tcVideoPlayAdapter.setItemLikeClick(new TCVideoPlayAdapter.OnItemLikeClick() {
            @Override
            public void onLikeClick(int position, VideoListBean videoListBean, View view) {
                // The position is stored before the request because the LIKE event that follows a
                // success updates the bean at mCurrentPosition.
                mCurrentPosition = position;
                DianZan(videoListBean);
            }
        });
        tcVideoPlayAdapter.setItemAvatarClick(new TCVideoPlayAdapter.OnItemAvatarClick() {
            @Override
            public void onAvatarClick(int position, VideoListBean videoListBean) {
                try {
                    // Opens the author's profile with the user and video ids and pauses playback
                    // behind it.
                    mCurrentPosition = position;
                    Intent intent = new Intent(getContext(), TaDeGeRenZhuYeActivity.class);
                    intent.putExtra("user_id", videoListBean.getUserInfoId());
                    intent.putExtra("video_id", videoListBean.getId());
                    getContext().startActivity(intent);
                    pausePlay();
                } catch (Exception e) {
                    ToastUtils.show(getContext(), e.toString());
                }
            }
        });
        tcVideoPlayAdapter.setItemGuanZhuClick(new TCVideoPlayAdapter.OnItemGuanZhuClick() {
            @Override
            public void onGuanZhuClick(int position, VideoListBean videoListBean) {
                // Stored first because the FOLLOW event posted on success toggles the bean at
                // mCurrentPosition.
                mCurrentPosition = position;
                jiaGuanzhu(videoListBean.getUserInfo().getId());
            }
        });
        tcVideoPlayAdapter.setItemCommentClick(new TCVideoPlayAdapter.OnItemCommentClick() {
            @Override
            public void onCommentClick(int position, VideoListBean videoListBean) {
                // Videos with statu -1 get a toast instead of the comment dialog.
                if (videoListBean.getStatu() != -1) {
                    Map<String, String> map = new HashMap<>();
                    map.put(UMUtils.video_id, videoListBean.getId());
                    map.put(UMUtils.video_author_name, videoListBean.getUserInfo().getNickName());
                    map.put(UMUtils.comment_username, PreferencesUtils.getString(getContext(), "MyNickName"));
                    MobclickAgent.onEvent(getContext(), UMUtils.IMMERSE_VIDEO_PLAY_COMMENT_BTN_ON_CLICK, map);
                    commentManager = new CommentManager(getContext(), videoListBean, null, false);
                    commentManager.setOnAtClickListener(new CommentManager.OnAtClickListener() {
                        @Override
                        public void atClickListener() {
                            // The @ button needs a login; when logged in it opens the user picker
                            // for a result and pauses the player while the picker is shown.
                            if (TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                                Intent intent = new Intent(getContext(), RegisterActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), GuanZhuDeRenActivity.class);
                                startActivityForResult(intent, GUANZHU_CODE);
                                mTXVodPlayer.pause();
                            }
                        }
                    });
                    commentManager.showComment();
                } else {
                    ToastUtils.show(getContext(), "抱歉，当前视频未通过审核！");
                }
            }
        });
        tcVideoPlayAdapter.setItemAdverClick(new TCVideoPlayAdapter.OnItemAdverClick() {
            @Override
            public void mItemAdverClick(int position, VideoListBean videoListBean) {
                // Pauses before AdverUtils handles the advert click.
                pausePlay();
                SingleAdvert adverBean = videoListBean.getAdvertAppVO();
                AdverUtils.adverClick(getContext(), adverBean);
            }
        });
        tcVideoPlayAdapter.setOnDoubleTapListener(new OnDoubleTapListener() {
            @Override
            public void doubleClick(int position) {
                // Works like the like button, so a double tap on an item whose thumbs is 1 sends
                // an unlike.
                VideoListBean videoListBean = tcVideoPlayAdapter.getVideoListBeans().get(position);
                mCurrentPosition = position;
                DianZan(videoListBean);
            }
        });
        // Keeps up to two pages on each side of the current one attached.
        vertical_view_pager.setOffscreenPageLimit(2);
        vertical_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.d(TAG, "  vertical_view_pager, onPageScrolled position = " + position);
            }

            @Override
            public void onPageSelected(int position) {
                TXLog.d(TAG, "  vertical_view_pager, onPageSelected position = " + position);
                int lastPosition = mCurrentPosition;
                mCurrentPosition = position;
                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                // Pull-to-refresh is allowed only at the top item, and load-more only at the last
                // item; with five items loaded, selecting position 4 enables load-more.
                if (mCurrentPosition == 0) {
                    swipe_refresh_layout.setEnabled(true);
                } else {
                    swipe_refresh_layout.setEnabled(false);
                }
                if (mCurrentPosition == (tcVideoPlayAdapter.getCount() - 1)) {
                    srl_refresh.setEnableLoadMore(true);
                } else {
                    srl_refresh.setEnableLoadMore(false);
                }
                //广告计数逻辑
                MyAppLication.slideCount++;
                if (MyAppLication.isShowFloating && MyAppLication.slideCount == MyAppLication.rnum) {
                    MyAppLication.slideCount = 0;
                    EventBus.getDefault().post(new MessageEvent(EventType.SHOW_FLOATING));
                }
                if (mTXVodPlayer != null) {
                    // Points are reported when more than 60 percent was watched or playback
                    // reached the end; for example 7 of 10 seconds gives 0.7 and triggers
                    // huoQujifen.
                    if (((mTXVodPlayer.getCurrentPlaybackTime() / mTXVodPlayer.getDuration()) > 0.6) || playEnd) {
                        playEnd = false;
                        huoQujifen(lastPosition);
                    }
                    // The player is rewound before pausing so the page starts from the beginning
                    // when it is shown again.
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
            }
        });
        vertical_view_pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                TXLog.d(TAG, "  vertical_view_pager, transformPage pisition = " + position + " mCurrentPosition" + mCurrentPosition);
                // Called for every attached page at every scroll step; only the page at offset
                // exactly 0 is processed, so rebinding happens once a page has settled.
                if (position != 0) {
                    return;
                }
                // The lookup uses mCurrentPosition rather than the page argument, so
                // onPageSelected must have updated it before the page settles.
                PlayerInfo playerInfo = tcVideoPlayAdapter.findPlayerInfo(mCurrentPosition);
                if (playerInfo != null) {
                    View viewGroup = playerInfo.container;
                    play_icon = (ImageView) viewGroup.findViewById(R.id.iv_play_icon);
                    mIvCover = (ImageView) viewGroup.findViewById(R.id.img_thumb);
                    mTXCloudVideoView = (TXCloudVideoView) viewGroup.findViewById(R.id.player_cloud_view);
                    commentcount = viewGroup.findViewById(R.id.comment_count);
                    sharecount = viewGroup.findViewById(R.id.share_count);
                    tv_guanzhu = viewGroup.findViewById(R.id.tv_guanzhu);
                    likcount = viewGroup.findViewById(R.id.like_count);
                    mLikeButton = viewGroup.findViewById(R.id.iv_like);
                    // The new page's player resumes and becomes mTXVodPlayer, so later pause, mute
                    // and event checks target it.
                    playerInfo.vodPlayer.resume();
                    mTXVodPlayer = playerInfo.vodPlayer;
                }
            }
        });
        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches the next page when the footer is pulled.
                loadMore();
            }

        });
    }

    /**
     * 弹出分享的页面
     */
    private void showShare(VideoListBean videoListBean) {
        // Without a login the sheet is not shown and the registration screen opens; any exception
        // while building the sheet shows a failure toast.
        try {
            if (TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {//登陆
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                getContext().startActivity(intent);
            } else {
                image = new UMImage(getContext(), videoListBean.getVideoCoverImgUrl());
                // The sharer's HxId is appended to the video's share URL as shareCustomerId.
                String url = videoListBean.getVideoShareUrl() + "&shareCustomerId=" + PreferencesUtils.getString(getContext(), "HxId");
                web = new UMWeb(url);
                web.setTitle("中国青少儿才艺展播新平台");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("秀才艺，赚积分，兑礼物");//描述
                bottomSheetShareDialog = new BottomSheetDialog(getContext());
                bottomSheetShareDialog.setContentView(R.layout.share_layout);
                cancle = (TextView) bottomSheetShareDialog.findViewById(R.id.cancle);
                weixin = (LinearLayout) bottomSheetShareDialog.findViewById(R.id.weixin);
                pengyouquan = (LinearLayout) bottomSheetShareDialog.findViewById(R.id.pengyouquan);
                qq = (LinearLayout) bottomSheetShareDialog.findViewById(R.id.qq);
                weibo = (LinearLayout) bottomSheetShareDialog.findViewById(R.id.weibo);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetShareDialog.dismiss();
                    }
                });
                weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each platform button sends the same payload with shareListener and
                        // closes the sheet.
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                        bottomSheetShareDialog.dismiss();
                    }
                });

                pengyouquan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                        bottomSheetShareDialog.dismiss();
                    }
                });
                qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
                        bottomSheetShareDialog.dismiss();
                    }
                });
                weibo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(shareListener).share();
                        bottomSheetShareDialog.dismiss();
                    }
                });
                // Colors the container of the bottom sheet itself, which setContentView does not
                // reach.
                bottomSheetShareDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(R.color.bottomdialog_bg));
                bottomSheetShareDialog.show();
            }
        } catch (Exception e) {
            ToastUtils.show(getContext(), "分享失败！");
        }
    }

    /**
     * 点赞
     */
    private void DianZan(VideoListBean videoListBean) {
        // Needs a login; status is "1" to like and "-1" to unlike when thumbs is 1, and the local
        // state changes only after the server accepts, through the LIKE event that Event handles.
        if (TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {//登陆
            Intent intent = new Intent(getContext(), RegisterActivity.class);
            getContext().startActivity(intent);
        } else {
            ProgressDialog.getInstance().show(getContext());
            String url = "https://beta-api.example/video-service/prod-api/video/videoThumbs";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("videoId", videoListBean.getId());
            String status = "1";
            if (videoListBean.getThumbs() == 1) {
                status = "-1";
            }
            paramsMap.put("status", status);
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    if (response != null) {
                        try {
                            BaseBean<VideoMisson> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoMisson>>() {
                            }.getType());
                            if (baseBean.getRet().equals("200")) {
                                // Event applies this message by toggling thumbs and the like count
                                // of the bean at mCurrentPosition.
                                EventBus.getDefault().post(new MessageEvent(EventType.LIKE, videoListBean.getId()));
                                // A completed task with a message shows that message as a toast.
                                if (baseBean.getData().getIsComplete() == 1 && !TextUtils.isEmpty(baseBean.getData().getCompleteTaskMessage())) {
                                    ToastUtils.show(getContext(), baseBean.getData().getCompleteTaskMessage());
                                }
                            } else {
                                ToastUtils.show(getContext(), baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                        }
                    }
                }
            });
        }
    }

    /**
     * 获积分
     */
    private void huoQujifen(int position) {
        // Items whose isVideo is -1 are skipped; other items report the watched video, and
        // failures are ignored silently.
        VideoListBean videoListBean = tcVideoPlayAdapter.getVideoListBeans().get(position);
        if (videoListBean.getIsVideo() == -1) {
            return;
        }
        String url = "https://beta-api.example/video-service/prod-api/integral/record/lookvideo";
        HashMap<String, String> paramsMap = new HashMap<>();
        String token_id = PreferencesUtils.getString(getContext(), "tokenId");
        paramsMap.put("token_id", token_id);
        paramsMap.put("videoId", videoListBean.getId());
        // The class id is added only when one was passed in the arguments.
        if (!TextUtils.isEmpty(lableID)) {
            paramsMap.put("videoClassTypeId", lableID);
        }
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
                        if (baseBean.getRet().equals("200")) {
                            if (baseBean.getData().getIsComplete() == 1 && !TextUtils.isEmpty(baseBean.getData().getCompleteTaskMessage())) {
                                ToastUtils.show(getContext(), baseBean.getData().getCompleteTaskMessage());
                            }
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * 加关注
     */
    private void jiaGuanzhu(String id) {
        // Needs a login; success shows a toast and posts FOLLOW with the user id, and Event
        // toggles the follow flag and button.
        if (TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {//登陆
            Intent intent = new Intent(getContext(), RegisterActivity.class);
            startActivity(intent);
        } else {
            ProgressDialog.getInstance().show(getContext());
            String url = "https://beta-api.example/video-service/prod-api/video/fllowUser";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
            paramsMap.put("atUserInfoId", id);
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    if (response != null) {
                        try {
                            Success yiXiangJin = JSONUtil.fromJson(response, Success.class);
                            if (yiXiangJin.getRet().equals("200")) {
                                ToastUtils.show(getContext(), "关注成功");
                                EventBus.getDefault().post(new MessageEvent(EventType.FOLLOW, id));
                            } else {
                                ToastUtils.show(getContext(), yiXiangJin.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.show(getContext(), getResources().getString(R.string.isError));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every result first so that its platform callbacks reach
        // shareListener.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        // A picker result adds an @ mention only when both name and id came back and a comment
        // dialog exists.
        if (requestCode == GUANZHU_CODE && data != null) {
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("atUserInfoId");
            if (commentManager != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
                commentManager.setName(name, id);
            }
        }

    }

    /**
     * 恢复播放
     */
    private void restartPlay() {
        // Resumes only when this fragment's index is the tab selected in TalentFragment, then
        // hides the play icon.
        if (null != mTXVodPlayer && TalentFragment.mCurrentPosition == index) {
            mTXVodPlayer.resume();
            play_icon.setVisibility(View.GONE);
        }
    }

    /**
     * 暂停播放
     */
    private void pausePlay() {
        // Shows the play icon so the paused state is visible.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
            play_icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only when MainActivity.lastfragment is 0; otherwise the player stays
        // paused.
        if (MainActivity.lastfragment == 0) {
            if (null != mTXCloudVideoView) {
                mTXCloudVideoView.onResume();
            }
            restartPlay();
        }
    }

    @Override
    public void onPause() {
        // Always pauses, whatever tab is selected.
        super.onPause();
        if (null != mTXCloudVideoView) {
            mTXCloudVideoView.onPause();
        }
        pausePlay();
    }

    @Override
    public void onDestroy() {
        // The view, the adapter's players and the active player are released in turn, and the
        // phone listener registered in initPlayListView is removed.
        super.onDestroy();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        tcVideoPlayAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    protected void stopPlay(boolean clearLastFrame) {
        // Passing true also clears the last video frame from the view.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == 2009) {
            param.getInt("EVT_PARAM1");
            param.getInt("EVT_PARAM2");
        } else if (event == 2006) {//播放结束
            // Marks the end for the next page change and resumes the current player.
            playEnd = true;
            restartPlay();
            mIvCover.setVisibility(View.GONE);
            play_icon.setVisibility(View.GONE);
        } else if (event == 2003) {//收到首个I帧
            PlayerInfo playerInfo = tcVideoPlayAdapter.findPlayerInfo(player);
            if (playerInfo != null) {
                // isBegin is what lets the later start-of-playback event remove the cover.
                playerInfo.isBegin = true;
            }
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                mIvCover.setVisibility(View.GONE);
                play_icon.setVisibility(View.GONE);
                LogReport.getInstance().reportVodPlaySucc(event);
            }
        } else if (event == 2013) {//准备完成
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                // A prepared player resumes only if it belongs to the page on screen; neighbouring
                // pages stay paused.
                mTXVodPlayer.resume();
            }
        } else if (event == 2004) {//开始播放
            PlayerInfo playerInfo = tcVideoPlayAdapter.findPlayerInfo(player);
            if (playerInfo != null && playerInfo.isBegin == true) {
                mIvCover.setVisibility(View.GONE);
                play_icon.setVisibility(View.GONE);
                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0) {
            // Negative events are failures, reported only for the active player.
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
    public void onRefresh() {
        getData();
    }

    /**
     * Reports a finished share of the bean at mCurrentPosition; both the response and any failure
     * are ignored.
     */
    private void shareSuccess() {
        String url = "https://beta-api.example/video-service/prod-api/integral/record/sharevideo";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        VideoListBean videoListBean = tcVideoPlayAdapter.getVideoListBeans().get(mCurrentPosition);
        paramsMap.put("videoId", videoListBean.getId());
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
            }
        });

    }
}
