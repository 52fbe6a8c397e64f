/*
 * Pager adapter that turns each VideoListBean into a full page, either an advert layout when
 * getIsVideo is -1 or a video layout when it is 1. For every page, instantiateItem also builds a
 * TXVodPlayer through instantiatePlayerInfo and records it in playerInfoList under the page
 * position. destroyItem, refreshData and clearData stop those players and drop them again. Taps,
 * likes, comments and the other buttons are passed to listener interfaces set through the setters.
 * Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged rebuilds all live
 * pages and their players.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.base.widget.MarqueeText;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.bumptech.glide.Glide;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.interf.OnDoubleTapListener;
import com.jalvobex.yishuproject.tencent.play.PlayerInfo;
import com.jalvobex.yishuproject.utils.AdverUtils;
import com.jalvobex.yishuproject.utils.LogUtils;
import com.jalvobex.yishuproject.utils.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 视频播放Adapter
 */

public class TCVideoPlayAdapter extends PagerAdapter {
    private Context context;
    /**
     * Shared by every player this adapter creates, so one listener gets the events of all pages
     * and can map them back with findPlayerInfo(TXVodPlayer).
     */
    private ITXVodPlayListener itxVodPlayListener;
    private OnItemBtnClick mItemBtnClick;
    private OnItemAdverClick mItemAdverClick;
    private OnDoubleTapListener onDoubleTapListener;

    /**
     * Returns the live list, so changes made by the caller show up in getCount and
     * instantiateItem.
     */
    public List<VideoListBean> getVideoListBeans() {
        return videoListBeans;
    }

    /**
     * Replaces the list reference; refreshData, clearData and addMoreData then change the caller's
     * list in place.
     */
    public void setVideoListBeans(List<VideoListBean> videoListBeans) {
        this.videoListBeans = videoListBeans;
    }

    /**
     * Backing data; pager positions index straight into this list.
     */
    private List<VideoListBean> videoListBeans = new ArrayList<>();
    /**
     * One entry per live page, matched by its pos field; filled by instantiatePlayerInfo and
     * emptied by destroyPlayerInfo and onDestroy.
     */
    private ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

    public TCVideoPlayAdapter(Context context, ITXVodPlayListener itxVodPlayListener) {
        this.context = context;
        this.itxVodPlayListener = itxVodPlayListener;
    }

    /**
     * pos must be a valid index into videoListBeans. The new entry is added to playerInfoList
     * before returning, so findPlayerInfo can see it right away.
     */
    protected PlayerInfo instantiatePlayerInfo(int pos) {
        PlayerInfo playerInfo = new PlayerInfo();
        TXVodPlayer player = new TXVodPlayer(context);

        player.setRenderRotation(0);          // 设置竖屏全屏
        player.setRenderMode(1);
        player.setVodListener(itxVodPlayListener);

        TXVodPlayConfig config = new TXVodPlayConfig();
        // getExternalFilesDir returns null when shared storage is not available; in that case no
        // cache folder is set and the cache limit below is the only config change.
        File sdcardDir = context.getExternalFilesDir(null);
        if (sdcardDir != null) {
            config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
        }
        // Caps the player's cache at 5 items.
        config.setMaxCacheItems(5);
        player.setConfig(config);

        // With auto-play off, the startPlay call in instantiateItem loads the stream without
        // playing it, so neighbouring pages do not play at the same time; playback begins on
        // resume.
        player.setAutoPlay(false);

        VideoListBean model = videoListBeans.get(pos);

        playerInfo.playURL = model.getVideoUrl();

        playerInfo.vodPlayer = player;
        playerInfo.pos = pos;

        playerInfoList.add(playerInfo);
        return playerInfo;
    }

    protected void destroyPlayerInfo(int pos) {
        PlayerInfo playerInfo;
        // Loops instead of removing once because the list can hold more than one entry for the
        // same position if a page was created twice; every match is stopped and removed.
        while ( (playerInfo = findPlayerInfo(pos)) != null) {
            playerInfo.vodPlayer.stopPlay(true); // true 代表清除最后一帧画面
            playerInfoList.remove(playerInfo);
        }
    }

    /**
     * Linear scan that returns the first entry with this position, or null if that page has no
     * player, so callers must check for null.
     */
    public PlayerInfo findPlayerInfo(int pos) {
        for (int i = 0; i < playerInfoList.size(); i++) {
            PlayerInfo playerInfo = playerInfoList.get(i);
            if (playerInfo.pos == pos) {
                return playerInfo;
            }
        }
        return null;
    }

    /**
     * Compares by reference, which lets a shared player listener find the page that sent an event.
     */
    public PlayerInfo findPlayerInfo(TXVodPlayer player) {
        for (int i = 0 ; i < playerInfoList.size(); i++) {
            PlayerInfo playerInfo = playerInfoList.get(i);
            if (playerInfo.vodPlayer == player) {
                return playerInfo;
            }
        }
        return null;
    }

    /**
     * Stops and forgets every player but leaves the page views in place; findPlayerInfo returns
     * null for all positions until pages are instantiated again.
     */
    public void onDestroy() {
        for (PlayerInfo item : playerInfoList) {
            item.vodPlayer.stopPlay(true);
        }
        playerInfoList.clear();
    }

    /**
     * 获取数据总条数
     */
    @Override
    public int getCount() {
        return videoListBeans.size();
    }

    /**
     * 判断当前的view是否与我们需要的对象是同一个
     *
     * @param view   要显示的view对象
     * @param object {@link #instantiateItem(ViewGroup, int)}返回的对象
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so a reference check is
        // enough.
        return view == object;
    }

    /**
     * 初始化要显示的View，加载对应position的数据
     *
     * @param container 容器
     * @param position  数据源position
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final VideoListBean item = videoListBeans.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_view_play, null);

        // The position tag lets a page view be found by position in the pager.
        view.setTag(position);

        final ImageView thumb = view.findViewById(R.id.img_thumb);

        final ImageView mAvatar;
        final FrameLayout playerView = view.findViewById(R.id.player_view);
        ImageView mIvDownload = view.findViewById(R.id.iv_download);
        ViewGroup rootContainer = view.findViewById(R.id.root_view);
        mAvatar = view.findViewById(R.id.iv_avatar);
        final ImageView musicPic = view.findViewById(R.id.music_pic);
        final TextView tv_guanzhu = view.findViewById(R.id.tv_guanzhu);
        final Button adverDetail = view.findViewById(R.id.adver_detail);
        final LinearLayout music_xinxi = view.findViewById(R.id.music_xinxi);
        RelativeLayout adverContent = view.findViewById(R.id.adverContent);

        //广告名称
        final TextView adverName = view.findViewById(R.id.adver_name);
        //广告描述
        final TextView adverTitle = view.findViewById(R.id.adver_title);

        //点赞
        final ImageView mLikeButton = view.findViewById(R.id.iv_like);

        final MarqueeText musicName = view.findViewById(R.id.music_name);

        final TextView likcount = view.findViewById(R.id.like_count);
        final TextView commentcount = view.findViewById(R.id.comment_count);
        final TextView sharecount = view.findViewById(R.id.share_count);


        //评论按钮
        ImageView mComment = view.findViewById(R.id.iv_comment);
        //昵称
        final TextView mHuati = view.findViewById(R.id.tv_user_nick_name);
        //标题
        final TextView mTitle = view.findViewById(R.id.tv_title);
        //圆盘
        final ImageView mMusicalNoteLayout = view.findViewById(R.id.music_note_layout);

        final TextView mCensorLable = view.findViewById(R.id.tv_censor_lable);

        final ImageView mIvNarrow = view.findViewById(R.id.iv_narrow);

        LinearLayout ll_huodong = view.findViewById(R.id.ll_huodong);

        ImageView iv_huodong = view.findViewById(R.id.iv_huodong);

        TextView tv_huodong = view.findViewById(R.id.tv_huodong);

        ProgressBar progress = view.findViewById(R.id.progress);
        RelativeLayout rl_box = view.findViewById(R.id.rl_box);
        //播放icon
        final ImageView iv_play_icon = view.findViewById(R.id.iv_play_icon);

        // Only the layout binding sits inside this try; the cover image, player and gesture setup
        // below still run if binding throws part way.
        try {

            // Advert page: every video control is hidden and only adverContent is shown. Values
            // other than -1 and 1 match neither branch and keep the layout defaults.
            if (item.getIsVideo() == -1) {
                commentcount.setVisibility(View.GONE);
                likcount.setVisibility(View.GONE);
                mAvatar.setVisibility(View.GONE);
                mCensorLable.setVisibility(View.GONE);
                mComment.setVisibility(View.GONE);
                mHuati.setVisibility(View.GONE);
                mIvDownload.setVisibility(View.GONE);
                mIvNarrow.setVisibility(View.GONE);
                tv_guanzhu.setVisibility(View.GONE);
                mLikeButton.setVisibility(View.GONE);
                mMusicalNoteLayout.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
                musicName.setVisibility(View.GONE);

                sharecount.setVisibility(View.GONE);
                musicPic.setVisibility(View.GONE);

                adverContent.setVisibility(View.VISIBLE);
                rl_box.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                adverDetail.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //广告详情
                        if (mItemAdverClick != null) mItemAdverClick.mItemAdverClick(position, item);
                    }
                });

                // A null or empty advert name or description falls back to a fixed text instead of
                // an empty label.
                if (item.getAdver().getAdverName() != null && !item.getAdver().getAdverName().equals(""))
                    adverName.setText("@" + item.getAdver().getAdverName());
                else adverName.setText("@佚名");
                //广告描述
                if (item.getAdver().getDescrib() != null && !item.getAdver().getDescrib().equals(""))
                    adverTitle.setText(item.getAdver().getDescrib());
                else adverTitle.setText("无");

            }
            else if (item.getIsVideo() == 1) {
                rl_box.setVisibility(View.VISIBLE);
                commentcount.setVisibility(View.VISIBLE);
                likcount.setVisibility(View.VISIBLE);
                mAvatar.setVisibility(View.VISIBLE);
                mCensorLable.setVisibility(View.VISIBLE);
                mComment.setVisibility(View.VISIBLE);
                mHuati.setVisibility(View.VISIBLE);
                mIvDownload.setVisibility(View.VISIBLE);
                mIvNarrow.setVisibility(View.GONE);
                tv_guanzhu.setVisibility(View.VISIBLE);
                mLikeButton.setVisibility(View.VISIBLE);
                mTitle.setVisibility(View.VISIBLE);
                musicName.setVisibility(View.VISIBLE);
                sharecount.setVisibility(View.VISIBLE);
                musicPic.setVisibility(View.VISIBLE);
                adverContent.setVisibility(View.GONE);

                // Only 1 and -1 change the icon; any other value keeps the layout's default
                // drawable.
                if (item.getThumbs() == 1) {//已点过赞
                    mLikeButton.setImageResource(R.mipmap.guzhang_red);
                } else if (item.getThumbs() == -1) {
                    mLikeButton.setImageResource(R.mipmap.guzhang_white);
                }

                // -1 keeps tv_guanzhu visible and 1 or 2 hide it; any other value keeps the
                // VISIBLE set a few lines above.
                if (item.getUserInfo().getFollow() == -1) {
                    tv_guanzhu.setVisibility(View.VISIBLE);
                } else if (item.getUserInfo().getFollow() == 1 || item.getUserInfo().getFollow() == 2) {
                    tv_guanzhu.setVisibility(View.GONE);
                }

                mIvDownload.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mItemBtnClick != null)
                            mItemBtnClick.onDownloadClick(position, item);
                    }
                });

                mAvatar.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (mItemAvatarClick != null)
                            mItemAvatarClick.onAvatarClick(position, item);
                    }
                });
                tv_guanzhu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The callback runs first, then the button is hidden only when a non-empty
                        // tokenId is stored; otherwise it stays visible so it can be pressed
                        // again.
                        if (mItemGuanZhuClick != null) {
                            mItemGuanZhuClick.onGuanZhuClick(position, item);
                            String tokenId = PreferencesUtils.getString(context, "tokenId");
                            if (!TextUtils.isEmpty(tokenId)) {
                                tv_guanzhu.setVisibility(View.GONE);
                            }

                        }
                    }
                });
                // The clicked view is passed on so the listener can change the like icon itself.
                mLikeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (mItemLikeClick != null)
                            mItemLikeClick.onLikeClick(position, item, view);
                    }
                });
                mComment.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mItemCommentClick != null)
                            mItemCommentClick.onCommentClick(position, item);
                    }
                });
                //头像
                if (item.getUserInfo().getUserHeadPortrait() != null) {
                    Glide.with(context).load(item.getUserInfo().getUserHeadPortrait()).placeholder(R.mipmap.touxiang_ph)
                            .error(R.mipmap.touxiang_ph).into(mAvatar);
                } else {
                    Glide.with(context).load("").placeholder(R.mipmap.touxiang_ph)
                            .error(R.mipmap.touxiang_ph).into(mAvatar);
                }

                //音乐名称
                if (!TextUtils.isEmpty(item.getMusicName())) {
                    music_xinxi.setVisibility(View.VISIBLE);
                    musicName.setText(item.getMusicName());
                    mMusicalNoteLayout.setVisibility(View.VISIBLE);
                } else {
                    mMusicalNoteLayout.setVisibility(View.GONE);
                    music_xinxi.setVisibility(View.GONE);
                    musicName.setText("未知音乐");
                }
                //描述
                if (item.getVideoIntroduction() != null && !item.getVideoIntroduction().equals("")) {
                    if (item.getVideoSubject() != null && !item.getVideoSubject().equals("")) {
                        String title = "#" + item.getVideoSubject() + " " + item.getVideoIntroduction();
                        mTitle.setText(matcherSearchText(title));
                    } else mTitle.setText(item.getVideoIntroduction());
                } else {
                    mTitle.setText("无视频描述");
                }
                //点赞次数
                likcount.setText(String.valueOf(item.getThumbsNum()));
                //评论次数
                commentcount.setText(item.getCommentNum() + "");

                if (item.getUserInfo().getNickName() != null && !item.getUserInfo().getNickName().equals("")) {
                    mHuati.setText("@" + item.getUserInfo().getNickName());
                } else {
                    mHuati.setText("@佚名");
                }
                //音乐圆盘
                if (mMusicalNoteLayout.getVisibility() == View.VISIBLE) {
                    // A 10000 ms duration is set in code and overrides any duration in the
                    // animation resource.
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate);
                    animation.setDuration(10000);
                    mMusicalNoteLayout.startAnimation(animation);
                }

                //活动标签
                boolean firstActivityVideo = PreferencesUtils.getBoolean(context, PreferenceManager.FIRST_ACTIVITY_VIDEO);
                if (item.getLabelLinkAdvertAppVO() != null) {
                    ll_huodong.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getLabelLinkAdvertAppVO().getAdvertPicUrl()).placeholder(R.mipmap.batch_default_icon)
                            .error(R.mipmap.batch_default_icon).into(iv_huodong);
                    tv_huodong.setText(item.getLabelLinkAdvertAppVO().getAdvertName());
                } else ll_huodong.setVisibility(View.GONE);

                // The first page bound while the flag is false plays the hint and sets the flag,
                // even when ll_huodong was hidden above; later pages clear the animation instead.
                if (!firstActivityVideo) {
                    //缩放动画
                    ScaleAnimation animation = new ScaleAnimation(0.9f,
                            1, 0.9f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);
                    animation.setFillAfter(false);
                    animation.setRepeatCount(2);
                    ll_huodong.startAnimation(animation);
                    PreferencesUtils.putBoolean(context, PreferenceManager.FIRST_ACTIVITY_VIDEO, true);
                } else {
                    ll_huodong.clearAnimation();
                }

                ll_huodong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the advert when clicked, logs an analytics event with the video id
                        // and advert name, then hands the advert to AdverUtils.adverClick.
                        final SingleAdvert adverBean = item.getLabelLinkAdvertAppVO();
                        Map<String, String> map = new HashMap();
                        map.put(UMUtils.video_id, item.getId());
                        map.put(UMUtils.project_name, adverBean.getAdvertName());
                        MobclickAgent.onEvent(context, UMUtils.ADVERT_LABEL_ON_CLICK, map);
                        AdverUtils.adverClick(context, adverBean);
                    }
                });
            }
        } catch (Exception e) {
            // Binding errors are only logged, so the page still appears with whatever was bound
            // before the failure.
            LogUtils.d(e.toString());

        }

        // The cover is loaded for advert and video pages alike and stays under the player view.
        Glide.with(context).load(item.getVideoCoverImgUrl()).placeholder(null).into(thumb);


        TXCloudVideoView cloudvideoview = (TXCloudVideoView) view.findViewById(R.id.player_cloud_view);
        // Every page gets a player, advert pages included, using the item's video URL.
        final PlayerInfo playerInfo = instantiatePlayerInfo(position);
        playerInfo.container = view;
        playerInfo.playerView = cloudvideoview;
        playerInfo.vodPlayer.setPlayerView(cloudvideoview);
        // Because auto-play is off, this only prepares the stream; the first frame waits for
        // resume.
        playerInfo.vodPlayer.startPlay(playerInfo.playURL);

        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes onTouch consume ACTION_DOWN, which is needed for
                // the later events that tap and double-tap detection rely on.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (playerInfo.vodPlayer.isPlaying()) {
                    playerInfo.vodPlayer.pause();
                    iv_play_icon.setVisibility(View.VISIBLE);
                } else {
                    playerInfo.vodPlayer.resume();
                    iv_play_icon.setVisibility(View.GONE);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The double tap is reported with the page position and always consumed, even with
                // no listener set.
                if (onDoubleTapListener != null) {
                    onDoubleTapListener.doubleClick(position);
                    return true;
                }
                return true;
            }
        });
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        // The view must be added to the container before returning, as the PagerAdapter contract
        // requires.
        container.addView(view);
        return view;
    }

    /**
     * 销毁position位置的界面
     *
     * @param container 容器
     * @param position  要销毁的界面的position
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page's player is stopped before its view is removed, so no playback continues off
        // screen.
        destroyPlayerInfo(position);
        container.removeView((View) object);

    }

    /**
     * notifyDataSetChanged()时会调用这个方法，这里默认让它刷新所有
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every live page on
        // notifyDataSetChanged, so each data change also rebuilds the players.
        return POSITION_NONE;
    }

    /**
     * The lazy pattern "#.*?\s" matches from a '#' to the first whitespace after it, keeping that
     * whitespace; the break keeps only the first match, and a '#' with no whitespace after it gets
     * no span.
     */
    private SpannableString matcherSearchText(String text) {
        SpannableString ss = new SpannableString(text);
        Pattern pattern = Pattern.compile("#.*?\\s");
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(getYellowSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            break;
        }
        return ss;
    }

    /**
     * A new bold span is made on each call rather than sharing one instance.
     */
    private StyleSpan getYellowSpan() {
        StyleSpan spanBold = new StyleSpan(android.graphics.Typeface.BOLD);
        return spanBold;
    }

    /**
     * Listener fields are read when a click happens, so a setter called after pages exist still
     * applies to them.
     */
    public void setItemBtnClick(OnItemBtnClick mItemBtnClick) {
        this.mItemBtnClick = mItemBtnClick;
    }

    private OnItemAvatarClick mItemAvatarClick;
    private OnItemGuanZhuClick mItemGuanZhuClick;

    private OnItemLikeClick mItemLikeClick;

    private OnItemCommentClick mItemCommentClick;

    public void setItemAvatarClick(OnItemAvatarClick mItemAvatarClick) {
        this.mItemAvatarClick = mItemAvatarClick;
    }

    public void setItemGuanZhuClick(OnItemGuanZhuClick mItemGuanZhuClick) {
        this.mItemGuanZhuClick = mItemGuanZhuClick;
    }

    public void setItemLikeClick(OnItemLikeClick mItemLikeClick) {
        this.mItemLikeClick = mItemLikeClick;
    }

    public void setItemAdverClick(OnItemAdverClick mItemAdverClick) {
        this.mItemAdverClick = mItemAdverClick;
    }

    public void setItemCommentClick(OnItemCommentClick mItemCommentClick) {
        this.mItemCommentClick = mItemCommentClick;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener doubleTapListener) {
        this.onDoubleTapListener = doubleTapListener;
    }

    /**
     * Download press on a video page, with its position and item.
     */
    public interface OnItemBtnClick {
        void onDownloadClick(int position, VideoListBean item);
    }

    /**
     * Avatar press on a video page.
     */
    public interface OnItemAvatarClick {
        void onAvatarClick(int position, VideoListBean item);
    }

    /**
     * tv_guanzhu press on a video page.
     */
    public interface OnItemGuanZhuClick {
        void onGuanZhuClick(int position, VideoListBean item);
    }

    /**
     * Like press; the ImageView that was pressed comes as likeView.
     */
    public interface OnItemLikeClick {
        void onLikeClick(int position, VideoListBean item, View likeView);
    }

    /**
     * adverDetail press on an advert page.
     */
    public interface OnItemAdverClick {
        void mItemAdverClick(int position, VideoListBean item);
    }

    /**
     * Comment icon press on a video page.
     */
    public interface OnItemCommentClick {
        void onCommentClick(int position, VideoListBean item);
    }

    /**
     * Copies the new items into the existing list, stops all current players, then notifies the
     * pager so every page and player is rebuilt from the new data.
     */
    public void refreshData(List<VideoListBean> list) {
        videoListBeans.clear();
        videoListBeans.addAll(list);
        onDestroy();
        notifyDataSetChanged();
    }
    /**
     * Empties the data and stops all players but leaves notifying the pager to the caller.
     */
    public void clearData() {
        videoListBeans.clear();
        onDestroy();
    }
    /**
     * Appends without stopping players; the notify still recreates the live pages because of
     * POSITION_NONE, and destroyItem stops their old players first.
     */
    public void addMoreData(List<VideoListBean> list) {
        videoListBeans.addAll(list);
        notifyDataSetChanged();
    }
}
