/*
 * Drives the points screens with Robolectric against a backend started by
 * AppTestSupport.startBackend: the welfare centre, the points history, the game list and the
 * variety grid. A test logs in as a fixed phone or a fresh one, builds an activity, and waits
 * through await until asynchronous answers have bound rows. It then clicks views and checks the
 * started intents, the toasts, the dialogs, and balances read straight from the backend with post.
 * Rows come from row, which measures and lays out a RecyclerView by hand, because the tests have
 * no real window. A null row means "not bound yet", and the await conditions depend on that.
 */
package com.jalvobex.yishuproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvobex.yishuproject.activity.AdActivity;
import com.jalvobex.yishuproject.activity.JiFenMingXiActivity;
import com.jalvobex.yishuproject.activity.LabelSelectionActivity;
import com.jalvobex.yishuproject.activity.WelfareCenterActivity;
import com.jalvobex.yishuproject.activity.WodeSaiShiActivity;
import com.jalvobex.yishuproject.activity.XIaoXiTiShiActivity;
import com.jalvobex.yishuproject.activity.YiZhiYouXiActivity;
import com.jalvobex.yishuproject.activity.ZongYiActivity;
import com.jalvobex.yishuproject.dialog.AdvertisingDialog;
import com.qq.e.ads.hybrid.HybridADActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points, games and partner adverts: the welfare centre, points history, mini-games, variety grid. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * Used to build intents and to write preferences directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private String host;

    @Before
    public void backend() {
        // The backend's base URL, used to build expected page URLs such as host + "/page/show-1".
        host = AppTestSupport.startBackend();
    }

    private String post(String path, String form) throws Exception {
        return AppTestSupport.post(path, form);
    }

    /** Logs in as RegisterActivity leaves it (a new phone is a new user); returns the token. */
    private String logIn(String phone) throws Exception {
        return AppTestSupport.login(phone).get("tokenId").getAsString();
    }

    /**
     * Counter behind newUser; it starts at 0, and "%08d" pads it, so the first call logs in as
     * 13700000001.
     */
    private int users;

    private String newUser() throws Exception {
        return logIn(String.format("137%08d", ++users));
    }

    private static void await(java.util.function.BooleanSupplier done) {
        // Fails the test if done has not become true within the 10000 passed to waitUntil.
        assertTrue(AppTestSupport.waitUntil(done, 10000));
    }

    /** The row at position of the list under root once it has laid out, or null. */
    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // Measures at exactly 720 px wide and at most 4000 tall, then lays out, so that
        // RecyclerView binds the rows that fit. findViewHolderForAdapterPosition returns null for
        // a position that is not bound, and callers treat that null as "not loaded yet".
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The view of the tab that shows (both tabs' lists have the same id). */
    private static View shown(YiZhiYouXiActivity games) {
        // Returns the view of the first fragment that is not hidden; it returns null when all
        // fragments are hidden.
        for (Fragment tab : games.getSupportFragmentManager().getFragments()) {
            if (!tab.isHidden()) {
                return tab.getView();
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Whether the day strip marks the day at position as checked in. */
    private static boolean checkedIn(Activity centre, int position) {
        View points = row(root(centre), R.id.recycler_view, position).findViewById(R.id.tv_jifen);
        // The checked-in state is read from the drawable resource the background was inflated
        // from: text_border18 counts as checked.
        return shadowOf(points.getBackground()).getCreatedFromResId() == R.drawable.text_border18;
    }

    private static long adverts() {
        // ShadowDialog keeps every dialog shown so far, so this counts all AdvertisingDialogs
        // opened during the test, closed or not.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AdvertisingDialog).count();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started activities in order; the result is null when none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void checkingInOnceADayRaisesThePointsAndMarksTheDay() throws Exception {
        String token = newUser();
        WelfareCenterActivity centre = Robolectric.buildActivity(WelfareCenterActivity.class).setup().get();
        TextView points = centre.findViewById(R.id.tv_jifen);
        TextView button = centre.findViewById(R.id.iv_sign_in);
        // Row 6 being bound means at least seven day rows exist before the strip is inspected.
        await(() -> row(root(centre), R.id.recycler_view, 6) != null);
        assertEquals("0", points.getText().toString());
        assertEquals("签到", button.getText().toString());
        assertFalse(checkedIn(centre, 0));
        // Opening the centre shows exactly one advert dialog.
        assertEquals(1, adverts());
        button.performClick();
        // One check-in takes the balance from 0 to 5.
        await(() -> "5".equals(points.getText().toString()));
        // The reload after checking in does not show the day's advert again.
        assertEquals(1, adverts());
        assertEquals("已签到", button.getText().toString());
        assertEquals("1", text(root(centre), R.id.tv_count));
        assertTrue(checkedIn(centre, 0));
        assertFalse(checkedIn(centre, 1));

        // A second check-in on the same day only shows the toast, and the backend balance stays at
        // 5.
        button.performClick();
        await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", new Gson().fromJson(post("mall/getMyintegral", "token_id=" + token), JsonObject.class)
                .getAsJsonObject("data").get("integral").getAsString());
    }

    @Test
    public void eachTaskGoesToItsScreenAndTheRulePanelCloses() throws Exception {
        newUser();
        WelfareCenterActivity centre = Robolectric.buildActivity(WelfareCenterActivity.class).setup().get();
        // Waits for row 8, because route positions go up to 8.
        await(() -> row(root(centre), R.id.rw_recycler, 8) != null);
        // task position in the seeded rules -> the screen its toFinishJumpType opens
        Object[][] routes = {{1, MainActivity.class}, {2, LabelSelectionActivity.class}, {6, WodeSaiShiActivity.class},
                {7, XIaoXiTiShiActivity.class}, {8, ZongYiActivity.class}};
        for (Object[] route : routes) {
            // Each click starts one activity, and next takes it off the queue, so every pair
            // checks only its own click.
            row(root(centre), R.id.rw_recycler, (Integer) route[0]).findViewById(R.id.tv_quwancheng).performClick();
            assertEquals(((Class<?>) route[1]).getName(), next(centre));
        }
        row(root(centre), R.id.rw_recycler, 0).findViewById(R.id.iv_details).performClick();
        View rules = centre.findViewById(R.id.ll_rw_details);
        assertEquals(View.VISIBLE, rules.getVisibility());
        assertEquals("连续签到七天可得额外奖励", text(rules, R.id.tv_rw_txt));
        centre.findViewById(R.id.tv_rw_ok).performClick();
        assertEquals(View.GONE, rules.getVisibility());
        // Runs the main-looper work left by closing the panel before the next click.
        AppTestSupport.idle();
        centre.findViewById(R.id.ll_tojifen).performClick();
        assertEquals(JiFenMingXiActivity.class.getName(), next(centre));
    }

    @Test
    public void theVarietyGridFollowsItsAdverts() {
        ZongYiActivity grid = Robolectric.buildActivity(ZongYiActivity.class).setup().get();
        await(() -> row(root(grid), R.id.rv_recycleview, 1) != null);
        View show = row(root(grid), R.id.rv_recycleview, 0);
        assertEquals("少儿综艺：小小主持人", text(show, R.id.name));
        show.performClick();
        Intent page = shadowOf(grid).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), page.getComponent().getClassName());
        // The item's url extra is the backend host followed by the page path.
        assertEquals(host + "/page/show-1", page.getStringExtra("url"));
        row(root(grid), R.id.rv_recycleview, 1).performClick();
        Intent games = shadowOf(grid).getNextStartedActivity();
        assertEquals(YiZhiYouXiActivity.class.getName(), games.getComponent().getClassName());
        // The default passed is true, so this check only passes if "isTask" was put as false.
        assertFalse(games.getBooleanExtra("isTask", true));
        ((SmartRefreshLayout) grid.findViewById(R.id.srl_refresh)).autoLoadMore();
        await(() -> "没有更多数据了！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void gameTasksAndGamesOpenTheGameForThePlayer() throws Exception {
        logIn("13800000001");
        Intent advert = new Intent(app, YiZhiYouXiActivity.class).putExtra("isTask", true);
        // "isTask" true opens the screen on the task tab.
        YiZhiYouXiActivity games = Robolectric.buildActivity(YiZhiYouXiActivity.class, advert).setup().get();
        await(() -> row(shown(games), R.id.rv_recyclerview, 1) != null);
        View task = row(shown(games), R.id.rv_recyclerview, 0);
        assertEquals("消消乐闯过3关", text(task, R.id.tv_task_name));
        assertEquals("0/1", text(task, R.id.tv_task_num));
        task.findViewById(R.id.tv_goto_game).performClick();
        Intent game = shadowOf(games).getNextStartedActivity();
        assertEquals(HybridADActivity.class.getName(), game.getComponent().getClassName());
        // The game URL adds playerId, gameInfoId, the encoded nickname and the encoded avatar URL
        // of the logged-in user to the backend page.
        assertEquals(host + "/page/game-gm1?playerId=u1&gameInfoId=gm1&nickname=" + Uri.encode("朵朵妈妈") + "&userAvatar=" + Uri.encode(host + "/img/avatar-u1.png"),
                game.getStringExtra("url"));

        // Switches tabs; shown() then returns the games tab, whose list has the same id.
        games.findViewById(R.id.tv_games).performClick();
        await(() -> row(shown(games), R.id.rv_recyclerview, 2) != null);
        View first = row(shown(games), R.id.rv_recyclerview, 0);
        assertEquals("数字消消乐", text(first, R.id.tv_game_name));
        first.findViewById(R.id.tv_goto_game).performClick();
        assertTrue(shadowOf(games).getNextStartedActivity().getStringExtra("url").startsWith(host + "/page/game-gm1?playerId=u1&gameInfoId=gm1&"));
    }

    @Test
    public void pointsEarnedAndRedeemedShowByTabPageByPage() throws Exception {
        String token = logIn("13800000001");
        // The balance is read from the backend first, so the header can be compared with it.
        String balance = new Gson().fromJson(post("mall/getMyintegral", "token_id=" + token), JsonObject.class)
                .getAsJsonObject("data").get("integral").getAsString();
        JiFenMingXiActivity history = Robolectric.buildActivity(JiFenMingXiActivity.class).setup().get();
        await(() -> find(history, "赛事奖励") != null);
        assertEquals("+500", text(find(history, "赛事奖励"), R.id.jifen));
        await(() -> balance.equals(((TextView) history.findViewById(R.id.jifen)).getText().toString())); // the balance is a request of its own

        // Switches to the redemption records, whose rows show negative amounts.
        history.findViewById(R.id.duihuanjilu).performClick();
        await(() -> find(history, "兑换 素描本") != null);
        assertEquals("-100", text(find(history, "兑换 素描本"), R.id.jifen));
        ((SmartRefreshLayout) history.findViewById(R.id.srl_refresh)).autoLoadMore();
        await(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The points row whose text is content, or null. */
    private static View find(Activity history, String content) {
        // Stops at the first position with no bound row; each call lays the list out again, so
        // rows that were bound late are found.
        for (int i = 0; row(root(history), R.id.rv_huoqu, i) != null; i++) {
            if (content.equals(text(row(root(history), R.id.rv_huoqu, i), R.id.content))) {
                return row(root(history), R.id.rv_huoqu, i);
            }
        }
        return null;
    }

    @Test
    public void anEmptyHistoryShowsNoData() throws Exception {
        // A new phone has no points history, so the list stays empty and the no-data view shows.
        newUser();
        JiFenMingXiActivity history = Robolectric.buildActivity(JiFenMingXiActivity.class).setup().get();
        View noData = history.findViewById(R.id.ll_nodata);
        await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.rv_huoqu)).getAdapter().getItemCount());
    }

    @Test
    public void aStaleTokenIsDroppedAndTheLoginAsked() {
        // Writes a token the backend does not accept before the screen loads.
        PreferencesUtils.putString(app, "tokenId", "stale");
        JiFenMingXiActivity history = Robolectric.buildActivity(JiFenMingXiActivity.class).setup().get();
        await(() -> ShadowToast.shownToastCount() == 2); // the total and the list both answer 202
        // Both answers lead to one login screen; the next check shows that no second login screen
        // was started.
        Intent login = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(null, shadowOf(history).getNextStartedActivityForResult());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The stale token has been removed from preferences.
        assertTrue(TextUtils.isEmpty(PreferencesUtils.getString(app, "tokenId")));

        // Cancelling the login raises two more toasts and closes the history; no new login screen
        // is started.
        shadowOf(history).receiveResult(login, Activity.RESULT_CANCELED, null);
        await(() -> ShadowToast.shownToastCount() == 4);
        assertTrue(history.isFinishing());
        assertEquals(null, shadowOf(history).getNextStartedActivityForResult());
    }
}
