/*
 * Robolectric tests that drive another user's page, a baby's talent file with its photo and video
 * walls, and the add/edit baby form, all against a local backend that is started again before each
 * test. Each step taps a view, takes the Intent the screen started from its shadow with next(),
 * and builds the target with open(). open() first checks that the Intent names the expected class.
 * Asynchronous HTTP answers are awaited by polling while the main looper idles. Counts are
 * cross-checked by posting to the backend directly through babies() and count(). media() has to
 * run before a picker is tapped, because it replaces the files that picker reads.
 */
package com.jalvobex.yishuproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import backend.BackendPeek;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.activity.MengWaVideoActivity;
import com.jalvobex.yishuproject.activity.MengWaZiLiaoActivity;
import com.jalvobex.yishuproject.activity.PhotoViewActivity;
import com.jalvobex.yishuproject.activity.TaDeFenSiActivity;
import com.jalvobex.yishuproject.activity.TaDeGeRenZhuYeActivity;
import com.jalvobex.yishuproject.activity.TaGuanZhuActivity;
import com.jalvobex.yishuproject.activity.TalentFileActivity;
import com.jalvobex.yishuproject.activity.TianJiaBiaoQianActivity;
import com.jalvobex.yishuproject.activity.VideoDetailsActivity;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.fragment.PhotoWallFragment;
import com.jalvobex.yishuproject.fragment.TalentClassificationFragment;
import com.jalvobex.yishuproject.fragment.TalentFragment;
import com.jalvobex.yishuproject.fragment.VideoWallFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Other users' pages and babies (J27-J30): profile, fans, follows, talent file, media walls, baby form. */
@RunWith(RobolectricTestRunner.class)
public class BabiesTest {
    /**
     * Bytes of a PNG image that media() writes out as every picture the photo and avatar tests
     * pick.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The backend's base URL from startBackend; the failure tests point "api.host" at a dead port
     * and restore it from here in their finally blocks.
     */
    private String host;

    @Before
    public void backend() {
        host = AppTestSupport.startBackend();
    }

    /**
     * Each poll runs the main-looper tasks due within 100 ms and then checks the condition, so
     * callbacks posted by HTTP answers get delivered. The test fails if waitUntil reports that the
     * condition never held within its 10000 limit.
     */
    private static void await(BooleanSupplier done) {
        assertTrue(AppTestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        }, 10000));
    }

    /** Every visible text under view, list rows included. */
    private static String texts(View view) {
        // The walk is depth-first in child order. Each TextView adds its text plus '|', so a
        // visible group holding "a" and "b" yields "a|b|", and the assertions match on such joined
        // runs.
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE returns nothing, so the text of its whole subtree is skipped
        // as well.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rows(View list) {
        // Counts only the rows the RecyclerView has laid out as children, not the adapter's item
        // count, so a value above 0 means rows are actually on screen.
        return ((RecyclerView) list).getChildCount();
    }

    private static View row(View list, int i) {
        return ((RecyclerView) list).getChildAt(i);
    }

    /** The first row of the first group of a wall (a photo or a video). */
    private static View firstItem(Fragment wall) {
        // The wall's outer list holds one row per group. Row 0's inner recycler_view holds that
        // group's items, and its row 0 is the item returned.
        return row(row(wall.getView().findViewById(R.id.rv_recycleview), 0).findViewById(R.id.recycler_view), 0);
    }

    /** A tap; idling lets ButterKnife's click debouncing take the next tap. */
    private static void click(Object in, int id) {
        // The id is looked up in an Activity, else in a View, else the object is cast to a Dialog,
        // so any other type fails with ClassCastException.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof View ? ((View) in).findViewById(id) : ((Dialog) in).findViewById(id);
        v.performClick();
        AppTestSupport.idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the Intent's component before building catches a tap that opened the wrong
        // screen; setup() then takes the activity through create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity a) {
        // Pops the oldest Intent this activity started. It returns null if there is none, in which
        // case open() would fail on getComponent().
        return shadowOf(a).getNextStartedActivity();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first matching fragment among the activity's top-level fragments, without
        // waiting for it to be added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError(type.getName());
    }

    private String post(String path, String form) throws Exception {
        return AppTestSupport.post(path, form);
    }

    /** Leaves just these files where the Album picker looks. */
    private static void media(String folder, byte[] bytes, String... names) throws Exception {
        // Every file already in the folder is deleted first, so the picker sees only the names
        // written here, each holding the same bytes.
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        for (File old : dir.listFiles()) old.delete();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(bytes);
            }
        }
    }

    private JsonArray babies(String userId) throws Exception {
        // Reads data.myInfo.babys from the backend's answer for that user, bypassing the app's
        // screens.
        return new Gson().fromJson(post("user/userinfo/byid", "toUserInfoId=" + userId), JsonObject.class)
                .getAsJsonObject("data").getAsJsonObject("myInfo").getAsJsonArray("babys");
    }

    /** A baby's photoNum or videoNum as its owner's profile gives it. */
    private int count(String userId, String babyId, String key) {
        // Checked exceptions are rethrown as AssertionError so that count() can run inside await's
        // BooleanSupplier lambdas. A baby id absent from the list fails the same way.
        try {
            for (JsonElement b : babies(userId)) {
                if (babyId.equals(b.getAsJsonObject().get("id").getAsString())) return b.getAsJsonObject().get(key).getAsInt();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError(babyId);
    }

    /** The home screen on my page, with the entry (in a list: its first row, once loaded) tapped; returns the screen it opens. */
    private static <T extends Activity> T fromMyPage(int entry, Class<T> screen) {
        // Opens the home screen and switches to the tab_wode tab before looking up the entry view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_wode);
        View view = main.findViewById(entry);
        // For a list, the tap has to wait until at least one row is laid out; any other view is
        // tapped at once.
        if (view instanceof RecyclerView) {
            await(() -> rows(view) > 0);
        }
        (view instanceof RecyclerView ? row(view, 0) : view).performClick();
        return open(screen, next(main));
    }

    /**
     * 朵朵妈妈's page, opened by the avatar on her video in the home feed (the video she has just
     * uploaded, so that it is among the newest whatever other tests uploaded); then logs viewer in.
     */
    private TaDeGeRenZhuYeActivity fromHerVideoOnTheFeed(String viewer) throws Exception {
        // The upload runs as the owner, with businessType=2 and the tokenId saved by that login.
        // The session then switches to the viewer, so the page is seen by someone else.
        AppTestSupport.login("13800000001");
        post("tencent-vod-provider/app-service/tencent-vod-service/uploadMediaFile.do",
                "token_id=" + PreferencesUtils.getString(app, "tokenId") + "&businessType=2&mediaURL=/files/babies.mp4");
        AppTestSupport.login(viewer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TalentFragment talent = VideoTest.first(main.getSupportFragmentManager().getFragments(), TalentFragment.class);
        await(() -> VideoTest.first(talent.getChildFragmentManager().getFragments(), TalentClassificationFragment.class) != null);
        View feed = VideoTest.first(talent.getChildFragmentManager().getFragments(), TalentClassificationFragment.class).getView();
        await(() -> VideoTest.adapter(feed).getCount() > 0);
        // Walks the feed from index 0 to the first video whose author id is "u1".
        int hers = 0;
        while (!"u1".equals(VideoTest.adapter(feed).getVideoListBeans().get(hers).getUserInfoId())) hers++;
        ((ViewPager) feed.findViewById(R.id.vertical_view_pager)).setCurrentItem(hers, false);
        // The page jumps without smooth scrolling, and idling lets the ViewPager create that
        // page's view before its avatar is tapped.
        AppTestSupport.idle();
        VideoTest.page(feed, hers).findViewById(R.id.iv_avatar).performClick();
        TaDeGeRenZhuYeActivity page = open(TaDeGeRenZhuYeActivity.class, next(main));
        // The page is ready only once both the name and at least one video row have arrived.
        await(() -> text(page, R.id.name).length() > 0 && rows(page.findViewById(R.id.recycler_shipin)) > 0);
        return page;
    }

    private TaDeGeRenZhuYeActivity profile(String userId) {
        // Opens the page directly with the user_id and video_id extras, skipping the feed.
        Intent intent = new Intent(app, TaDeGeRenZhuYeActivity.class).putExtra("user_id", userId).putExtra("video_id", "v3");
        TaDeGeRenZhuYeActivity page = open(TaDeGeRenZhuYeActivity.class, intent);
        await(() -> text(page, R.id.name).length() > 0 && rows(page.findViewById(R.id.recycler_shipin)) > 0);
        return page;
    }

    /** Taps the page's first video; the follow flag its author has in the list the player gets. */
    @SuppressWarnings("unchecked")
    private static int followOfTheVideoOpened(TaDeGeRenZhuYeActivity page) {
        // Opening the first video row hands the player a serialized list plus a start index inside
        // bundleData. The return value is the follow flag of that video's author: the tests expect
        // 1 after following and -1 after unfollowing.
        click(row(page.findViewById(R.id.recycler_shipin), 0), R.id.rl_item);
        Bundle bundle = next(page).getBundleExtra("bundleData");
        return ((List<VideoListBean>) bundle.getSerializable("videoList")).get(bundle.getInt("position")).getUserInfo().getFollow();
    }

    private TalentFileActivity talentFile(String babyId) {
        // The file counts as loaded once tv_name has text.
        TalentFileActivity file = open(TalentFileActivity.class, new Intent(app, TalentFileActivity.class).putExtra("babyId", babyId));
        await(() -> text(file, R.id.tv_name).length() > 0);
        return file;
    }

    @Test
    public void anotherUsersPageWithCountsBabiesVideosFansAndFollows() throws Exception {
        TaDeGeRenZhuYeActivity page = fromHerVideoOnTheFeed("13800000006");
        assertEquals("朵朵妈妈", text(page, R.id.name));
        assertEquals("蛙跳账号:10000001", text(page, R.id.id));
        // Fan and follow counts are read from the backend rather than fixed, because other tests
        // follow and unfollow this user.
        JsonObject u1 = new Gson().fromJson(post("user/userinfo/byid", "toUserInfoId=u1"), JsonObject.class)
                .getAsJsonObject("data").getAsJsonObject("myInfo");
        assertEquals(u1.get("myFans").getAsString(), text(page, R.id.fensi_count));
        assertEquals(u1.get("myNotice").getAsString(), text(page, R.id.guanzhu_count));
        assertEquals("+ 关注", text(page, R.id.jiagaunzhu));
        // Each baby row renders as name, photo count, "照片 · ", video count, "视频", so two babies
        // appear as one joined run.
        assertTrue(texts(page.findViewById(R.id.recycler_baby)).contains("朵朵|3|照片 · |3|视频|豆豆|0|照片 · |1|视频|"));
        assertTrue(rows(page.findViewById(R.id.recycler_shipin)) >= 3);
        click(row(page.findViewById(R.id.recycler_shipin), 0), R.id.rl_item);
        View player = open(VideoDetailsActivity.class, next(page)).getWindow().getDecorView();
        VideoListBean firstVideo = VideoTest.adapter(player).getVideoListBeans().get(0);
        int played = VideoTest.adapter(player).getCount();
        ((ViewPager) player.findViewById(R.id.vertical_view_pager)).setCurrentItem(played - 1, false);
        boolean loading = ((SmartRefreshLayout) player.findViewById(R.id.srl_refresh)).autoLoadMore(); // up past the last video
        // Passes only when the load started and finished and the list did not shrink. The first
        // bean must also be the very same object, which shows the load appended to the list
        // instead of replacing it.
        await(() -> loading && !texts(player).contains("正在加载...") && VideoTest.adapter(player).getCount() >= played
                && VideoTest.adapter(player).getVideoListBeans().get(0) == firstVideo);

        click(page, R.id.huozan);
        // The dialog opened by huozan must repeat the page's like count inside its sentence; sure
        // then dismisses it.
        assertEquals("共获赞" + text(page, R.id.huozan_count) + "个",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.huozan_count)).getText().toString());
        click(ShadowDialog.getLatestDialog(), R.id.sure);

        click(page, R.id.fensi);
        TaDeFenSiActivity fans = open(TaDeFenSiActivity.class, next(page));
        // The regex checks the order of the three fan names, with anything allowed between them.
        await(() -> texts(fans.findViewById(R.id.rv_recycleview)).matches(".*乐乐爸爸\\|.*小鹿老师\\|.*天天向上\\|.*"));
        row(fans.findViewById(R.id.rv_recycleview), 0).performClick();
        assertEquals(TaDeGeRenZhuYeActivity.class.getName(), next(fans).getComponent().getClassName());

        click(page, R.id.guanzhu);
        TaGuanZhuActivity follows = open(TaGuanZhuActivity.class, next(page));
        await(() -> texts(follows.findViewById(R.id.rv_recycleview)).matches(".*乐乐爸爸\\|.*小鹿老师\\|.*"));
        // The video count is recorded before resuming the page again. The resume must not change
        // it, and the latest dialog has to close before the comparison.
        int videos = ((RecyclerView) page.findViewById(R.id.recycler_shipin)).getAdapter().getItemCount();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(videos, ((RecyclerView) page.findViewById(R.id.recycler_shipin)).getAdapter().getItemCount());
    }

    @Test
    public void followTogglesOnTheButtonAndNeedsALogin() throws Exception {
        // A null tokenId stands for a guest, whose follow tap leads to RegisterActivity instead of
        // a request.
        PreferencesUtils.putString(app, "tokenId", null);
        TaDeGeRenZhuYeActivity guest = profile("u4");
        click(guest, R.id.jiagaunzhu);
        assertEquals(RegisterActivity.class.getName(), next(guest).getComponent().getClassName());

        AppTestSupport.login("13800000005");
        TaDeGeRenZhuYeActivity page = profile("u4");
        click(page, R.id.jiagaunzhu);
        // The button text flips only after the backend answers, hence the await before the toast
        // is read.
        await(() -> text(page, R.id.jiagaunzhu).equals("√ 已关注"));
        assertEquals("关注成功", toast());
        assertEquals(1, followOfTheVideoOpened(page)); // the player shows the follow just made
        click(page, R.id.jiagaunzhu);
        await(() -> text(page, R.id.jiagaunzhu).equals("+ 关注"));
        assertEquals("已取消关注", toast());
        // After unfollowing, the player's copy carries -1 instead of 1.
        assertEquals(-1, followOfTheVideoOpened(page));
        // The backend agrees: u4 has no fans left once the follow is undone.
        assertEquals("0", new Gson().fromJson(post("user/userinfo/byid", "toUserInfoId=u4"), JsonObject.class)
                .getAsJsonObject("data").getAsJsonObject("myInfo").get("myFans").getAsString());
    }

    @Test
    public void aBabysTalentFileWithBothWalls() throws Exception {
        TaDeGeRenZhuYeActivity page = fromHerVideoOnTheFeed("13800000006");
        // The first baby row on her page opens that baby's talent file.
        row(page.findViewById(R.id.recycler_baby), 0).performClick();
        TalentFileActivity file = open(TalentFileActivity.class, next(page));
        await(() -> text(file, R.id.tv_name).length() > 0);
        assertEquals("朵朵", text(file, R.id.tv_name));
        assertEquals("6", text(file, R.id.tv_age));
        assertEquals("20kg", text(file, R.id.tv_tizhong));
        assertTrue(text(file, R.id.tv_signature).contains("喜欢跳舞"));
        assertTrue(texts(file.findViewById(R.id.recycler_lable)).contains("舞蹈|芭蕾"));
        // iv_edit stays GONE because the viewer does not own this baby; the owner sees it in
        // addBabyThenEdit.
        assertEquals(View.GONE, file.findViewById(R.id.iv_edit).getVisibility());

        PhotoWallFragment photos = fragment(file, PhotoWallFragment.class);
        // Photos are grouped under month headers, and the wall has loaded once a header appears.
        await(() -> texts(photos.getView()).contains("2024年06月|"));
        assertEquals(View.GONE, photos.getView().findViewById(R.id.ll_add_photo).getVisibility());
        firstItem(photos).performClick();
        PhotoViewActivity viewer = open(PhotoViewActivity.class, next(file));
        // The viewer's title reads position/total; this wall's single photo gives "1/1".
        assertEquals("1/1", text(viewer, R.id.title));

        VideoWallFragment videos = fragment(file, VideoWallFragment.class);
        // Two video month groups, with the later month listed first.
        await(() -> texts(videos.getView()).contains("2024年07月|2024年06月|"));
        firstItem(videos).performClick();
        MengWaVideoActivity player = open(MengWaVideoActivity.class, next(file));
        // The player gets both of the wall's videos as its pages.
        assertEquals(2, ((ViewPager) player.findViewById(R.id.vertical_view_pager)).getAdapter().getCount());
    }

    @Test
    public void uploadPhotosAndAVideoThenDeleteOne() throws Exception {
        AppTestSupport.login("13800000002");
        media(Environment.DIRECTORY_PICTURES, PNG, "wall-a.png", "wall-b.png");
        media(Environment.DIRECTORY_MOVIES, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, "wall.mp4");
        TalentFileActivity file = fromMyPage(R.id.rv_mengwa, TalentFileActivity.class);
        // The first baby row on this user's page is b3.
        assertEquals("b3", file.getIntent().getStringExtra("babyId"));
        PhotoWallFragment photos = fragment(file, PhotoWallFragment.class);
        View add = photos.getView().findViewById(R.id.ll_add_photo);
        await(() -> add.getVisibility() == View.VISIBLE);
        int before = count("u2", "b3", "photoNum");
        add.performClick();
        // Waiting for more than before + 1 means both picked pictures have been stored.
        await(() -> count("u2", "b3", "photoNum") > before + 1);
        // Rows of the newest group; two uploads give at least two.
        await(() -> rows(row(photos.getView().findViewById(R.id.rv_recycleview), 0).findViewById(R.id.recycler_view)) >= 2);

        VideoWallFragment videos = fragment(file, VideoWallFragment.class);
        await(() -> videos.getView() != null && videos.getView().findViewById(R.id.ll_add_video).getVisibility() == View.VISIBLE);
        int videosBefore = count("u2", "b3", "videoNum");
        click(videos.getView(), R.id.ll_add_video);
        // A single picked video raises the count by exactly one.
        await(() -> count("u2", "b3", "videoNum") == videosBefore + 1);

        firstItem(photos).performClick();
        PhotoViewActivity viewer = open(PhotoViewActivity.class, next(file));
        // shown is the item count of the first group before the delete; for example, 3 shown
        // leaves the title at "1/2".
        int shown = ((RecyclerView) row(photos.getView().findViewById(R.id.rv_recycleview), 0).findViewById(R.id.recycler_view)).getAdapter().getItemCount();
        click(viewer, R.id.menu);
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.shanchu).performClick();
        await(() -> text(viewer, R.id.title).equals("1/" + (shown - 1)));
        // Two added and one deleted leaves the backend at before + 1.
        assertEquals(before + 1, count("u2", "b3", "photoNum"));
    }

    @Test
    public void aPhotoUploadThatFailsSaysSo() throws Exception {
        AppTestSupport.login("13800000002");
        media(Environment.DIRECTORY_PICTURES, PNG, "fail.png");
        TalentFileActivity file = talentFile("b3");
        View add = fragment(file, PhotoWallFragment.class).getView().findViewById(R.id.ll_add_photo);
        await(() -> add.getVisibility() == View.VISIBLE);
        // Port 1 on loopback refuses the connection, so the upload fails. finally restores host so
        // that later tests reach the backend.
        System.setProperty("api.host", "http://127.0.0.1:1");
        try {
            add.performClick();
            await(() -> "上传失败!".equals(toast()));
            // Also waits until OkHttp's dispatcher has no call still running.
            await(() -> OkhttpUtil.getClient().dispatcher().runningCallsCount() == 0); // its worker is free again
        } finally {
            System.setProperty("api.host", host);
        }
    }

    @Test
    public void aVideoThatCanNotBeReadOrSentSaysSoAndClosesItsDialogs() throws Exception {
        AppTestSupport.login("13800000002");
        // An empty video file: the compressing dialog opened by the tap must still close.
        media(Environment.DIRECTORY_MOVIES, new byte[0], "empty.mp4");
        TalentFileActivity file = talentFile("b3");
        VideoWallFragment videos = fragment(file, VideoWallFragment.class);
        await(() -> videos.getView() != null && videos.getView().findViewById(R.id.ll_add_video).getVisibility() == View.VISIBLE);
        click(videos.getView(), R.id.ll_add_video);
        Dialog compressing = ShadowDialog.getLatestDialog();
        await(() -> !compressing.isShowing());

        media(Environment.DIRECTORY_MOVIES, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, "wall.mp4");
        System.setProperty("api.host", "http://127.0.0.1:1");
        try {
            click(videos.getView(), R.id.ll_add_video);
            Dialog sending = ShadowDialog.getLatestDialog();
            // This toast ends in a full-width "！", unlike the photo wall's "上传失败!"; each test
            // matches its own flow's text exactly.
            await(() -> "上传失败！".equals(toast()));
            await(() -> !sending.isShowing());
            await(() -> OkhttpUtil.getClient().dispatcher().runningCallsCount() == 0);
        } finally {
            System.setProperty("api.host", host);
        }
    }

    @Test
    public void deletingTheLastPhotoClosesTheViewerAndEmptiesTheWall() throws Exception {
        // A single uploaded photo, so deleting it leaves nothing to view.
        AppTestSupport.login("13800000003");
        media(Environment.DIRECTORY_PICTURES, PNG, "only.png");
        TalentFileActivity file = talentFile("b4");
        PhotoWallFragment photos = fragment(file, PhotoWallFragment.class);
        View add = photos.getView().findViewById(R.id.ll_add_photo);
        await(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        await(() -> rows(photos.getView().findViewById(R.id.rv_recycleview)) == 1);
        firstItem(photos).performClick();
        PhotoViewActivity viewer = open(PhotoViewActivity.class, next(file));
        click(viewer, R.id.menu);
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.shanchu).performClick();
        // With no photo left, the viewer finishes itself and the wall drops its only group row.
        await(viewer::isFinishing);
        await(() -> rows(photos.getView().findViewById(R.id.rv_recycleview)) == 0);
    }

    @Test
    public void addABabyThenEditItWithTheEmptyFieldRefusals() throws Exception {
        // Each save tap is refused for the first missing field, in this order: avatar, name,
        // birthday, talent. City and sex are filled in before the talent check is reached.
        AppTestSupport.login("13800000004");
        media(Environment.DIRECTORY_PICTURES, PNG, "avatar.png");
        MengWaZiLiaoActivity form = fromMyPage(R.id.tianjia, MengWaZiLiaoActivity.class);
        click(form, R.id.baocun);
        assertEquals("请上传宝贝头像", toast());
        // Tapping logo takes the one picture written by media() as the avatar; the extra idle lets
        // it be set.
        click(form, R.id.logo);
        AppTestSupport.idle();
        click(form, R.id.baocun);
        assertEquals("请输入宝贝姓名", toast());
        ((TextView) form.findViewById(R.id.txt_name)).setText("星星");
        ((TextView) form.findViewById(R.id.txt_tizhong)).setText("15");
        ((TextView) form.findViewById(R.id.txt_shengao)).setText("98");
        click(form, R.id.baocun);
        assertEquals("请选择宝贝生日", toast());
        click(form, R.id.shengri);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so month 2 is March, and the form shows 2020-03-08.
        date.updateDate(2020, 2, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertEquals("2020-03-08", text(form, R.id.txt_shengri));
        click(form, R.id.chengshi);
        // Picking the first row at the province level and then at the city level gives "北京市 北京市".
        pick(R.id.recycler_province);
        pick(R.id.recycler_city);
        await(() -> text(form, R.id.txt_chengshi).equals("北京市 北京市"));
        click(form, R.id.nv);
        click(form, R.id.baocun);
        assertEquals("请选择宝贝才艺", toast());

        click(form, R.id.caiyi);
        Intent toLabels = next(form);
        TianJiaBiaoQianActivity labels = open(TianJiaBiaoQianActivity.class, toLabels);
        RecyclerView tags = labels.findViewById(R.id.rv_recycleview);
        await(() -> rows(tags) >= 2);
        click(labels, R.id.baocun);
        // Saving with no tag checked is refused.
        assertEquals("请至少选择一个才艺标签", toast());
        ((CheckBox) row(tags, 0).findViewById(R.id.cb_lable)).setChecked(true);
        ((CheckBox) row(tags, 1).findViewById(R.id.cb_lable)).setChecked(true);
        click(labels, R.id.baocun);
        // The labels screen's result Intent is handed back to the form by hand, since the two
        // activities were built separately.
        shadowOf(form).receiveResult(toLabels, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        await(() -> texts(form.findViewById(R.id.rv_caiyi)).contains("舞蹈|唱歌"));
        ((TextView) form.findViewById(R.id.et_signature)).setText("爱笑爱唱");
        // The counter shows the signature's length out of 50; four characters give "4/50".
        assertEquals("4/50", text(form, R.id.tv_signature_length));
        click(form, R.id.baocun);
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        JsonArray babys = babies("u4");
        // The new baby is the last entry in its owner's babys array.
        String babyId = babys.get(babys.size() - 1).getAsJsonObject().get("id").getAsString();
        // The backend stores the weight with "kg" appended and sex "2" after nv was tapped.
        assertEquals("15kg", BackendPeek.field("babies", babyId, "weight"));
        assertEquals("2", BackendPeek.field("babies", babyId, "sex"));
        TalentFileActivity file = talentFile(babyId);
        assertEquals("星星", text(file, R.id.tv_name));
        assertEquals(View.VISIBLE, file.findViewById(R.id.iv_edit).getVisibility());
        click(file, R.id.iv_edit);
        Intent toEdit = next(file);
        MengWaZiLiaoActivity edit = open(MengWaZiLiaoActivity.class, toEdit);
        assertEquals("15", text(edit, R.id.txt_tizhong));
        assertEquals("北京市 北京市", text(edit, R.id.txt_chengshi));
        ((TextView) edit.findViewById(R.id.txt_name)).setText(" ");
        click(edit, R.id.baocun);
        assertEquals("请输入宝贝姓名", toast());
        ((TextView) edit.findViewById(R.id.txt_name)).setText("晶晶");
        click(edit, R.id.baocun);
        await(edit::isFinishing);
        // Delivering RESULT_OK to the talent file makes it reload, which shows the new name.
        shadowOf(file).receiveResult(toEdit, Activity.RESULT_OK, null);
        await(() -> text(file, R.id.tv_name).equals("晶晶"));
    }

    /** Clicks the first row of one level of the region sheet once it has loaded. */
    private static void pick(int level) {
        // Takes the last shown BottomSheetDialog, which is the region sheet opened by the chengshi
        // tap.
        BottomSheetDialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof BottomSheetDialog) sheet = (BottomSheetDialog) d;
        RecyclerView list = sheet.findViewById(level);
        // Each level's list appears and fills only after its data loads; the first row's ll_box is
        // then tapped.
        await(() -> list.getVisibility() == View.VISIBLE && rows(list) > 0);
        AppTestSupport.tap(row(list, 0).findViewById(R.id.ll_box));
    }
}
