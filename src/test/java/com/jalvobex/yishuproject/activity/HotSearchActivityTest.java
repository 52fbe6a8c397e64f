/*
 * Robolectric tests drive HotSearchActivity through its search box against the backend that
 * AppTestSupport.startBackend brings up before each test, then read the three result tabs held by
 * the activity's fragment manager. The helpers chain together: search types a keyword and fires
 * the editor's search action, tab finds the fragment of a class and takes its root view, rows
 * takes that view's rv_recycleview, and count or items read the BaseQuickAdapter's data list. open
 * taps row 0 and returns the intent Robolectric recorded, so tests assert on the requested screen
 * and extras without launching it. Row counts are polled with AppTestSupport.waitUntil before any
 * row is read.
 */
package com.jalvobex.yishuproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvobex.yishuproject.AppTestSupport;
import com.jalvobex.yishuproject.MainActivity;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.UserInfoBean;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.fragment.HotSearchFragment.HuoDongFragment;
import com.jalvobex.yishuproject.fragment.HotSearchFragment.SouSuoShiPinFragment;
import com.jalvobex.yishuproject.fragment.HotSearchFragment.YongHuFragment;
import com.jalvobex.yishuproject.utils.VideoType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotSearchActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each screen built afterwards finds the backend already up.
        AppTestSupport.startBackend();
    }

    /** Types the keyword into the search box and presses the keyboard's search key. */
    private static void search(HotSearchActivity a, String keyword) {
        a.mTxtSouuo.setText(keyword);
        // Setting the text alone does not count as searching in these tests; the IME_ACTION_SEARCH
        // editor action is what submits the keyword.
        a.mTxtSouuo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idle();
    }

    /** The root view of the result tab of this class. */
    private static View tab(HotSearchActivity a, Class<? extends Fragment> type) {
        // The first fragment of the class wins; throwing an AssertionError instead of returning
        // null makes a missing tab fail with its class name rather than as a later
        // NullPointerException.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static RecyclerView rows(HotSearchActivity a, Class<? extends Fragment> type) {
        // All three result tabs use the same list id, so only the fragment class picks which list
        // is returned.
        return tab(a, type).findViewById(R.id.rv_recycleview);
    }

    /** The rows a result list holds (its load-more footer aside). */
    private static int count(RecyclerView rows) {
        // -1 marks a list with no adapter yet, so a wait such as count(...) == 0 cannot pass
        // before the tab has bound one; getData().size() is used instead of getItemCount() so the
        // footer is not counted.
        return rows.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    /** The rows a result list holds, as the app's beans. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(RecyclerView rows, Class<T> type) {
        // Unchecked cast: the requested type is never compared with the adapter's data, so a wrong
        // class only fails when an element is used as that type.
        return (List<T>) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
    }

    /** Taps the first row of the list and returns the screen it opens. */
    private static Intent open(HotSearchActivity a, RecyclerView rows) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so row 0
        // must already be bound.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the start instead of launching it, so the returned intent holds the
        // component and extras the tap asked for.
        return shadowOf(a).getNextStartedActivity();
    }

    /** J31 from the competition tab: a keyword finds videos (by author or text), users and activities; each result opens its screen. */
    @Test
    public void aKeywordFindsVideosUsersAndActivitiesThatOpenTheirScreens() {
        // Reaches the search screen as a user would: home, the tab_saishi tab, then its search
        // button, whose recorded intent builds HotSearchActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_saishi).performClick();
        AppTestSupport.idle();
        main.findViewById(R.id.search).performClick();
        HotSearchActivity a = Robolectric.buildActivity(HotSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        search(a, "小");
        // The viewpager holding the result tabs is shown only after an accepted search; the
        // empty-search test expects it GONE.
        assertEquals(View.VISIBLE, a.mViewpager.getVisibility());
        RecyclerView activities = rows(a, HuoDongFragment.class), videos = rows(a, SouSuoShiPinFragment.class), users = rows(a, YongHuFragment.class);
        // Waits up to 10000 ms until all three tabs hold at least one row.
        assertTrue(AppTestSupport.waitUntil(() -> count(activities) > 0 && count(videos) > 0 && count(users) > 0, 10000));
        // A further idle gives the lists the chance to bind their rows before open() asks for row
        // 0's view holder.
        AppTestSupport.idle();
        List<String> found = new ArrayList<>();
        for (CompetitionBean c : items(activities, CompetitionBean.class)) found.add(c.getId() + c.getTitle());
        // A video can match by author nickname or by its introduction, so both are joined with the
        // id before the keyword check.
        for (VideoListBean v : items(videos, VideoListBean.class)) found.add(v.getId() + v.getUserInfo().getNickName() + v.getVideoIntroduction());
        for (UserInfoBean u : items(users, UserInfoBean.class)) found.add(u.getId() + u.getNickName());
        for (String row : found) assertTrue(row, row.contains("小"));
        // These are rows the backend must return for 小; e.g. video v3 flattens to "v3" + "小鹿老师" +
        // "小鹿弹唱".
        assertTrue(found.toString(), found.containsAll(Arrays.asList("m3小小画家展评", "v3小鹿老师小鹿弹唱", "v9小鹿老师小鹿唱响夏天", "u3小鹿老师")));

        Intent competition = open(a, activities);
        assertEquals(SaiShiXiangQingActivity.class.getName(), competition.getComponent().getClassName());
        // The competition's id travels as the competitionId string extra.
        assertEquals(items(activities, CompetitionBean.class).get(0).getId(), competition.getStringExtra("competitionId"));

        Intent player = open(a, videos);
        assertEquals(VideoDetailsActivity.class.getName(), player.getComponent().getClassName());
        Bundle bundle = player.getBundleExtra("bundleData");
        assertEquals(VideoType.SOUSUOSHIPIN, bundle.getSerializable("videoType"));
        ArrayList<VideoListBean> list = (ArrayList<VideoListBean>) bundle.getSerializable("videoList");
        // The player gets the whole list plus a position in the bundleData bundle; the check is
        // that the entry at that position is the tapped video, whatever index it sits at.
        assertEquals(items(videos, VideoListBean.class).get(0).getId(), list.get(bundle.getInt("position")).getId());

        Intent profile = open(a, users);
        assertEquals(TaDeGeRenZhuYeActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the user's id as the user_id extra.
        assertEquals(items(users, UserInfoBean.class).get(0).getId(), profile.getStringExtra("user_id"));
    }

    /** An empty search is refused; a keyword without results shows no data in each tab; history is kept and cleared. */
    @Test
    public void emptySearchRefusedNoResultsShownAsNoDataHistoryKeptAndCleared() {
        // History is kept as a JSON array string under the history preference and is seeded before
        // setup reads it, so the list starts with 2 entries.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "history", "[\"舞蹈\",\"童声\"]");
        HotSearchActivity a = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        assertEquals(2, a.rv_lishisousuo.getAdapter().getItemCount());

        // A keyword made only of spaces is refused with a toast, leaves the results hidden and is
        // not added to history.
        search(a, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.mViewpager.getVisibility());
        assertEquals(2, a.rv_lishisousuo.getAdapter().getItemCount());

        search(a, "没有这个");
        // The new keyword is appended after the earlier entries, in the same JSON form.
        assertEquals("[\"舞蹈\",\"童声\",\"没有这个\"]", PreferencesUtils.getString(a, "history"));
        // == 0 holds only once each tab has an adapter, because count returns -1 without one.
        assertTrue(AppTestSupport.waitUntil(() -> count(rows(a, HuoDongFragment.class)) == 0
                && count(rows(a, SouSuoShiPinFragment.class)) == 0 && count(rows(a, YongHuFragment.class)) == 0, 5000));
        assertEquals(View.VISIBLE, tab(a, HuoDongFragment.class).findViewById(R.id.iv_nodata).getVisibility());
        // The video tab shows ll_nodata while the other two tabs show iv_nodata.
        assertEquals(View.VISIBLE, tab(a, SouSuoShiPinFragment.class).findViewById(R.id.ll_nodata).getVisibility());
        assertEquals(View.VISIBLE, tab(a, YongHuFragment.class).findViewById(R.id.iv_nodata).getVisibility());

        a.findViewById(R.id.iv_clear).performClick();
        assertEquals(0, a.rv_lishisousuo.getAdapter().getItemCount());
        // With "x" as the fallback, this passes only if an empty string is actually stored under
        // history.
        assertEquals("", PreferencesUtils.getString(a, "history", "x"));
        // rv_remenhuodong and mRvShangchuangzhe must still fill after the history is cleared.
        assertTrue(AppTestSupport.waitUntil(() -> a.rv_remenhuodong.getAdapter().getItemCount() > 0
                && a.mRvShangchuangzhe.getAdapter().getItemCount() > 0, 5000));
    }

    /** J25 from the user results: a followed user's row says 已关注, and tapping it unfollows. */
    @Test
    public void aFollowedUserIsUnfollowedFromItsRow() throws Exception {
        // This account must already follow the single user that the nickname search returns.
        AppTestSupport.login("13800000001");
        HotSearchActivity a = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        search(a, "小鹿老师");
        RecyclerView users = rows(a, YongHuFragment.class);
        assertTrue(AppTestSupport.waitUntil(() -> count(users) == 1, 5000));
        AppTestSupport.idle();
        View followed = users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.yighuanzhu);
        // yighuanzhu is a ViewGroup; its first child is the TextView carrying the label.
        assertEquals("已关注", ((TextView) ((ViewGroup) followed).getChildAt(0)).getText().toString());
        // performClick returns true only when a click listener is set, so this also checks the
        // row's button is wired.
        assertTrue(followed.performClick());
        // The unfollow counts as done only when both the toast and the bean's follow value of -1
        // are seen.
        assertTrue(AppTestSupport.waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast())
                && items(users, UserInfoBean.class).get(0).getFollow() == -1, 5000));
    }

    /** The 20th video of a search opens the player at that video, not outside the list it is given. */
    @Test
    @SuppressWarnings("unchecked")
    public void aVideoFarDownTheResultsOpensItself() throws Exception {
        String token = AppTestSupport.login("13800000001").get("tokenId").getAsString();
        // Adds 19 uploads for the logged-in account, each with its own mediaURL, so that the
        // search below returns 20 rows.
        for (int i = 0; i < 19; i++) {
            AppTestSupport.post("tencent-vod-provider/app-service/tencent-vod-service/uploadMediaFile.do",
                    "token_id=" + token + "&businessType=2&mediaURL=/files/far-" + i + ".mp4");
        }
        HotSearchActivity a = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        search(a, "朵朵妈妈");
        RecyclerView videos = rows(a, SouSuoShiPinFragment.class);
        assertTrue(AppTestSupport.waitUntil(() -> count(videos) == 20, 10000));
        // Row 19 is the last of the 20; scrolling to it first gets it laid out so its view holder
        // is not null.
        videos.scrollToPosition(19);
        AppTestSupport.idle();
        videos.findViewHolderForAdapterPosition(19).itemView.performClick();
        Bundle bundle = shadowOf(a).getNextStartedActivity().getBundleExtra("bundleData");
        ArrayList<VideoListBean> list = (ArrayList<VideoListBean>) bundle.getSerializable("videoList");
        // Checked on its own first, so a negative position fails with this assertion instead of an
        // exception from list.get.
        assertTrue(bundle.getInt("position") >= 0);
        assertEquals(items(videos, VideoListBean.class).get(19).getId(), list.get(bundle.getInt("position")).getId());
    }

    @Test
    public void leavingTheSearchWhileItsVideosFailToReloadIsSafe() throws Exception {
        ActivityController<HotSearchActivity> screen = Robolectric.buildActivity(HotSearchActivity.class).setup();
        search(screen.get(), "小");
        RecyclerView videos = rows(screen.get(), SouSuoShiPinFragment.class);
        assertTrue(AppTestSupport.waitUntil(() -> count(videos) > 0, 10000));
        SouSuoShiPinFragment tab = null;
        // Keeps the last SouSuoShiPinFragment found; tab stays null if the manager holds none.
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) if (f instanceof SouSuoShiPinFragment) tab = (SouSuoShiPinFragment) f;
        // Hands the tab's onRefresh and the screen's pause, stop and destroy to
        // AppTestSupport.failAfterLeaving; the test has no assertion of its own and fails only if
        // that call throws.
        AppTestSupport.failAfterLeaving(tab::onRefresh, () -> screen.pause().stop().destroy());
    }
}
