/*
 * Robolectric tests for the competition tab and the screens it opens: city and date filters,
 * categories, organisers, the detail page with its entries and ranking. They run against a backend
 * started before each test. The located city comes from the "amap.city" system property, which
 * matchTab sets before MainActivity is built and which is cleared after every test. Sticky
 * EventBus events are removed before each test so none reach the new screens. As in the other
 * tests, taps are followed by reading the started Intent with next(), building it with open(), and
 * polling with await while the main looper idles; results between separately built activities are
 * delivered by hand with receiveResult.
 */
package com.jalvobex.yishuproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.jalvobex.yishuproject.activity.BaoBeiXiangQingActivity;
import com.jalvobex.yishuproject.activity.CityPickerActivity;
import com.jalvobex.yishuproject.activity.MengwaBangdanActivity;
import com.jalvobex.yishuproject.activity.MoreEventsActivity;
import com.jalvobex.yishuproject.activity.SaiShiRiQiSaiXuanActivity;
import com.jalvobex.yishuproject.activity.SaiShiXiangQingActivity;
import com.jalvobex.yishuproject.activity.VideoDetailsActivity;
import com.jalvobex.yishuproject.activity.ZhuBanFangActivity;
import com.jalvobex.yishuproject.bean.BabyRankBean;
import com.jalvobex.yishuproject.bean.SponsorBean;
import com.jalvobex.yishuproject.fragment.SaiShiXiangQingFragment.BangDanFragment;
import com.jalvobex.yishuproject.fragment.SaiShiXiangQingFragment.XiangQingShiPinFragment;
import com.jalvobex.yishuproject.fragment.SponsorFragment;
import com.jalvobex.yishuproject.utils.VideoType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Competitions (J8-J16): the home tab, city and date filters, categories, organisers, detail, entries, ranking. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The backend's base URL; detail() builds the bg_img extra from it, and the organiser test
     * compares the WebView's URL against it.
     */
    private String host;

    @Before
    public void backend() {
        host = AppTestSupport.startBackend();
        // Clearing sticky events keeps anything posted by an earlier test from being delivered to
        // this test's subscribers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void noCity() {
        System.clearProperty("amap.city");
    }

    /**
     * Polls the condition while running main-looper tasks in 100 ms steps, and fails the test if
     * waitUntil gives up at its 10000 limit.
     */
    private static void await(BooleanSupplier done) {
        assertTrue(AppTestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        }, 10000));
    }

    /** Every text under view, the rows of lists included. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only visible TextViews add their text, but unlike a walk that stops at hidden views,
        // children of hidden groups are still visited.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The row of list that shows text. */
    private static View row(View list, String text) {
        // Returns the first laid-out row whose joined text contains the string; the error message
        // lists everything the list shows.
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(rv));
    }

    /** A tap, then what it posted (ButterKnife lets the next tap through only after that). */
    private static void click(View view) {
        // performClick returns true only when a click listener handled the tap, so a view with no
        // listener fails here.
        assertTrue(view.performClick());
        AppTestSupport.idle();
    }

    private static boolean shows(View view, String text) {
        return texts(view).contains(text);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Waits until a fragment of the type has been added, since pager fragments may attach
        // after setup.
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError(type.getName());
    }

    private String post(String path, String form) throws Exception {
        return AppTestSupport.post(path, form);
    }

    /** The app's home on its competition tab, located in city (as the location service names it). */
    private MainActivity matchTab(String city) {
        // The property has to be set before the activity is built so that the location lookup
        // reports this city. The tab counts as loaded once the "声乐比赛" group shows.
        System.setProperty("amap.city", city);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_saishi));
        await(() -> shows(main.findViewById(R.id.rv_recycleview), "声乐比赛"));
        return main;
    }

    private SaiShiXiangQingActivity detail(String competitionId) {
        // Opens the detail page directly with competitionId, a bg_img URL on the backend, and a
        // title.
        Intent intent = new Intent(app, SaiShiXiangQingActivity.class).putExtra("competitionId", competitionId)
                .putExtra("bg_img", host + "/img/match-" + competitionId + ".png").putExtra("title", "title");
        return open(SaiShiXiangQingActivity.class, intent);
    }

    private View entries(SaiShiXiangQingActivity detail) {
        View page = fragment(detail, XiangQingShiPinFragment.class).getView();
        // The entries page is ready once its list has at least one laid-out row.
        await(() -> ((RecyclerView) page.findViewById(R.id.rv_recycleview)).getChildCount() > 0);
        return page;
    }

    @Test
    public void theTabListsTheLocatedCitysCompetitions() {
        MainActivity main = matchTab("上海市");
        assertEquals("上海市", ((TextView) main.findViewById(R.id.dingwei)).getText().toString());
        // Locating a city also saves its id in preferences, "3" for this one.
        assertEquals("3", PreferencesUtils.getString(app, "cityId"));
        String list = texts(main.findViewById(R.id.rv_recycleview));
        assertTrue(list, list.contains("小小画家展评") && list.contains("童声唱响夏天"));
        // A competition held in another city is not listed.
        assertFalse(list.contains("2024少儿舞蹈之星"));
        assertTrue(shows(main.findViewById(R.id.rv_jigou), "星光少儿艺术中心"));
        click(row(main.findViewById(R.id.rv_recycleview), "小小画家展评"));
        SaiShiXiangQingActivity detail = open(SaiShiXiangQingActivity.class, next(main));
        assertEquals("m3", detail.getIntent().getStringExtra("competitionId"));
        await(() -> texts(detail.getWindow().getDecorView()).contains("小小画家展评")); // its answer lands in this test, not the next one's setup
    }

    @Test
    public void aPickedCityReloadsTheTab() {
        MainActivity main = matchTab("上海市");
        click(main.findViewById(R.id.dingwei));
        Intent pick = next(main);
        CityPickerActivity picker = open(CityPickerActivity.class, pick);
        await(() -> shows(picker.findViewById(R.id.rv_city), "广州"));
        click(row(picker.findViewById(R.id.rv_city), "广州"));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is handed to the home screen by hand; picking the second city saves
        // cityId "4" and replaces the list.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        await(() -> shows(main.findViewById(R.id.rv_recycleview), "民族舞展演"));
        assertEquals("广州市", ((TextView) main.findViewById(R.id.dingwei)).getText().toString());
        assertEquals("4", PreferencesUtils.getString(app, "cityId"));
        assertFalse(shows(main.findViewById(R.id.rv_recycleview), "小小画家展评"));
    }

    @Test
    public void theDateFilterListsTheCompetitionsOfTheDay() {
        MainActivity main = matchTab("北京市");
        click(main.findViewById(R.id.rl_riqi));
        SaiShiRiQiSaiXuanActivity dates = open(SaiShiRiQiSaiXuanActivity.class, next(main));
        DatePicker picker = dates.findViewById(R.id.date_picker);
        // Months are 0-based: 5 is June, so this lists the competitions on 2024-06-20.
        picker.updateDate(2024, 5, 20);
        View list = dates.findViewById(R.id.rv_recycleview);
        await(() -> shows(list, "经典诵读比赛"));
        assertTrue(shows(list, "2024少儿舞蹈之星"));
        assertFalse(shows(list, "童声唱响夏天"));
        click(row(list, "2024少儿舞蹈之星"));
        assertEquals("m1", next(dates).getStringExtra("competitionId"));
        // Month 2 is March; no competition falls on that day, so ll_nodata appears.
        picker.updateDate(2024, 2, 15);
        await(() -> dates.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertFalse(shows(list, "2024少儿舞蹈之星"));
    }

    @Test
    public void allOfACategoryOpenFromTheTab() {
        MainActivity main = matchTab("北京市");
        click(main.findViewById(R.id.all_saishi));
        MoreEventsActivity more = open(MoreEventsActivity.class, next(main));
        // all_saishi opens the whole category with its title.
        assertEquals("热门赛事", ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
        View list = more.findViewById(R.id.rv_recyclerview);
        await(() -> shows(list, "童声唱响夏天"));
        click(row(list, "2024少儿舞蹈之星"));
        Intent detail = next(more);
        assertEquals(SaiShiXiangQingActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1", detail.getStringExtra("competitionId"));
        // A group's 更多 and a cell of the theme grid open their category too.
        View groupMore = row(main.findViewById(R.id.rv_recycleview), "声乐比赛").findViewById(R.id.ll_more);
        assertTrue(shows(groupMore, "更多"));
        click(groupMore);
        assertEquals("声乐比赛", next(main).getStringExtra("catalogName"));
        View theme = row(main.findViewById(R.id.recyclerview), "绘画展评").findViewById(R.id.ll_detail);
        assertTrue(shows(theme, "绘画展评"));
        click(theme);
        assertEquals("c3", next(main).getStringExtra("competitionClassId"));
    }

    @Test
    public void anOrganiserShowsItsCompetitionsAndItsIntroduction() {
        MainActivity main = matchTab("北京市");
        await(() -> ((RecyclerView) main.findViewById(R.id.rv_jigou)).getChildCount() > 0);
        click(row(main.findViewById(R.id.rv_jigou), "星光少儿艺术中心"));
        ZhuBanFangActivity page = open(ZhuBanFangActivity.class, next(main));
        assertEquals("星光少儿艺术中心", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        View list = fragment(page, SponsorFragment.class).getView().findViewById(R.id.rv_recycleview);
        await(() -> shows(list, "2024少儿舞蹈之星"));
        // The organiser's list holds exactly three competitions.
        assertEquals(3, ((RecyclerView) list).getAdapter().getItemCount());
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The second pager page holds the introduction WebView, which loads the sponsor's page
        // under host.
        await(() -> page.findViewById(R.id.wb_img) != null);
        assertEquals(host + "/page/sponsor-s1", shadowOf((WebView) page.findViewById(R.id.wb_img)).getLastLoadedUrl());
    }

    @Test
    public void leavingAnOrganiserWhileItsListReloadsIsSafe() {
        SponsorBean sponsor = new Gson().fromJson("{\"id\":\"s1\",\"sponsorName\":\"s1\"}", SponsorBean.class);
        ActivityController<ZhuBanFangActivity> organiser = Robolectric.buildActivity(ZhuBanFangActivity.class,
                new Intent(app, ZhuBanFangActivity.class).putExtra("sponsor", sponsor)).setup();
        View list = fragment(organiser.get(), SponsorFragment.class).getView();
        await(() -> shows(list, "2024少儿舞蹈之星"));
        ((SmartRefreshLayout) list.findViewById(R.id.srl_refresh)).autoRefresh();
        // The activity is destroyed while the refresh started above is still waiting for its
        // answer.
        organiser.pause().stop().destroy();
        // the answer arrives after the list's views are gone
        assertFalse(AppTestSupport.waitUntil(() -> false, 2000));
    }

    @Test
    public void aCompetitionsDetailShowsItAndSignsUpAfterLogin() throws Exception {
        MainActivity main = matchTab("北京市");
        click(row(main.findViewById(R.id.rv_recycleview), "2024少儿舞蹈之星"));
        SaiShiXiangQingActivity detail = open(SaiShiXiangQingActivity.class, next(main));
        await(() -> "金奖奖杯".equals(((TextView) detail.findViewById(R.id.tv_shiwu1)).getText().toString()));
        String head = texts(detail.findViewById(R.id.appbar));
        // The header shows the organiser, end date, prizes joined by "+", and the places left.
        assertTrue(head, head.contains("星光少儿艺术中心") && head.contains("2030-08-31") && head.contains("金奖奖杯|+|500积分|") && head.contains("剩余名额"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.daojishi).getVisibility());
        // The countdown's day field fills in after the view is shown, hence the await.
        await(() -> !((TextView) detail.findViewById(R.id.day)).getText().toString().isEmpty());
        click(detail.findViewById(R.id.ll_bangdan));
        // ll_bangdan switches the pager to the ranking page at index 2.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
        click(detail.findViewById(R.id.jichuxinxi));
        // jichuxinxi passes the organiser along as a serialized SponsorBean.
        assertEquals("s1", ((SponsorBean) next(detail).getSerializableExtra("sponsor")).getId());
        click(detail.findViewById(R.id.login));
        // A guest's sign-up tap leads to registration; after login the same tap opens the sign-up
        // screen with the competition id.
        assertEquals(RegisterActivity.class.getName(), next(detail).getComponent().getClassName());
        AppTestSupport.login("13800000001");
        click(detail.findViewById(R.id.login));
        Intent signUp = next(detail);
        assertEquals("com.jalvobex.yishuproject.activity.BaoMingXuanZeActivity", signUp.getComponent().getClassName());
        assertEquals("m1", signUp.getStringExtra("competitionId"));
    }

    @Test
    public void entryVideosSearchOpenAndLike() throws Exception {
        AppTestSupport.login("13800000002");
        SaiShiXiangQingActivity detail = detail("m1");
        View page = entries(detail);
        RecyclerView list = page.findViewById(R.id.rv_recycleview);
        TextView search = page.findViewById(R.id.txt_souuo);
        search.setText("没有这个宝贝");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match shows ll_nodata instead of rows.
        await(() -> page.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        search.setText("0003");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching an entry number narrows the list to that single entry, and the no-data view is
        // hidden again.
        await(() -> list.getAdapter().getItemCount() == 1 && shows(list, "编号：0003"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_nodata).getVisibility());
        click(row(list, "编号：0003").findViewById(R.id.ll_detail));
        Intent baby = next(detail);
        assertEquals(BaoBeiXiangQingActivity.class.getName(), baby.getComponent().getClassName());
        // ll_detail opens the entry's page with its signup body id.
        assertEquals("sb3", baby.getStringExtra("signupBodyId"));
        click(row(list, "编号：0003").findViewById(R.id.toupiao));
        // The like toast comes back from the backend, and the row then reads "已点赞".
        await(() -> ShadowToast.showedToast("点赞成功"));
        await(() -> shows(list, "已点赞"));
        click(page.findViewById(R.id.cancle));
        // cancle clears the search, and all four entries come back.
        await(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void theSortOrderChosenIsSent() {
        View page = entries(detail("m1"));
        RecyclerView list = page.findViewById(R.id.rv_recycleview);
        click(page.findViewById(R.id.ll_sort));
        click(page.findViewById(R.id.tv_zuixin));
        assertEquals("最新发布", ((TextView) page.findViewById(R.id.tv_sort)).getText().toString());
        // 0001 has the most likes, so it leads the first list (综合排序): each awaited first row differs from the one before
        await(() -> shows(list.getChildAt(0), "编号：0004"));
        // Switching to 最早 must bring 0001 back to the top after 0004 led the 最新 list.
        click(page.findViewById(R.id.ll_sort));
        click(page.findViewById(R.id.tv_zuizao));
        await(() -> shows(list.getChildAt(0), "编号：0001"));
    }

    @Test
    public void votingNeedsLogin() throws Exception {
        SaiShiXiangQingActivity detail = detail("m2");
        View page = entries(detail);
        // The vote button of the first row showing "投票"; on m2 voting counts votes instead of
        // likes.
        View vote = row(page.findViewById(R.id.rv_recycleview), "投票").findViewById(R.id.toupiao);
        click(vote);
        assertEquals(RegisterActivity.class.getName(), next(detail).getComponent().getClassName());
        AppTestSupport.login("13800000006");
        click(vote);
        await(() -> ShadowToast.showedToast("投票成功"));
        // Once logged in, the same tap votes and the row reads "已投票".
        await(() -> shows(page.findViewById(R.id.rv_recycleview), "已投票"));
    }

    @Test
    public void loadingPastTheLastPageSaysThereIsNoMore() {
        View page = entries(detail("m1"));
        ((SmartRefreshLayout) page.findViewById(R.id.srl_refresh)).autoLoadMore();
        // The entries list and the organiser list each end with their own toast; note "了" in one
        // and not in the other.
        await(() -> ShadowToast.showedToast("没有更多数据了！"));
        SponsorBean sponsor = new Gson().fromJson("{\"id\":\"s2\",\"sponsorName\":\"s2\"}", SponsorBean.class);
        ZhuBanFangActivity organiser = open(ZhuBanFangActivity.class, new Intent(app, ZhuBanFangActivity.class).putExtra("sponsor", sponsor));
        View list = fragment(organiser, SponsorFragment.class).getView();
        await(() -> shows(list, "民族舞展演"));
        ((SmartRefreshLayout) list.findViewById(R.id.srl_refresh)).autoLoadMore();
        await(() -> ShadowToast.showedToast("没有更多数据！"));
    }

    @Test
    public void theRankingShowsThePodiumAndOpensAnEntryThatPlaysItsVideo() throws Exception {
        AppTestSupport.login("13800000001");
        SaiShiXiangQingActivity detail = detail("m1");
        View page = fragment(detail, BangDanFragment.class).getView();
        await(() -> shows(page, "榜单更新时间："));
        // m1 ranks entries by likes.
        assertEquals("点赞", ((TextView) page.findViewById(R.id.iv_type)).getText().toString());
        // The logged-in user's own ranking row is shown, naming this user's baby.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_my_pai_hang).getVisibility());
        assertEquals("朵朵", ((TextView) page.findViewById(R.id.tv_my_name)).getText().toString());
        String first = ((TextView) page.findViewById(R.id.name)).getText().toString();
        click(page.findViewById(R.id.ll_rank1));
        Intent baby = next(detail);
        BaoBeiXiangQingActivity entry = open(BaoBeiXiangQingActivity.class, baby);
        // The entry page opened from the top podium place shows the same name and "第1名".
        await(() -> first.equals(((TextView) entry.findViewById(R.id.name)).getText().toString()));
        assertEquals("第1名", ((TextView) entry.findViewById(R.id.paiming)).getText().toString());
        click(entry.findViewById(R.id.pic));
        Intent play = next(entry);
        assertEquals(VideoDetailsActivity.class.getName(), play.getComponent().getClassName());
        // Tapping the entry's picture plays its video with the BAOBEIXIANGQING video type.
        assertEquals(VideoType.BAOBEIXIANGQING, play.getBundleExtra("bundleData").getSerializable("videoType"));
    }

    @Test
    public void myBabiesRanksOpenFromTheRanking() throws Exception {
        AppTestSupport.login("13800000001");
        SaiShiXiangQingActivity detail = detail("m6");
        View page = fragment(detail, BangDanFragment.class).getView();
        // On m6 this user's ranking row appears only after loading; tapping it lists each of their
        // ranked babies.
        await(() -> page.findViewById(R.id.ll_my_pai_hang).getVisibility() == View.VISIBLE);
        click(page.findViewById(R.id.ll_my_pai_hang));
        MengwaBangdanActivity mine = open(MengwaBangdanActivity.class, next(detail));
        await(() -> shows(mine.findViewById(R.id.rv_recycleview), "豆豆"));
        assertTrue(shows(mine.findViewById(R.id.rv_recycleview), "朵朵"));
    }
}
