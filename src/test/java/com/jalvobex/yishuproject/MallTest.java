/*
 * Drives the mall screens end to end under Robolectric, against a backend started by
 * AppTestSupport before each test. The helpers do the shared work: they open activities, poll
 * while idling the main looper, find visible views by their exact text, climb from a matched text
 * to its list row, and check the next activity a screen started. Tests log in through
 * AppTestSupport, then read or change backend state through post and BackendPeek. Every step that
 * waits on a backend answer goes through await, awaitToast or row. A bare read is used only where
 * the app reacts without a request.
 */
package com.jalvobex.yishuproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendPeek;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvobex.yishuproject.activity.DingDanDetailActivity;
import com.jalvobex.yishuproject.activity.GoodsDetailActivity;
import com.jalvobex.yishuproject.activity.PingJiaActivity;
import com.jalvobex.yishuproject.activity.ProductSearchActivity;
import com.jalvobex.yishuproject.activity.QueRenDingDanActivity;
import com.jalvobex.yishuproject.activity.ShenQingShouHouActivity;
import com.jalvobex.yishuproject.activity.ShouHouActivity;
import com.jalvobex.yishuproject.activity.ShouHouFanKuiActivity;
import com.jalvobex.yishuproject.activity.WelfareCenterActivity;
import com.jalvobex.yishuproject.activity.WoDeDingDanActivity;
import com.jalvobex.yishuproject.fragment.MallFragment;
import com.jalvobex.yishuproject.utils.PreferenceManager;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The mall: browse, search, goods detail, redeem and pay, my orders, review, after-sale. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    /**
     * The same application context PreferencesUtils reads from, where the logged-in token is kept
     * under "tokenId".
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private String host;

    @Before
    public void backend() {
        // Runs before every test, so each test talks to a backend that startBackend has just
        // brought up.
        host = AppTestSupport.startBackend();
    }

    /**
     * Polls waitUntil with a 10000 limit. Each poll first idles the main looper for 100 ms, so
     * callbacks posted to the main thread run before the condition is checked. The test fails if
     * waitUntil reports false.
     */
    private static void await(BooleanSupplier done) {
        assertTrue(AppTestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        }, 10000));
    }

    private static void awaitToast(String text) {
        // The waitUntil result is ignored here. The assertEquals below then fails with both the
        // expected and the latest toast text, which gives a more telling message than a bare
        // false.
        AppTestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return text.equals(ShadowToast.getTextOfLatestToast());
        }, 10000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // With a null intent, an explicit intent to the screen is built. setup() then takes the
        // activity through creation to a resumed, visible state.
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    /** The screen the activity asked for next, checked to be the given one. */
    private static Intent next(Activity activity, Class<?> screen) {
        // Robolectric hands out each started intent once, so a second call returns the next screen
        // started, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The shown view whose text is text, or null. */
    private static View find(View view, String text) {
        // A hidden view hides its whole subtree. So find(...) == null also means "not shown",
        // which the tests use to see rows leave a list.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only whole-text matches count, and the search is depth-first in child order, so the
        // first match wins. For example, "积分" does not match a label reading "300-1000积分".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row showing text, once it shows. */
    private static View row(RecyclerView list, String text) {
        // Waits for the text first, because list rows arrive only after a backend answer.
        await(() -> find(list, text) != null);
        View view = find(list, text);
        // Climbs parents until it reaches a direct child of the list, which is the row's item
        // view. Buttons inside that row can then be found by id.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    private String post(String path, String form) throws Exception {
        return AppTestSupport.post(path, form);
    }

    /** Logs the seeded user 朵朵妈妈 (u1) in as the login screen leaves it. */
    private void loggedIn() throws Exception {
        AppTestSupport.login("13800000001");
    }

    private int myPoints() throws Exception {
        // Asks the backend for the logged-in user's balance with the stored token, and reads
        // data.integral from the answer.
        String answer = post("mall/getMyintegral", "token_id=" + PreferencesUtils.getString(app, "tokenId"));
        return new Gson().fromJson(answer, JsonObject.class).getAsJsonObject("data").get("integral").getAsInt();
    }

    private static Fragment page(FragmentActivity activity, Class<?> kind) {
        // Only top-level fragments are searched; child fragments are not. The result is the first
        // fragment of the kind, or null.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (kind.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theMallTabListsACategoryByPriceRangeAndOpensGoods() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.tab_shangcheng).performClick();
        MallFragment mall = (MallFragment) page(main, MallFragment.class);
        // The category pages are child fragments of MallFragment and appear after the tab click.
        // So this waits until the first one exists and has a view.
        await(() -> !mall.getChildFragmentManager().getFragments().isEmpty()
                && mall.getChildFragmentManager().getFragments().get(0).getView() != null);
        View category = mall.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView goods = category.findViewById(R.id.rv_recycleview);
        // Cash plus points: its card tells the price from the points.
        for (String label : new String[] {"￥", "+", "积分"}) assertNotNull(label, find(row(goods, "素描本"), label));
        assertNotNull(find(goods, "儿童水彩画笔"));
        // 300-1000 points: no stationery costs that much.
        row(category.findViewById(R.id.rv_top_filter), "300-1000积分").findViewById(R.id.tv_title).performClick();
        // An empty price range is shown by iv_nodata. The next line also waits for the old row to
        // leave, so a stale row cannot pass the check.
        await(() -> category.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
        await(() -> find(goods, "素描本") == null);
        // Goes back to 0-300 points so the brush row shows again. Goods detail shows it costing
        // 200 points, inside that range.
        row(category.findViewById(R.id.rv_top_filter), "0-300积分").findViewById(R.id.tv_title).performClick();
        row(goods, "儿童水彩画笔").performClick();
        assertEquals("gd1", next(main, GoodsDetailActivity.class).getStringExtra("goodsId"));
        mall.getView().findViewById(R.id.ll_goods_search).performClick();
        next(main, ProductSearchActivity.class);
        AppTestSupport.idle();
        mall.getView().findViewById(R.id.ll_zhuanjifen).performClick();
        next(main, WelfareCenterActivity.class);
    }

    /** The mall tab's grid of the category at index, as its tab shows it. */
    private static View category(MainActivity main, int index) {
        main.findViewById(R.id.tab_shangcheng).performClick();
        MallFragment mall = (MallFragment) page(main, MallFragment.class);
        ViewPager pager = mall.getView().findViewById(R.id.viewPager);
        // Waits until the pager has an adapter holding a page at index, because the categories are
        // not there right after the tab click.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > index);
        pager.setCurrentItem(index);
        AppTestSupport.idle();
        // Asks the adapter for the page at index, expecting the fragment the pager already holds
        // for it.
        Fragment grid = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        await(() -> grid.getView() != null);
        return grid.getView();
    }

    @Test
    public void linkedGoodsThatNoAppOpensStayOnTheMall() {
        // Gives gd6 an open method of 2 with an empty web link, so no screen can open it.
        BackendPeek.set("goods", "gd6", "linkOpenMethod", 2);
        BackendPeek.set("goods", "gd6", "webGoodsLink", "");
        // With this set, Robolectric throws on startActivity for an intent no activity resolves.
        // The test therefore passes only if the app itself starts nothing.
        shadowOf(app).checkActivities(true);
        MainActivity main = open(MainActivity.class, null);
        View toys = category(main, 1);
        row(toys.findViewById(R.id.rv_top_filter), "300-1000积分").findViewById(R.id.tv_title).performClick();
        row(toys.findViewById(R.id.rv_recycleview), "舞蹈练功服").performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void leavingTheMallWhileItsGoodsFailToLoadIsSafe() throws Exception {
        // Keeps the controller so the test can take the activity through pause, stop and destroy.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        View grid = category(screen.get(), 0);
        View range = row(grid.findViewById(R.id.rv_top_filter), "300-1000积分").findViewById(R.id.tv_title);
        // Hands the range click and the teardown to failAfterLeaving. The test has no asserts of
        // its own, so it passes unless something throws.
        AppTestSupport.failAfterLeaving(range::performClick, () -> screen.pause().stop().destroy());
    }

    @Test
    public void searchRefusesAnEmptyBoxAndOpensWhatItFinds() {
        ProductSearchActivity search = open(ProductSearchActivity.class, null);
        TextView box = search.findViewById(R.id.txt_souuo);
        // The box is still empty here, so the search is refused with a toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitToast("请输入搜索内容");
        box.setText("素描");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(search.findViewById(R.id.rv_commodity), "素描本");
        // Asks for the next page of 素描 results directly. The call only has to complete before the
        // next search.
        search.onLoadMoreRequested();
        box.setText("画笔");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(search.findViewById(R.id.rv_commodity), "儿童水彩画笔").performClick();
        assertEquals("gd1", next(search, GoodsDetailActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void aGuestKeepsTheLastSixSearchesUntilCleared() {
        ProductSearchActivity search = open(ProductSearchActivity.class, null);
        TextView box = search.findViewById(R.id.txt_souuo);
        // Seven searches are made, and the stored history keeps the last six. 词1 is dropped,
        // leaving a JSON array from 词2 to 词7 under PRODUCT_HISTORY_SEARCH.
        for (int i = 1; i <= 7; i++) {
            box.setText("词" + i);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertEquals("[\"词2\",\"词3\",\"词4\",\"词5\",\"词6\",\"词7\"]", PreferencesUtils.getString(app, PreferenceManager.PRODUCT_HISTORY_SEARCH));
        // A fresh screen reads its history from preferences, so 词7 showing here proves it was
        // stored.
        search = open(ProductSearchActivity.class, null);
        RecyclerView history = search.findViewById(R.id.rv_history);
        row(history, "词7");
        assertEquals(6, history.getAdapter().getItemCount());
        search.findViewById(R.id.iv_clear).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
        // Clearing leaves an empty string under the key, not a missing key.
        assertEquals("", PreferencesUtils.getString(app, PreferenceManager.PRODUCT_HISTORY_SEARCH));
        search = open(ProductSearchActivity.class, null);
        row(search.findViewById(R.id.rv_find), "画笔"); // the history shows with the guesses, once they are answered
        // After clearing, 词7 no longer shows in the history box.
        assertNull(find(search.findViewById(R.id.ll_box1), "词7"));
    }

    @Test
    public void goodsDetailShowsTheGoodsItsCommentsAndShares() {
        Intent intent = new Intent(app, GoodsDetailActivity.class).putExtra("goodsId", "gd1");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, intent);
        // Waits for the title because the goods are loaded from the backend after the screen
        // opens.
        await(() -> "儿童水彩画笔".equals(((TextView) detail.findViewById(R.id.biaoti)).getText().toString()));
        // gd1 is priced in points only: 200 points are shown and the cash price view is gone.
        assertEquals("200", ((TextView) detail.findViewById(R.id.jifen)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.jiage).getVisibility());
        detail.findViewById(R.id.tv_pingjia).performClick();
        View comments = page(detail, com.jalvobex.yishuproject.fragment.CommentFragment.class).getView();
        row(comments.findViewById(R.id.rv_recycleview), "颜色很正，孩子很喜欢");
        detail.findViewById(R.id.share).performClick();
        // Sharing opens a dialog, and its weixin button is taken from the latest dialog shown.
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.weixin);
        sheet.performClick();
        awaitToast("分享成功！");
    }

    @Test
    public void redeemingWithPointsCompletesTheOrderAndLowersThePoints() throws Exception {
        GoodsDetailActivity guest = open(GoodsDetailActivity.class, new Intent(app, GoodsDetailActivity.class).putExtra("goodsId", "gd1"));
        await(() -> ((TextView) guest.findViewById(R.id.biaoti)).length() > 0);
        // A guest who taps pay is sent to RegisterActivity instead of the order confirmation.
        guest.findViewById(R.id.zhifu).performClick();
        next(guest, RegisterActivity.class);
        loggedIn();
        // The balance is read after login and before the redemption, so the drop can be checked
        // exactly.
        int points = myPoints();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, new Intent(app, GoodsDetailActivity.class).putExtra("goodsId", "gd1"));
        await(() -> ((TextView) detail.findViewById(R.id.biaoti)).length() > 0);
        detail.findViewById(R.id.zhifu).performClick();
        // Opens the confirmation from the very intent the detail screen started.
        QueRenDingDanActivity confirm = open(QueRenDingDanActivity.class, next(detail, QueRenDingDanActivity.class));
        await(() -> ("我的积分：" + points).equals(((TextView) confirm.findViewById(R.id.tv_integral)).getText().toString()));
        confirm.findViewById(R.id.btn_submit).performClick();
        awaitToast("兑换成功");
        // gd1 costs 200 points. So a balance of 500 before the redemption must read 300 after it.
        assertEquals(points - 200, myPoints());
        assertTrue("the record names the goods", post("mall/getIntegralDetails", "way=2&token_id=" + PreferencesUtils.getString(app, "tokenId")).contains("兑换 儿童水彩画笔"));
        DingDanDetailActivity order = open(DingDanDetailActivity.class, next(confirm, DingDanDetailActivity.class));
        row(order.findViewById(R.id.rv_order), "待发货");
    }

    @Test
    public void payingForCashGoodsEndsUnpaidAndTooFewPointsAreRefused() throws Exception {
        loggedIn();
        // Saves a default address (isDefault=1) so the cash order has one. The check on
        // tv_consignee below expects the name and mobile joined by two spaces.
        post("receivingaddress/save", "consigneeName=李华&consigneeMobile=13900000002&provinceName=北京市&cityName=北京市&areaName=海淀区&address=中关村大街1号&isDefault=1&token_id="
                + PreferencesUtils.getString(app, "tokenId"));
        // gd4 is paid in cash. Payment ends with a cancelled toast, and the order it opens stays
        // waiting for payment.
        QueRenDingDanActivity cash = open(QueRenDingDanActivity.class, confirmation("gd4"));
        cash.findViewById(R.id.btn_submit).performClick();
        awaitToast("您取消了支付");
        DingDanDetailActivity order = open(DingDanDetailActivity.class, next(cash, DingDanDetailActivity.class));
        row(order.findViewById(R.id.rv_order), "待付款");
        assertEquals("to the default address", "李华  13900000002", ((TextView) order.findViewById(R.id.tv_consignee)).getText().toString());
        // gd3 costs more points than the user holds, so the confirmation refuses it.
        QueRenDingDanActivity tooDear = open(QueRenDingDanActivity.class, confirmation("gd3"));
        await(() -> ((TextView) tooDear.findViewById(R.id.tv_integral)).length() > 0);
        tooDear.findViewById(R.id.btn_submit).performClick();
        // The toast is read without waiting, which pins that the refusal is shown straight away.
        // No screen is started either.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tooDear).getNextStartedActivity());
    }

    /** The order confirmation for goods, as the goods detail opens it. */
    private Intent confirmation(String goodsId) {
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, new Intent(app, GoodsDetailActivity.class).putExtra("goodsId", goodsId));
        await(() -> ((TextView) detail.findViewById(R.id.biaoti)).length() > 0);
        detail.findViewById(R.id.zhifu).performClick();
        return next(detail, QueRenDingDanActivity.class);
    }

    /** The order list of the tab now showing in my orders. */
    private static RecyclerView tab(WoDeDingDanActivity orders, int index) {
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(index);
        // Assumes the activity's fragments are listed in the same order as the pager's tabs, so
        // index selects the tab's own page.
        return orders.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.rv_recycleview);
    }

    @Test
    public void myOrdersOpenAnOrdersDetailWithItsLogistics() throws Exception {
        loggedIn();
        WoDeDingDanActivity orders = open(WoDeDingDanActivity.class, null);
        // Tab 0 lists every order. The logistics button on the castle order must open the detail
        // of o1.
        row(tab(orders, 0), "积木城堡").findViewById(R.id.wuliu).performClick();
        Intent intent = next(orders, DingDanDetailActivity.class);
        assertEquals("o1", intent.getStringExtra("orderId"));
        DingDanDetailActivity detail = open(DingDanDetailActivity.class, intent);
        row(detail.findViewById(R.id.rv_wuliu), "快件已到达北京朝阳望京营业部，正在派送");
        row(detail.findViewById(R.id.rv_order), "待收货"); // the order and its logistics are two requests
    }

    @Test
    public void eachOrderTabShowsOnlyItsOrders() throws Exception {
        loggedIn();
        WoDeDingDanActivity orders = open(WoDeDingDanActivity.class, null);
        // shown holds the status text every row of tab i must carry. seeded holds an order known
        // to be in that tab, or null where none is seeded. Index 0 is skipped.
        String[] shown = {null, "待发货", "待收货", "已收货"};
        String[] seeded = {null, null, "积木城堡", "素描本"};
        for (int i = 1; i < shown.length; i++) {
            RecyclerView list = tab(orders, i);
            if (seeded[i] != null) {
                row(list, seeded[i]);
            } else { // nothing seeded to wait for: its answer shows rows or ll_nodata
                View page = orders.getSupportFragmentManager().getFragments().get(i).getView();
                await(() -> list.getChildCount() > 0 || page.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
            }
            // Waits until every adapter item is laid out as a child, so the loop below checks each
            // order in the tab.
            await(() -> list.getChildCount() == list.getAdapter().getItemCount());
            for (int r = 0; r < list.getChildCount(); r++) {
                assertEquals(shown[i], ((TextView) list.getChildAt(r).findViewById(R.id.tv_style)).getText().toString());
            }
        }
    }

    @Test
    public void aReviewIsRefusedEmptyThenSavedAndLeavesTheToReviewTab() throws Exception {
        loggedIn();
        WoDeDingDanActivity orders = open(WoDeDingDanActivity.class, null);
        // The to-review list is kept so the test can check afterwards that the reviewed order has
        // left it.
        RecyclerView toReview = tab(orders, 3);
        row(toReview, "儿童绘本套装").findViewById(R.id.pingjia2).performClick();
        Intent intent = next(orders, PingJiaActivity.class);
        assertEquals("o3", intent.getStringExtra("orderId"));
        assertEquals("u1", intent.getStringExtra("userInfoId"));
        PingJiaActivity review = open(PingJiaActivity.class, intent);
        // The submit button has the id login. Its refusal of an empty review is checked without
        // waiting, since no request is made.
        review.findViewById(R.id.login).performClick();
        assertEquals("请填写评价后再提交", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idle();
        ((TextView) review.findViewById(R.id.text)).setText("绘本很精美");
        review.findViewById(R.id.login).performClick();
        awaitToast("评论成功");
        // A saved review closes the screen, and the to-review tab then drops the order.
        assertTrue(review.isFinishing());
        await(() -> find(toReview, "儿童绘本套装") == null);
    }

    @Test
    public void afterSaleIsAppliedForListedAndCancelled() throws Exception {
        loggedIn();
        WoDeDingDanActivity orders = open(WoDeDingDanActivity.class, null);
        // The after-sale button on the sketchbook row in tab 0 opens the application screen.
        row(tab(orders, 0), "素描本").findViewById(R.id.shouhou).performClick();
        ShenQingShouHouActivity apply = open(ShenQingShouHouActivity.class, next(orders, ShenQingShouHouActivity.class));
        apply.findViewById(R.id.submit).performClick();
        // An empty reason is refused at once, with no request made.
        assertEquals("请填写售后原因", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idle();
        ((TextView) apply.findViewById(R.id.pingjia)).setText("封面有破损");
        apply.findViewById(R.id.submit).performClick();
        awaitToast("提交成功");
        ShouHouActivity list = open(ShouHouActivity.class, next(apply, ShouHouActivity.class));
        // The new request shows as being handled. Tapping its row opens its progress screen.
        View request = row(list.findViewById(R.id.rv_recycleview), "售后处理中");
        request.performClick();
        ShouHouFanKuiActivity progress = open(ShouHouFanKuiActivity.class, next(list, ShouHouFanKuiActivity.class));
        assertEquals("售后处理中", ((TextView) progress.findViewById(R.id.zhuangtai)).getText().toString());
        progress.findViewById(R.id.quxiaoshouhou).performClick();
        // Cancelling closes the progress screen. The still-open list then shows the request as
        // cancelled.
        awaitToast("已取消售后");
        assertTrue(progress.isFinishing());
        row(list.findViewById(R.id.rv_recycleview), "已取消");
    }
}
