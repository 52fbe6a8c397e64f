/*
 * Full-screen vertical video player. It takes a video list and a start index from the launching
 * intent, pages through them with a VerticalViewPager backed by TCVideoPlayAdapter, and lets the
 * user like, follow the author, comment, share and open ads. The pager's transformer binds the
 * settled page's player and views into fields such as mTXVodPlayer and play_icon, and most other
 * methods act on those fields or on the item at mCurrentPosition. Because of this,
 * mCurrentPosition must be set before any request whose result is applied later. Like and follow
 * results return as EventBus MessageEvents, and Event applies them on the main thread by flipping
 * local counters and icons. More pages come from a page counter that is rolled back on failure,
 * and points are requested when the user leaves a video watched past 60% or to its end.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.TCVideoPlayAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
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
import com.jalvobex.yishuproject.utils.VideoType;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频详情页面：点赞、评论、关注、分享
 */
public class VideoDetailsActivity extends BaseActivity implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "VideoDetailsActivity";
    /**
     * Set by the end-of-playback event and cleared in onPageSelected. It lets the points request
     * fire for a video watched to its end even when the progress ratio alone would not pass.
     */
    private boolean playEnd;
    private BottomSheetDialog bottomSheetShareDialog;

    private TCVideoPlayAdapter tcVideoPlayAdapter;
    // 当前播放器item下标
    private int mCurrentPosition;
    private int startPosition;
    private CommentManager commentManager;
    private TextView tv_guanzhu;
    /**
     * Player of the page last settled at offset 0 in transformPage, and null until then. play_icon
     * is assigned in the same step, so each use of play_icon sits behind a null check on this
     * field.
     */
    private TXVodPlayer mTXVodPlayer;
    private ImageView mIvCover;
    private TXCloudVideoView mTXCloudVideoView;

    /**
     * Request code for picking a user to mention; onActivityResult routes its result to
     * commentManager.
     */
    private final static int GUANZHU_CODE = 101;
    private ImageView play_icon;

    /**
     * Last list URL built by loadPlayList or loadMorePlayList. The other request methods use local
     * variables of the same name instead.
     */
    private String url;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.back)
    ImageView mBack;

    /**
     * List and launch position read from the intent bundle; initPlayListView hands them to the
     * adapter once.
     */
    private ArrayList<VideoListBean> videoList;
    private VideoType videoType;
    private String searchKey;
    private String user_id;
    /**
     * One-based page number of the last list request. loadMore increments it before the call and
     * loadMorePlayList decrements it on failure, so a retry asks for the same page. Example:
     * entering from search with page 2 in the bundle, the next load-more requests page 3.
     */
    private int page = 1;
    private String status;
    private String competitionId;
    private String remarks;
    private UMImage image;
    private UMWeb web;
    private TextView cancle;
    private LinearLayout weixin;
    private LinearLayout pengyouquan;
    private LinearLayout qq;
    private LinearLayout weibo;
    private TextView commentcount;
    private TextView sharecount;
    private TextView likcount;
    private ImageView mLikeButton;
    @BindView(R.id.ll_guide)
    LinearLayout ll_guide;
    @BindView(R.id.up_down_gesture)
    ImageView up_down_gesture;
    private List<String> atId = new ArrayList<>();
    private boolean isShare = false;  //是否分享
    private final int limit = 20;
    /**
     * Cleared only for the single-video entry type; while false, loadMore just ends the load-more
     * spinner.
     */
    private boolean isLoadMore = true;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager vertical_view_pager;

    @Override
    public int setLayout() {
        return R.layout.activity_video_details;
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initPlayListView touches them. initData must run first so
        // that videoList, mCurrentPosition and videoType are known when the adapter is filled.
        ButterKnife.bind(this);
        initData();
        // Registered before any like or follow request can post, so Event receives those results;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        atId.clear();
        initPlayListView();
    }

    private  void initData(){
        // Everything comes from the "bundleData" extra. Any exception, such as a missing bundle or
        // a failed cast, is caught and shown as a toast, which leaves the fields at their defaults
        // (videoList null, page 1).
        try {
            Bundle videoData = getIntent().getBundleExtra("bundleData");
            videoList = (ArrayList<VideoListBean>) videoData.getSerializable("videoList");
            mCurrentPosition = videoData.getInt("position");
            startPosition = mCurrentPosition;
            status = videoData.getString("status");
            competitionId = videoData.getString("competitionId");
            videoType = (VideoType) videoData.getSerializable("videoType");
            searchKey = videoData.getString("searchKey");
            user_id = videoData.getString("user_id");
            remarks = videoData.getString("remarks");

            // Only search and activity lists carry their own page number, so their load-more
            // continues after the page the caller already loaded; every other type starts from 1.
            if (videoType == VideoType.SOUSUOSHIPIN || videoType == VideoType.HUODONGSHIPIN) {
                page = videoData.getInt("page",1);
            }
        } catch (Exception e) {
            // 传过来的数据有误
            ToastUtils.show(VideoDetailsActivity.this,getResources().getString(R.string.isError));
        }
    }

    //请求数据
    private void getData() {
        // A refresh always restarts at the first page. Types that match no branch below, such as
        // TADE, PINGLUNTONGZHI and BAOBEIXIANGQING, send no request here.
        page = 1;
        HashMap<String, String> paramsMap = new HashMap<>();
        String url;
        if (videoType == VideoType.SOUSUOSHIPIN) {  //搜索进入
            url = "video/videosearch/list";
            paramsMap.put("nickName", searchKey);
            loadPlayList(url, paramsMap);
        } else if(videoType == VideoType.HUODONGSHIPIN) {  //活动进入
            url = "match/video/list";
            paramsMap.put("competitionId", competitionId);
            loadPlayList(url, paramsMap);
        } else if(videoType == VideoType.WODEDIANZAN) {  //我的点赞列表
            url = "video/mythumbsup/videolist";
            loadPlayList(url, paramsMap);
        } else if(videoType == VideoType.WODESHIPIN) {  //我的视频列表
            url = "video/my/videolist";
            if (!TextUtils.isEmpty(status)) {
                paramsMap.put("status", status);
            }
            loadPlayList(url, paramsMap);
        }
    }
    private void loadMore() {
        // 处理加载更多逻辑
        if (!isLoadMore) {

            srl_refresh.finishLoadMore();
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        String url;

        // Each branch increments page before calling loadMorePlayList, which rolls it back if the
        // request fails. A type that matches no branch leaves page untouched and sends nothing.
        if (videoType == VideoType.SOUSUOSHIPIN) {  //搜索进入
            page++;
            url = "video/videosearch/list";
            // A null or empty search key is sent as an empty nickName rather than left out.
            if (!TextUtils.isEmpty(searchKey)) {
                paramsMap.put("nickName", searchKey);
            } else {
                paramsMap.put("nickName", "");
            }
            loadMorePlayList(url, paramsMap);
        } else if(videoType == VideoType.HUODONGSHIPIN) {  //活动进入
            page++;
            url = "match/video/list";
            paramsMap.put("competitionId", competitionId);
            loadMorePlayList(url, paramsMap);
        } else if(videoType == VideoType.TADE) {   //TA的我的视频列表
            page++;
            url = "video/video/byid";
            paramsMap.put("toUserInfoId", user_id);
            loadMorePlayList(url, paramsMap);
        } else if(videoType == VideoType.WODEDIANZAN) {  //我的点赞列表
            page++;
            url = "video/mythumbsup/videolist";
            loadMorePlayList(url, paramsMap);
        } else if(videoType == VideoType.WODESHIPIN) {  //我的视频列表
            page++;
            url = "video/my/videolist";
            if (!TextUtils.isEmpty(status)) {
                paramsMap.put("status", status);
            }
            loadMorePlayList(url, paramsMap);
        }
    }
    private void loadMorePlayList(String path, HashMap<String, String> paramsMap) {
        // Puts the page and a fixed page size of 20 in the query string and the path-specific
        // parameters in the body, then appends the returned videos to the adapter. The progress
        // dialog and the load-more spinner are dismissed on every outcome.
        ProgressDialog.getInstance().show(this);
        url = "https://beta-api.app.example/video-service/prod-api/" + path + "?page=" + page + "&rows=20";
        // token_id is added only when a token is stored, so guests request the list without it.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(VideoDetailsActivity.this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(VideoDetailsActivity.this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                srl_refresh.finishLoadMore();
                // Undoes loadMore's increment so the next load-more requests the same page again.
                page--;
                ToastUtils.show(VideoDetailsActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                srl_refresh.finishLoadMore();
                try {
                    if (response != null) {
                        BaseBean<VideoList> data = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoList>>() {
                        }.getType());
                        // A null list is ignored without a toast and the page number stays
                        // advanced. A missing data object throws and is handled by the catch
                        // below, which rolls the page back.
                        List<VideoListBean> videoListBeans = data.getData().getVideoList();
                        if (videoListBeans != null) {
                            tcVideoPlayAdapter.addMoreData(videoListBeans);
                        }
                    } else {
                        page--;
                        ToastUtils.show(VideoDetailsActivity.this, "网络错误");
                    }
                } catch (Exception e) {
                    page--;
                    ToastUtils.show(VideoDetailsActivity.this, "获取视频列表出错");
                }
            }
        });
    }
    private void loadPlayList(String path, HashMap<String, String> paramsMap) {
        // Same request shape as loadMorePlayList, but it replaces the adapter's data and stops the
        // swipe-refresh spinner. page is not rolled back on failure because getData has just reset
        // it to 1.
        ProgressDialog.getInstance().show(this);
        url = "https://beta-api.app.example/video-service/prod-api/" + path + "?page=" + page + "&rows=20";

        if (!TextUtils.isEmpty(PreferencesUtils.getString(VideoDetailsActivity.this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(VideoDetailsActivity.this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                swipe_refresh_layout.setRefreshing(false);
                ToastUtils.show(VideoDetailsActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                try {
                    ProgressDialog.getInstance().dismiss();
                    swipe_refresh_layout.setRefreshing(false);
                    if (response != null) {
                        BaseBean<VideoList> data = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoList>>() {
                        }.getType());
                        List<VideoListBean> videoListBeans = data.getData().getVideoList();
                        if (videoListBeans != null) {
                            tcVideoPlayAdapter.refreshData(videoListBeans);
                            // For activity lists the swipe-gesture guide appears only once: the
                            // preference flag is written right after the guide is shown, so later
                            // loads skip it.
                            if (videoType == VideoType.HUODONGSHIPIN) {
                                boolean boo = PreferencesUtils.getBoolean(VideoDetailsActivity.this, PreferenceManager.FIRST_VIDEO_SWITCHING);
                                if (!boo) {
                                    ll_guide.setVisibility(View.VISIBLE);
                                    // Returning true consumes every touch, so the pager underneath
                                    // cannot scroll while the guide is shown; the guide hides when
                                    // the finger lifts.
                                    ll_guide.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                                ll_guide.setVisibility(View.GONE);
                                            }
                                            return true;
                                        }
                                    });
                                    AnimatorUtils.startPopsAnimTrans(up_down_gesture);
                                    PreferencesUtils.putBoolean(VideoDetailsActivity.this, PreferenceManager.FIRST_VIDEO_SWITCHING, true);
                                }
                            }
                        }
                    } else {
                        ToastUtils.show(VideoDetailsActivity.this, "网络错误");
                    }

                } catch (Exception e) {
                    ToastUtils.show(VideoDetailsActivity.this, "获取视频列表出错");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the share SDK can finish its own callbacks for platforms that return
        // to this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A mention pick returns the chosen name and id. Both must be non-empty and a comment
        // panel must already exist, otherwise the result is dropped.
        if (requestCode == GUANZHU_CODE && data != null) {  //评论关注处理
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("atUserInfoId");
            if (commentManager != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
                commentManager.setName(name, id);
            }
        }
        // Runs for any request code, because the screens started from here pause the player before
        // leaving.
        restartPlay();
    }

    //EventBus处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Each result carries an id in price. The update applies to the item at mCurrentPosition
        // only if that id matches, so a result for a video the user has since swiped away from is
        // ignored.
        String price = messageEvent.getPrice();
        if (messageEvent.getMessage().equals(EventType.FOLLOW)) {
            VideoListBean videoListBean = tcVideoPlayAdapter.getVideoListBeans().get(mCurrentPosition);
            if (!TextUtils.isEmpty(price) && videoListBean.getUserInfo().getId().equals(price)) {
                // Follow and thumbs states are stored as 1 or -1, so negating flips them. Example:
                // follow -1 becomes 1 and the follow button hides; 1 becomes -1 and the button
                // shows again.
                int num = videoListBean.getUserInfo().getFollow() * -1;
                videoListBean.getUserInfo().setFollow(num);
                if (num == 1) {  //关注
                    tv_guanzhu.setVisibility(View.GONE);
                } else {
                    tv_guanzhu.setVisibility(View.VISIBLE);
                }
            }
        } else if (messageEvent.getMessage().equals(EventType.DELETE_AT)) {
            // Goes to the panel created by the last comment tap or by the comment-notification
            // entry.
            commentManager.atDelete();
        } else if (messageEvent.getMessage().equals(EventType.LIKE)) {
            VideoListBean videoListBean = tcVideoPlayAdapter.getVideoListBeans().get(mCurrentPosition);
            if (!TextUtils.isEmpty(price) && price.equals(videoListBean.getId())) {
                // Example: thumbs 1 with thumbsNum 10 becomes -1 and 9 with the white icon; thumbs
                // -1 with 9 becomes 1 and 10 with the red icon.
                int num = videoListBean.getThumbs() * -1;
                videoListBean.setThumbs(num);
                if (num == 1) {  //点过赞
                    videoListBean.setThumbsNum(videoListBean.getThumbsNum()+1);
                    mLikeButton.setImageResource(R.mipmap.guzhang_red);
                } else {
                    videoListBean.setThumbsNum(videoListBean.getThumbsNum()-1);
                    mLikeButton.setImageResource(R.mipmap.guzhang_white);
                }
                likcount.setText(videoListBean.getThumbsNum() + "");
            }
        } else if (messageEvent.getMessage().equals(EventType.COMMENT)) {
            // Comment results have no id check, so whichever item is current gets its count raised
            // by one.
            VideoListBean videoListBean = tcVideoPlayAdapter.getVideoListBeans().get(mCurrentPosition);
            videoListBean.setCommentNum(videoListBean.getCommentNum() + 1);
            commentcount.setText(videoListBean.getCommentNum() + "");
        }
    }
    //注销
    public void unRegister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    private void showShare(VideoListBean videoListBean) {  //分享
        // Guests without a token are sent to registration instead of sharing. Otherwise one web
        // card is built from the video's cover and share URL, tagged with the stored HxId as
        // shareCustomerId. It then opens a bottom sheet whose buttons each share that card to one
        // platform through shareListener.
        try {
            if (TextUtils.isEmpty(PreferencesUtils.getString(VideoDetailsActivity.this,"tokenId"))) {  //游客状态去注册
                Intent intent = new Intent(VideoDetailsActivity.this, RegisterActivity.class);
                startActivity(intent);
            } else {
                image = new UMImage(VideoDetailsActivity.this, videoListBean.getVideoCoverImgUrl());
                //videoListBean.getVideoShareUrl()  分享链接地址
                String url = videoListBean.getVideoShareUrl() + "&shareCustomerId=" + PreferencesUtils.getString(VideoDetailsActivity.this,"HxId");
                web = new UMWeb(url);
                web.setTitle("中国青少儿才艺展播新平台");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("秀才艺，赚积分，兑礼物");//描述
                bottomSheetShareDialog = new BottomSheetDialog(VideoDetailsActivity.this);
                bottomSheetShareDialog.setContentView(R.layout.share_layout);
                cancle = bottomSheetShareDialog.findViewById(R.id.cancle);
                weixin = bottomSheetShareDialog.findViewById(R.id.weixin);
                pengyouquan = bottomSheetShareDialog.findViewById(R.id.pengyouquan);
                qq = bottomSheetShareDialog.findViewById(R.id.qq);
                weibo = bottomSheetShareDialog.findViewById(R.id.weibo);
                // The weibo row is hidden, leaving the weixin, pengyouquan and qq rows visible.
                weibo.setVisibility(View.GONE);
                //点击事件
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetShareDialog.dismiss();
                    }
                });
                //设置点击事件
                weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShare = true;
                        new ShareAction(VideoDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        bottomSheetShareDialog.dismiss();
                    }
                });
                pengyouquan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShare = true;
                        new ShareAction(VideoDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        bottomSheetShareDialog.dismiss();
                    }
                });
                qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShare = true;
                        new ShareAction(VideoDetailsActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        bottomSheetShareDialog.dismiss();
                    }
                });
                weibo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShare = true;
                        new ShareAction(VideoDetailsActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                    }
                });
                // Looks up the sheet container by the Material library's design_bottom_sheet id
                // and gives it the dialog background colour.
                bottomSheetShareDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(R.color.bottomdialog_bg));
                bottomSheetShareDialog.show();
            }
        } catch (Exception e) {
            // Any failure while building the card or the dialog, such as a missing view, ends in
            // this toast instead of a crash.
            ToastUtils.show(VideoDetailsActivity.this, "分享失败！");
        }
    }
    /**
     * Shared by the platform buttons. Only success and error do anything, and success reports the
     * share for the item at mCurrentPosition.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 分享平台
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @descrption 分享成功的回调
         * @param share_media 平台名称
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            shareSuccess();
            ToastUtils.show(VideoDetailsActivity.this,"分享成功！");
        }

        /**
         * @descrption 分享失败的回调
         * @param share_media 平台名称
         * @param throwable 错误信息
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show(VideoDetailsActivity.this,throwable.toString());
        }

        /**
         * @descrption 分享取消的回调
         * @param share_media 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
    private void shareSuccess() {
        // Reports the share of the current item for points. mCurrentPosition was set by the share
        // button handler before the dialog opened, and the server's reply is ignored either way.
        String url = "https://beta-api.app.example/video-service/prod-api/integral/record/sharevideo";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(VideoDetailsActivity.this,"tokenId"));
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

    private void initPlayListView() {
        ll_guide = findViewById(R.id.ll_guide);
        up_down_gesture = findViewById(R.id.up_down_gesture);

        // Hooks up the pager, the adapter's item callbacks, the page-change and transform
        // listeners and load-more. It must run after ButterKnife.bind and initData.
        swipe_refresh_layout.setOnRefreshListener(this);
        // Pull-to-refresh is switched off here, so the swipe gesture does not reach onRefresh and
        // getData.
        swipe_refresh_layout.setEnabled(false);
        //来电时静音，挂断后恢复声音
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();

        //创建播放器的适配器
        tcVideoPlayAdapter = new TCVideoPlayAdapter(this, this);
        vertical_view_pager.setAdapter(tcVideoPlayAdapter);
        // The list is added before the jump to mCurrentPosition so the pager has that many items
        // to select from. With a null list the pager stays empty.
        if (videoList != null) {
            tcVideoPlayAdapter.addMoreData(videoList);
            vertical_view_pager.setCurrentItem(mCurrentPosition);
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //分享
        tcVideoPlayAdapter.setItemBtnClick(new TCVideoPlayAdapter.OnItemBtnClick(){
            @Override
            public void onDownloadClick(int position, VideoListBean videoListBean) {
                // Logs a share-click analytics event keyed by video id before anything else.
                Map<String, String> map = new HashMap<>();
                map.put(UMUtils.video_id, videoListBean.getId());
                MobclickAgent.onEvent(VideoDetailsActivity.this, UMUtils.VIDEO_SHARE_CLICK_COUNT, map);

                mCurrentPosition = position;
                // Status -1 marks a video that failed review, and such a video cannot be shared.
                // The player pauses in both cases.
                if (videoListBean.getStatu() != -1) {  //不是未通过
                    showShare(videoListBean);
                } else {
                    ToastUtils.show(VideoDetailsActivity.this,"抱歉，当前视频未通过审核！");
                }
                pausePlay();
            }
        });

        // 点赞
        tcVideoPlayAdapter.setItemLikeClick(new TCVideoPlayAdapter.OnItemLikeClick() {
            @Override
            public void onLikeClick(int position, VideoListBean videoListBean, View view) {
                // Set before DianZan so that Event applies the like result to this item.
                mCurrentPosition = position;
                DianZan(videoListBean);
            }
        });

        //头像跳转TA的个人主页
        tcVideoPlayAdapter.setItemAvatarClick(new TCVideoPlayAdapter.OnItemAvatarClick() {
            @Override
            public void onAvatarClick(int position, VideoListBean videoListBean) {
                try {
                    // Opens the author's profile and pauses the player; onResume restarts it when
                    // the user returns.
                    mCurrentPosition = position;
                    Intent intent = new Intent(VideoDetailsActivity.this, TaDeGeRenZhuYeActivity.class);
                    intent.putExtra("user_id", videoListBean.getUserInfoId());
                    intent.putExtra("video_id", videoListBean.getId());

                    startActivity(intent);
                    pausePlay();
                } catch (Exception e) {
                    ToastUtils.show(VideoDetailsActivity.this, e.toString());
                }
            }
        });
        //关注
        tcVideoPlayAdapter.setItemGuanZhuClick(new TCVideoPlayAdapter.OnItemGuanZhuClick() {
            @Override
            public void onGuanZhuClick(int position, VideoListBean videoListBean) {
                // Set before the request so the FOLLOW event posted on success is checked against
                // this item's author.
                mCurrentPosition = position;
                jiaGuanzhu(videoListBean.getUserInfo().getId());
            }
        });
        // 评论
        tcVideoPlayAdapter.setItemCommentClick(new TCVideoPlayAdapter.OnItemCommentClick() {
            @Override
            public void onCommentClick(int position, VideoListBean videoListBean) {
                // A new CommentManager is built on each tap for this video; rejected videos only
                // get a toast.
                if (videoListBean.getStatu() != -1) {
                    Map<String, String> map = new HashMap<>();
                    map.put(UMUtils.video_id, videoListBean.getId());
                    map.put(UMUtils.video_author_name, videoListBean.getUserInfo().getNickName());
                    map.put(UMUtils.comment_username, PreferencesUtils.getString(VideoDetailsActivity.this,"MyNickName"));
                    MobclickAgent.onEvent(VideoDetailsActivity.this, UMUtils.IMMERSE_VIDEO_PLAY_COMMENT_BTN_ON_CLICK, map);

                    commentManager = new CommentManager(VideoDetailsActivity.this, videoListBean, null, false);
                    commentManager.setOnAtClickListener(new CommentManager.OnAtClickListener() {
                        @Override
                        public void atClickListener() {
                            // Guests go to registration. Otherwise the followed-users list opens
                            // for a result with GUANZHU_CODE and the player is paused directly;
                            // onActivityResult resumes it.
                            if (TextUtils.isEmpty(PreferencesUtils.getString(VideoDetailsActivity.this,"tokenId"))) {
                                Intent intent = new Intent(VideoDetailsActivity.this, RegisterActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(VideoDetailsActivity.this, GuanZhuDeRenActivity.class);
                                startActivityForResult(intent, GUANZHU_CODE);
                                mTXVodPlayer.pause();
                            }
                        }
                    });
                    commentManager.showComment();
                } else {
                    ToastUtils.show(VideoDetailsActivity.this, "抱歉，当前视频未通过审核！");
                }
            }
        });
        //点击广告
        tcVideoPlayAdapter.setItemAdverClick(new TCVideoPlayAdapter.OnItemAdverClick() {
            @Override
            public void mItemAdverClick(int position,VideoListBean videoListBean) {
                // The item's SingleAdvert is handed to AdverUtils only after playback is paused.
                pausePlay();
                SingleAdvert adverBean = videoListBean.getAdvertAppVO();
                AdverUtils.adverClick(VideoDetailsActivity.this,adverBean);
            }
        });
        //双击
        tcVideoPlayAdapter.setOnDoubleTapListener(new OnDoubleTapListener() {
            @Override
            public void doubleClick(int position) {
                // Reads the item from the adapter by position and reuses the like path, so a
                // double tap on an already liked video sends an unlike.
                VideoListBean videoListBean = tcVideoPlayAdapter.getVideoListBeans().get(position);
                mCurrentPosition = position;
                DianZan(videoListBean);  //点赞
            }
        });
        //设置视频切换时的预加载个数
        vertical_view_pager.setOffscreenPageLimit(2);

        vertical_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.d(TAG, "  vertical_view_pager, onPageScrolled position = " + position);

            }

            @Override
            public void onPageSelected(int position) {
                TXLog.d(TAG, "  vertical_view_pager, onPageSelected position = " + position);
                // The old index is kept because mTXVodPlayer still belongs to the page being left
                // until transformPage swaps it. The points check and the pause below therefore act
                // on the previous video.
                int lastPosition = mCurrentPosition;
                mCurrentPosition = position;
                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                // Load-more is enabled only on the last item. Example: with 20 items, selecting
                // index 19 enables it and any lower index disables it.
                if (mCurrentPosition == tcVideoPlayAdapter.getCount()-1) {
                    srl_refresh.setEnableLoadMore(true);
                } else {
                    srl_refresh.setEnableLoadMore(false);
                }
                // Points are requested when more than 60% has played or when playEnd is set.
                // Example: 40 s into a 60 s video gives about 0.67, so points are requested; 30 s
                // gives 0.5, so they are not.
                if (mTXVodPlayer != null) {
                    //视频播放进度足够时获取积分
                    if (mTXVodPlayer.getCurrentPlaybackTime() / mTXVodPlayer.getDuration() > 0.6 || playEnd) {
                        playEnd = false;
                        huoQujifen(lastPosition);  //获取积分
                    }
                    // Rewinds and pauses the video being left, so it starts from the beginning if
                    // the user scrolls back.
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vertical_view_pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                TXLog.d(TAG, "  vertical_view_pager, transformPage pisition = " + position + " mCurrentPosition" + mCurrentPosition);
                // This callback fires for each page on each scroll step. Only the page settled
                // exactly at offset 0 is bound, and intermediate offsets return early.
                if (position != 0.0f) {
                    return;
                }
                // Looks up the player made for the current index; if the adapter has none, the
                // previous bindings stay.
                PlayerInfo playerInfo = tcVideoPlayAdapter.findPlayerInfo(mCurrentPosition);

                if (null != playerInfo) {
                    View v = playerInfo.container;

                    if (mCurrentPosition == tcVideoPlayAdapter.getCount()-1) {
                        srl_refresh.setEnableLoadMore(true);
                    } else {
                        srl_refresh.setEnableLoadMore(false);
                    }
                    // 更新其他views
                    play_icon = v.findViewById(R.id.iv_play_icon);
                    mIvCover = v.findViewById(R.id.img_thumb);
                    mTXCloudVideoView = v.findViewById(R.id.player_cloud_view);
                    commentcount = v.findViewById(R.id.comment_count);
                    sharecount = v.findViewById(R.id.share_count);
                    tv_guanzhu = v.findViewById(R.id.tv_guanzhu);
                    likcount = v.findViewById(R.id.like_count);
                    mLikeButton = v.findViewById(R.id.iv_like);
                    // Resumes the new page's player before storing it, so pausePlay and
                    // restartPlay act on it from then on.
                    playerInfo.vodPlayer.resume();
                    mTXVodPlayer = playerInfo.vodPlayer;
                }
            }
        });
        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        // Entry from a comment notification opens the comment panel at once for the first item,
        // passing the remarks from the bundle. Its mention listener behaves like the one set on
        // comment taps.
        if (videoType == VideoType.PINGLUNTONGZHI) {  //评论通知进入
            commentManager = new CommentManager(VideoDetailsActivity.this, tcVideoPlayAdapter.getVideoListBeans().get(0), remarks, true);

            commentManager.setOnAtClickListener(new CommentManager.OnAtClickListener() {
                @Override
                public void atClickListener() {
                    if (TextUtils.isEmpty(PreferencesUtils.getString(VideoDetailsActivity.this,"tokenId"))) {
                        Intent intent = new Intent(VideoDetailsActivity.this, RegisterActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(VideoDetailsActivity.this, GuanZhuDeRenActivity.class);
                        startActivityForResult(intent, GUANZHU_CODE);
                        mTXVodPlayer.pause();
                    }
                }
            });
            commentManager.showComment();
        }
        // onPageSelected and transformPage re-enable load-more on the last item, and a single item
        // is always the last one. isLoadMore is what actually stops loadMore from requesting here.
        if (videoType == VideoType.BAOBEIXIANGQING) {  //个人主页单个视频进入
            //禁止加载更多
            isLoadMore = false;
            srl_refresh.setEnableLoadMore(false);
        }
    }

    //关注的接口
    private void jiaGuanzhu(String id) {
        // Guests go to registration. Otherwise it posts a follow for the given author id. On ret
        // "200" it posts a FOLLOW event with that id, which Event applies to the current item; any
        // other ret shows the server's message.
        if (TextUtils.isEmpty(PreferencesUtils.getString(VideoDetailsActivity.this, "tokenId"))) {
            Intent intent = new Intent(VideoDetailsActivity.this, RegisterActivity.class);
            startActivity(intent);
        } else {
            ProgressDialog.getInstance().show(VideoDetailsActivity.this);
            String url = "https://beta-api.app.example/video-service/prod-api/video/fllowUser";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("token_id", PreferencesUtils.getString(VideoDetailsActivity.this, "tokenId"));
            paramsMap.put("atUserInfoId", id);
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    ToastUtils.show(VideoDetailsActivity.this,"网络连接失败，请检查网络是否开启");
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    // A null response only closes the dialog, and a parse error shows the generic
                    // error string.
                    if (response != null) {
                        try {
                            Success yiXiangJin = JSONUtil.fromJson(response, Success.class);
                            if (yiXiangJin.getRet().equals("200")) {
                                ToastUtils.show(VideoDetailsActivity.this, "关注成功");
                                EventBus.getDefault().post(new MessageEvent(EventType.FOLLOW, id));
                            } else {
                                ToastUtils.show(VideoDetailsActivity.this, yiXiangJin.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.show(VideoDetailsActivity.this,getResources().getString(R.string.isError));
                        }
                    }
                }
            });
        }
    }

    //点赞的接口
    private void DianZan(VideoListBean videoListBean) {
        // Guests go to registration. status is the requested new state: "-1" when the video is
        // liked now (thumbs 1), otherwise "1". Local counters change only when the LIKE event
        // comes back. Example: thumbs -1 sends "1", and on success Event flips thumbs to 1 and
        // adds one to the count.
        if (TextUtils.isEmpty(PreferencesUtils.getString(VideoDetailsActivity.this, "tokenId"))) {
            Intent intent = new Intent(VideoDetailsActivity.this, RegisterActivity.class);
            startActivity(intent);
        } else {
            ProgressDialog.getInstance().show(VideoDetailsActivity.this);
            String url = "https://beta-api.app.example/video-service/prod-api/video/videoThumbs";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("videoId", videoListBean.getId());
            String status = "1";
            if (videoListBean.getThumbs() == 1) {
                status = "-1";
            }
            paramsMap.put("status", status);
            paramsMap.put("token_id", PreferencesUtils.getString(VideoDetailsActivity.this, "tokenId"));
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    ToastUtils.show(VideoDetailsActivity.this,"网络连接失败，请检查网络是否开启");
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    if (response != null) {
                        try {
                            BaseBean<VideoMisson> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoMisson>>() {
                            }.getType());
                            if (baseBean.getRet().equals("200")) {
                                EventBus.getDefault().post(new MessageEvent(EventType.LIKE, videoListBean.getId()));
                                // A task-completion message from the server appears only when
                                // isComplete is 1 and the text is non-empty.
                                if (baseBean.getData().getIsComplete() == 1 && !TextUtils.isEmpty(baseBean.getData().getCompleteTaskMessage())) {
                                    ToastUtils.show(VideoDetailsActivity.this, baseBean.getData().getCompleteTaskMessage());
                                }
                            } else {
                                ToastUtils.show(VideoDetailsActivity.this, baseBean.getMsg());
                            }

                        } catch (Exception e) {
                            Log.d("error", e.toString());
                        }
                    }
                }
            });
        }
    }

    private void restartPlay() {
        // Does nothing until transformPage has bound a player; otherwise it resumes it and hides
        // the play icon.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
            play_icon.setVisibility(View.GONE);
        }
    }

    private void pausePlay() {
        // Shows the play icon alongside the pause; skipped while no player is bound.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
            play_icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Also runs after returning from the profile, registration, mention-picker or ad screens
        // that paused playback before leaving.
        super.onResume();
        MobclickAgent.onResume(this);
        if (mTXCloudVideoView != null) {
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
        super.onDestroy();
        // Order: the video view is destroyed, then the adapter, then the bound player is stopped
        // with its last frame cleared, and finally the phone listener and EventBus registration
        // are released.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        tcVideoPlayAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;

        TelephonyUtil.getInstance().uninitPhoneListener();
        unRegister();
    }

    protected void stopPlay(boolean clearLastFrame) {
        // Passes clearLastFrame through to the player; does nothing when no player has been bound.
        if (null != mTXVodPlayer) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {

        // Most branches compare the event's player with mTXVodPlayer, so events from a player
        // other than the bound one leave the shared cover and icon alone.
        if (event == 2009) {
            int currentProgress  = param.getInt("EVT_PARAM1");
            int totalProgress    = param.getInt("EVT_PARAM2");
        } else if (event == 2006){  // 视频播放完
            // playEnd lets onPageSelected request points for this video, and restartPlay resumes
            // the player and hides the play icon.
            playEnd = true;
            restartPlay();
            mIvCover.setVisibility(View.GONE);
            play_icon.setVisibility(View.GONE);
        } else if (event == 2003) {  // 收到首帧
            // isBegin is recorded on the PlayerInfo of the player that sent the event, even one
            // not on screen, and the start branch below checks it.
            PlayerInfo playerInfo = tcVideoPlayAdapter.findPlayerInfo(player);
            if (playerInfo != null) playerInfo.isBegin = true;

            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                mIvCover.setVisibility(View.GONE);
                play_icon.setVisibility(View.GONE);
                LogReport.getInstance().reportVodPlaySucc(event);
            }

        } else if (event == 2013) {  // 准备完成
            // Only the bound player resumes once prepared. Other pages stay paused until
            // transformPage resumes them.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                // 准备好后自动播放
                mTXVodPlayer.resume();
            }
        } else if (event == 2004) {  // 开始播放
            PlayerInfo playerInfo = tcVideoPlayAdapter.findPlayerInfo(player);
            // The cover and play icon are removed only after this player's first frame has set
            // isBegin.
            if (null != playerInfo && playerInfo.isBegin) {
                mIvCover.setVisibility(View.GONE);
                play_icon.setVisibility(View.GONE);
                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }

        } else if (event < 0) {
            // Negative events are failures, and only those from the bound player are reported.
            if(mTXVodPlayer == player){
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
        // Mutes the bound player while the phone rings. onOffhook keeps it muted during the call,
        // and onIdle unmutes it.
        if (null == mTXVodPlayer) {
            return;
        }
        mTXVodPlayer.setMute(true);
    }

    @Override
    public void onOffhook() {
        if (null == mTXVodPlayer) {
            return;
        }
        mTXVodPlayer.setMute(true);
    }

    @Override
    public void onIdle() {
        if (null == mTXVodPlayer) {
            return;
        }
        mTXVodPlayer.setMute(false);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void huoQujifen(int position) {
        // Called with the index of the video being left. Items whose isVideo is -1 earn nothing
        // and send no request. The stored token is sent even when empty, and the only things shown
        // are a task-completion message or the server's error message.
        VideoListBean videoListBean = tcVideoPlayAdapter.getVideoListBeans().get(position);
        if (videoListBean.getIsVideo() == -1) return;
        //获取积分
        String url = "https://beta-api.app.example/video-service/prod-api/integral/record/lookvideo";
        HashMap<String, String> paramsMap = new HashMap<>();
        String token_id = PreferencesUtils.getString(VideoDetailsActivity.this, "tokenId");
        paramsMap.put("token_id", token_id);
        paramsMap.put("videoId", videoListBean.getId());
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
                                ToastUtils.show(VideoDetailsActivity.this, baseBean.getData().getCompleteTaskMessage());
                            }
                        } else {
                            ToastUtils.show(VideoDetailsActivity.this, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }
}
