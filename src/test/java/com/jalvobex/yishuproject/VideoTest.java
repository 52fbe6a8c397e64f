/*
 * Robolectric tests that walk the video features against a local backend: feed paging and watch
 * points, the floating advert, likes, sharing, following, comments with mentions and replies, the
 * full-screen player and publishing. Static helpers either read screens (adapter, page,
 * dialogWith) or call the backend directly over OkHttp (post, points, videos). The direct calls
 * set data up and check results independently of the screens. host is static so those static
 * helpers can reach it, and setUp sets it before each test. Tests log in through AppTestSupport,
 * build activities, click views and poll with AppTestSupport.waitUntil for network answers.
 */
package com.jalvobex.yishuproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.activity.LabelSelectionActivity;
import com.jalvobex.yishuproject.activity.TaDeGeRenZhuYeActivity;
import com.jalvobex.yishuproject.activity.VideoDetailsActivity;
import com.jalvobex.yishuproject.activity.YiZhiYouXiActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.VideoList;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.dialog.IntegralDialog;
import com.jalvobex.yishuproject.utils.VideoType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.rtmp.TXVodPlayer;
import com.jalvobex.yishuproject.activity.GuanZhuDeRenActivity;
import com.jalvobex.yishuproject.adapter.TCVideoPlayAdapter;
import com.jalvobex.yishuproject.fragment.TalentClassificationFragment;
import com.jalvobex.yishuproject.fragment.TalentFragment;
import com.jalvobex.yishuproject.tencent.videopublish.TCVideoPublisherActivity;
import com.jalvobex.yishuproject.utils.PreferenceManager;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The video jobs (J20-J26) through the screens as the app joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Static because the static helpers post, points and videos build URLs from it.
     */
    private static String host;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        host = AppTestSupport.startBackend();
        PreferencesUtils.putBoolean(app, PreferenceManager.FIRST_VIDEO_SWITCHING, true);
    }

    /** POSTs form fields to the backend stand-in and returns the answer's text. */
    static String post(String path, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // Arguments are read in pairs, a name at each even index and its value after it: post(p,
        // "a", "1", "b", "2") sends a=1 and b=2. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        // The path is appended after "/prod-api/", so a query string in it rides along, as in
        // "video/my/videolist?page=1&rows=20".
        Request request = new Request.Builder().url(host + "/prod-api/" + path).post(body.build()).build();
        // The call blocks until the answer arrives, and its body is returned as text whatever the
        // status code.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Logs the phone in (a new user for an unknown phone) and stores its token as the app does. */
    String login(String phone) throws Exception {
        // AppTestSupport.login answers with a JSON object; only its tokenId is returned, for the
        // backend calls that need it.
        return AppTestSupport.login(phone).get("tokenId").getAsString();
    }

    private TalentClassificationFragment feed() {
        // Every call builds a new MainActivity, so calling feed() twice gives two separate homes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TalentFragment talent = first(main.getSupportFragmentManager().getFragments(), TalentFragment.class);
        // The waitUntil results are ignored here, so a timeout shows up later as a null page or an
        // empty adapter.
        AppTestSupport.waitUntil(() -> first(talent.getChildFragmentManager().getFragments(), TalentClassificationFragment.class) != null, 5000);
        TalentClassificationFragment page = first(talent.getChildFragmentManager().getFragments(), TalentClassificationFragment.class);
        AppTestSupport.waitUntil(() -> adapter(page.getView()).getCount() > 0, 5000);
        return page;
    }

    static <T> T first(java.util.List<Fragment> fragments, Class<T> type) {
        // Returns the first fragment of the wanted type, or null when none is found.
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static TCVideoPlayAdapter adapter(View root) {
        // Works for any root that holds the vertical pager: a fragment's view or an activity's
        // decor view.
        return (TCVideoPlayAdapter) ((VerticalViewPager) root.findViewById(R.id.vertical_view_pager)).getAdapter();
    }

    static View page(View root, int position) {
        // If no player info exists for that position, reading container throws a
        // NullPointerException.
        return adapter(root).findPlayerInfo(position).container;
    }

    /** The user's points balance, from the backend stand-in. */
    static int points(String token) throws Exception {
        // The regex, with (?s) so . crosses line breaks, replaces the whole answer with the digits
        // after "integral": — {"data":{"integral":37}} gives 37. If there is no match, the whole
        // text stays and parseInt throws.
        return Integer.parseInt(post("mall/getMyintegral", "token_id", token).replaceAll("(?s).*\"integral\":(\\d+).*", "$1"));
    }

    static String startedClass(android.app.Activity activity) {
        // Consumes the next started intent, so a second call looks at the launch after it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The last dialog shown that holds a view with this id (loading boxes come and go between). */
    static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans newest first, so the most recent dialog holding the view wins over older ones
        // still listed.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    /** A list the backend gives, read into the app's beans. */
    static ArrayList<VideoListBean> videos(String path, String... kv) throws Exception {
        // The anonymous TypeToken subclass keeps the generic type BaseBean<VideoList> for Gson to
        // read into.
        BaseBean<VideoList> bean = JSONUtil.fromJson(post(path, kv), new TypeToken<BaseBean<VideoList>>() {
        }.getType());
        // Copied into an ArrayList, the type player() takes and puts into the bundle.
        return new ArrayList<>(bean.getData().getVideoList());
    }

    /** Opens the full-screen player as the list screens do. */
    static VideoDetailsActivity player(ArrayList<VideoListBean> list, int position, VideoType type, String status) {
        // The player reads everything from one Bundle under the extra "bundleData", with the keys
        // videoList, position, videoType and status.
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoList", list);
        bundle.putInt("position", position);
        bundle.putSerializable("videoType", type);
        bundle.putString("status", status);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("bundleData", bundle);
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        // Lets the work that setup posted run before the test touches the pager.
        AppTestSupport.idle();
        return activity;
    }

    static boolean toast(String text) {
        // False when no toast has been shown at all.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedSwipesAndEarnsWatchPointsAfterSixtyPercent() throws Exception {
        login("13900000021");
        TalentClassificationFragment feed = feed();
        View root = feed.getView();
        assertEquals(5, adapter(root).getCount());
        VerticalViewPager pager = root.findViewById(R.id.vertical_view_pager);
        // Five seconds on the first video earns nothing, so leaving it must show no toast within
        // 500 ms.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        pager.setCurrentItem(1, false);
        // assertFalse: here waitUntil has to time out.
        assertFalse(AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 500));
        // Ten seconds on the second video is enough, so leaving it toasts the 2-point watch
        // reward.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        pager.setCurrentItem(2, false);
        assertTrue(AppTestSupport.waitUntil(() -> toast("完成任务「观看视频」，获得2积分"), 5000));
        // Moving to the last of the five loaded videos before loading more checks that the next
        // page is appended.
        pager.setCurrentItem(4, false);
        ((SmartRefreshLayout) root.findViewById(R.id.srl_refresh)).autoLoadMore();
        assertTrue(AppTestSupport.waitUntil(() -> adapter(root).getCount() > 5, 5000));
        // A second home is built through feed(); its category pager must still hold exactly three
        // tabs.
        assertEquals("推荐 舞蹈 才艺, once each", 3, ((ViewPager) feed().getParentFragment().getView().findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** Pulling the feed to refresh stops the players of the pages it replaces. */
    @Test
    public void refreshingTheFeedStopsTheOldPagesPlayers() {
        TalentClassificationFragment feed = feed();
        View root = feed.getView();
        // The first page's player must be playing before the refresh, or the final check would
        // prove nothing.
        assertTrue(AppTestSupport.waitUntil(() -> adapter(root).findPlayerInfo(0) != null && adapter(root).findPlayerInfo(0).vodPlayer.isPlaying(), 5000));
        TXVodPlayer old = adapter(root).findPlayerInfo(0).vodPlayer;
        // Called directly, as a pull-to-refresh would call it.
        feed.onRefresh();
        // A refresh creates a new player for page 0, so the old reference can be compared by
        // identity.
        assertTrue(AppTestSupport.waitUntil(() -> adapter(root).findPlayerInfo(0) != null && adapter(root).findPlayerInfo(0).vodPlayer != old, 5000));
        assertFalse(old.isPlaying());
    }

    /** J43: a few videos on, the floating advert shows, slides aside leaving a part to tap, and a tap follows it. */
    @Test
    public void theFloatingAdvertSlidesAsideAndStillOpensOnATap() {
        // The counter is kept between swipes; it is set to 0 here so the swipe count starts from
        // nothing.
        MyAppLication.slideCount = 0; // app-wide: earlier tests' swipes stay in it
        TalentClassificationFragment feed = feed();
        VerticalViewPager pager = feed.getView().findViewById(R.id.vertical_view_pager);
        View window = feed.getActivity().findViewById(R.id.ll_floating_window);
        // Up to five swipes alternating between pages 1 and 0 (i % 2), stopping as soon as the
        // window shows; each swipe waits up to one second.
        for (int i = 1; i <= 5 && window.getVisibility() != View.VISIBLE; i++) {
            pager.setCurrentItem(i % 2, false);
            AppTestSupport.waitUntil(() -> window.getVisibility() == View.VISIBLE, 1000);
        }
        // Four seconds lets the slide aside finish; the window's left edge must still lie inside
        // its parent, leaving part of it to tap.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(window.getX() < ((View) window.getParent()).getWidth());
        window.performClick();
        assertEquals(YiZhiYouXiActivity.class.getName(), startedClass(feed.getActivity()));
    }

    @Test
    public void likeAsksAGuestToLogInAndTogglesForAUser() throws Exception {
        // Clearing the token makes this feed a guest's.
        PreferencesUtils.putString(app, "tokenId", null);
        TalentClassificationFragment feed = feed();
        View page = page(feed.getView(), 0);
        ImageView like = page.findViewById(R.id.iv_like);
        TextView count = page.findViewById(R.id.like_count);
        like.performClick();
        assertEquals(RegisterActivity.class.getName(), startedClass(feed.getActivity()));
        // Logging in afterwards reuses the same feed without rebuilding it, so the next like must
        // go through with the new token.
        login("13900000022");
        int before = Integer.parseInt(count.getText().toString());
        like.performClick();
        // before + 1 + "" adds first, then concatenates: a count of 12 must become "13".
        assertTrue(AppTestSupport.waitUntil(() -> count.getText().toString().equals(before + 1 + ""), 5000));
        assertEquals(R.mipmap.guzhang_red, shadowOf(like.getDrawable()).getCreatedFromResId());
        // Lets the bound-click block lift before the second tap, which removes the like.
        AppTestSupport.idle();
        like.performClick();
        assertTrue(AppTestSupport.waitUntil(() -> count.getText().toString().equals(before + ""), 5000));
        assertEquals(R.mipmap.guzhang_white, shadowOf(like.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareThroughWeChatEarnsSharePoints() throws Exception {
        String token = login("13900000024");
        // Read before sharing so the reward can be checked as an exact difference.
        int before = points(token);
        View page = page(feed().getView(), 0);
        page.findViewById(R.id.iv_download).performClick();
        dialogWith(R.id.weixin).findViewById(R.id.weixin).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> toast("分享成功！"), 5000));
        // The first UMShare log message holds the shared link; the regex keeps the first run of
        // non-spaces after ": ".
        String link = ShadowLog.getLogsForTag("UMShare").get(0).msg.replaceAll(".*?: (\\S+) .*", "$1");
        assertNotNull("shareCustomerId is in the link's query: " + link, Uri.parse(link).getQueryParameter("shareCustomerId"));
        // Points must rise by exactly 5; a failed backend read counts as not yet and polling goes
        // on.
        assertTrue(AppTestSupport.waitUntil(() -> { try { return points(token) == before + 5; } catch (Exception e) { return false; } }, 5000));
    }

    @Test
    public void followTheAuthorFromTheFeed() throws Exception {
        String token = login("13900000025");
        View page = page(feed().getView(), 0);
        View follow = page.findViewById(R.id.tv_guanzhu);
        // The follow button shows while the author is not followed and hides once the follow
        // succeeds.
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        assertTrue(AppTestSupport.waitUntil(() -> toast("关注成功"), 5000));
        assertEquals(View.GONE, follow.getVisibility());
        assertTrue(post("video/getMyFllowers?page=1&rows=20", "token_id", token).contains("\"follow\""));
    }

    @Test
    public void commentWithMentionsRefusesAnEmptyCommentAndASixthMention() throws Exception {
        String token = login("13900000023");
        // Following u2 directly on the backend makes u2 the only entry the mention picker lists.
        post("video/fllowUser", "token_id", token, "atUserInfoId", "u2");
        TalentClassificationFragment feed = feed();
        View page = page(feed.getView(), 0);
        String videoId = adapter(feed.getView()).getVideoListBeans().get(0).getId();
        page.findViewById(R.id.iv_comment).performClick();
        Dialog sheet = dialogWith(R.id.write_comment);
        sheet.findViewById(R.id.write_comment).performClick();
        EditText input = dialogWith(R.id.ed_comment).findViewById(R.id.ed_comment);
        // Sending with an empty box is refused with a toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(toast("请输入评论内容"));
        // @: the picker lists whom I follow and hands back the one tapped
        dialogWith(R.id.ed_comment).findViewById(R.id.at).performClick();
        // The @ button starts the picker for a result, and that pending request is taken here to
        // build the picker from.
        ShadowActivity.IntentForResult pick = shadowOf(feed.getActivity()).getNextStartedActivityForResult();
        GuanZhuDeRenActivity picker = Robolectric.buildActivity(GuanZhuDeRenActivity.class, pick.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_recycleview);
        assertTrue(AppTestSupport.waitUntil(() -> list.getChildCount() == 1, 5000));
        list.getChildAt(0).performClick();
        // The picker answers with result code 101 and the chosen user's atUserInfoId and name.
        assertEquals(101, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("u2", picked.getStringExtra("atUserInfoId"));
        // Delivers the pick back to the feed's activity as if the picker had finished.
        shadowOf(feed.getActivity()).receiveResult(pick.intent, 101, picked);
        // Five more picks make six in all; the sixth is refused with the toast "最多@5个人".
        for (int i = 0; i < 5; i++) {
            dialogWith(R.id.ed_comment).findViewById(R.id.at).performClick();
            shadowOf(feed.getActivity()).receiveResult(shadowOf(feed.getActivity()).getNextStartedActivityForResult().intent, 101, picked);
        }
        assertTrue(toast("最多@5个人"));
        String name = picked.getStringExtra("name");
        // split with limit -1 keeps trailing empty parts, so parts minus one counts occurrences:
        // "x@a y@a" split on "@a" gives 3 parts, 2 mentions.
        assertEquals(5, input.getText().toString().split("@" + name, -1).length - 1);
        input.append("好看");
        TextView count = sheet.findViewById(R.id.comment_count);
        String opened = count.getText().toString(); // the page's count already matches it: wait for the one the answer sets
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Done when the sheet shows a new count ending in 条评论 and the page's count equals it
        // without that suffix, e.g. "4条评论" with "4".
        assertTrue(AppTestSupport.waitUntil(() -> !count.getText().toString().equals(opened) && count.getText().toString().endsWith("条评论") && ((TextView) page.findViewById(R.id.comment_count)).getText().toString().equals(count.getText().toString().replace("条评论", "")), 5000));
        String comments = post("video/v1.4.0/fetchVideoCommentList.do?limit=10&page=1", "videoId", videoId);
        assertTrue(comments.contains("好看"));
        // Each of the five accepted mentions is stored as its own atUserInfoId entry.
        assertEquals(5, comments.split("\"atUserInfoId\":\"u2\"", -1).length - 1);
    }

    @Test
    public void fullScreenPlayerFromMyVideosLoadsMoreAndOpensTheAuthor() throws Exception {
        String token = login("13900000026");
        // Twenty-one uploads: a page of 20 fills, and the 21st is left for load-more to fetch.
        for (int i = 0; i < 21; i++) {
            post("tencent-vod-provider/app-service/tencent-vod-service/uploadMediaFile.do", "token_id", token, "mediaURL", "/files/m" + i + ".mp4", "businessType", "2");
        }
        ArrayList<VideoListBean> firstPage = videos("video/my/videolist?page=1&rows=20", "token_id", token, "status", "1");
        assertEquals(20, firstPage.size());
        // Starting at index 19, the last item of the first page, is where loading more is tested.
        VideoDetailsActivity player = player(firstPage, 19, VideoType.WODESHIPIN, "1");
        View root = player.getWindow().getDecorView();
        assertEquals(19, ((VerticalViewPager) root.findViewById(R.id.vertical_view_pager)).getCurrentItem());
        ((SmartRefreshLayout) root.findViewById(R.id.srl_refresh)).autoLoadMore();
        assertTrue(AppTestSupport.waitUntil(() -> adapter(root).getCount() == 21, 5000));
        page(root, 19).findViewById(R.id.iv_avatar).performClick();
        Intent profile = shadowOf(player).getNextStartedActivity();
        assertEquals(TaDeGeRenZhuYeActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened with the author's id under the extra user_id.
        assertEquals(firstPage.get(19).getUserInfoId(), profile.getStringExtra("user_id"));
        root.findViewById(R.id.back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void anUnreviewedVideoCanBeNeitherCommentedNorShared() throws Exception {
        String token = login("13800000001");
        // Status -1 asks for the user's videos that failed review.
        ArrayList<VideoListBean> refused = videos("video/my/videolist?page=1&rows=20", "token_id", token, "status", "-1");
        View page = page(player(refused, 0, VideoType.WODESHIPIN, "-1").getWindow().getDecorView(), 0);
        page.findViewById(R.id.iv_comment).performClick();
        assertTrue(toast("抱歉，当前视频未通过审核！"));
        ShadowToast.reset();
        page.findViewById(R.id.iv_download).performClick();
        assertTrue(toast("抱歉，当前视频未通过审核！"));
        // No share dialog opens for such a video.
        assertEquals(null, dialogWith(R.id.weixin));
    }

    /** Types the text into the open comment box and sends it, waiting for the list to reload. */
    static void send(String text) {
        EditText input = dialogWith(R.id.ed_comment).findViewById(R.id.ed_comment);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppTestSupport.waitUntil(() -> input.getText().length() == 0, 5000); // the answer empties the box ("输入评论..." is there before it too)
    }

    @Test
    public void repliesGoUnderTheirCommentAndNameWhomTheyAnswer() throws Exception {
        String token = login("13900000027");
        // A top-level comment (commentLevel 1) on v8 by this user, whose nickname is "用户0027" from
        // the phone's last four digits.
        post("video/v1.4.0/addedVideoComments.do", "token_id", token, "videoId", "v8", "commentText", "顶", "commentLevel", "1");
        ArrayList<VideoListBean> one = videos("video/video/byid?page=1&rows=20", "toUserInfoId", "u2");
        // Keeps only v8, so the player's first page is the commented video.
        one.removeIf(v -> !v.getId().equals("v8"));
        page(player(one, 0, VideoType.BAOBEIXIANGQING, null).getWindow().getDecorView(), 0).findViewById(R.id.iv_comment).performClick();
        RecyclerView rows = dialogWith(R.id.rv_comments).findViewById(R.id.rv_comments);
        assertTrue(AppTestSupport.waitUntil(() -> rows.getChildCount() > 0, 5000));
        rows.getChildAt(0).findViewById(R.id.tv_reply).performClick();
        // Replying to a comment sets the box's hint to "回复@" and that comment's author.
        assertEquals("回复@用户0027", dialogWith(R.id.ed_comment).<EditText>findViewById(R.id.ed_comment).getHint().toString());
        send("回一");
        assertTrue(AppTestSupport.waitUntil(() -> rows.getChildCount() > 1 && "回一".equals(((TextView) rows.getChildAt(1).findViewById(R.id.comment_text)).getText().toString()), 5000));
        // A reply to a top-level comment shows no name.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.reply_name).getVisibility());
        // Tapping the reply row answers the reply itself, so the next row names whom it answers.
        rows.getChildAt(1).performClick();
        send("回二");
        assertTrue(AppTestSupport.waitUntil(() -> rows.getChildCount() > 2, 5000));
        TextView answered = rows.getChildAt(2).findViewById(R.id.reply_name);
        assertEquals("回二", ((TextView) rows.getChildAt(2).findViewById(R.id.comment_text)).getText().toString());
        assertEquals(View.VISIBLE, answered.getVisibility());
        assertEquals("用户0027", answered.getText().toString());
    }

    @Test
    public void chooseLabelsAndPublishAVideoThatThenShowsInMyVideos() throws Exception {
        String token = login("13900000020");
        File movies = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        Files.write(new File(movies, "dance.mp4").toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_paishe).performClick();
        LabelSelectionActivity labels = Robolectric.buildActivity(LabelSelectionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView tags = labels.findViewById(R.id.recyclerview);
        // The backend offers four labels; the first two are ticked.
        assertTrue(AppTestSupport.waitUntil(() -> tags.getChildCount() == 4, 5000));
        ((CheckBox) tags.getChildAt(0).findViewById(R.id.cb_lable)).setChecked(true);
        ((CheckBox) tags.getChildAt(1).findViewById(R.id.cb_lable)).setChecked(true);
        labels.findViewById(R.id.tv_select_ok).performClick();
        // The dialog that follows offers importing a file from the device.
        dialogWith(R.id.tv_import).findViewById(R.id.tv_import).performClick();
        AppTestSupport.idle();
        Intent publish = shadowOf(labels).getNextStartedActivity();
        // The publisher is handed the path of the file written above.
        assertTrue(publish.getStringExtra("key_video_editer_path").endsWith("dance.mp4"));
        TCVideoPublisherActivity publisher = Robolectric.buildActivity(TCVideoPublisherActivity.class, publish).setup().get();
        // Publishing ends by starting the next screen, so the wait is for any started activity,
        // with up to 10 s for the upload.
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(publisher).peekNextStartedActivity() != null, 10000));
        assertTrue(ShadowToast.showedToast("上传成功！"));
        assertEquals(MainActivity.class.getName(), startedClass(publisher));
        String mine = post("video/my/videolist?page=1&rows=20", "token_id", token);
        // The two ticked labels are 舞蹈 and 唱歌, and both are saved with the video.
        assertTrue(mine.contains("舞蹈") && mine.contains("唱歌"));
        // A points dialog follows the first upload, and the first-upload task flag is stored as
        // true.
        assertTrue(AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof IntegralDialog, 5000));
        assertTrue(PreferencesUtils.getBoolean(app, PreferenceManager.FIRST_VIDEO_UPLOAD_TASK));
    }

    @Test
    public void aPublishWhoseSignatureCanNotBeFetchedSaysSo() throws Exception {
        login("13900000021");
        File movies = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File video = new File(movies, "offline.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // An unreachable loopback port makes the signature request fail, and the toast must name
        // that address.
        System.setProperty("api.host", "http://127.0.0.1:1");
        try {
            Robolectric.buildActivity(TCVideoPublisherActivity.class,
                    new Intent(app, TCVideoPublisherActivity.class).putExtra("key_video_editer_path", video.getPath())).setup();
            assertTrue(AppTestSupport.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("127.0.0.1:1"), 5000));
        } finally {
            System.setProperty("api.host", host);
        }
    }
}
