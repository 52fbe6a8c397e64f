/*
 * Walks the competition sign-up through its screens with Robolectric, logged in at the start of
 * every test, against a backend started by AppTestSupport. Step one is reached either from the
 * competition tab or built directly with a competitionId. Step two is reached by picking a baby
 * and agreeing to the terms. From there a free sign-up goes to the result screen, and a paid one
 * goes through the pay screen first. The helper next takes the started intent, checks its class
 * and builds that activity from it, so every screen is driven by the intent the previous one sent.
 * Results are checked through visible text collected by texts, through toasts and dialogs, and
 * through stored sign-up fields read with BackendPeek.
 */
package com.jalvobex.yishuproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendPeek;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvobex.yishuproject.activity.BaoMingJIeGuoActivity;
import com.jalvobex.yishuproject.activity.BaoMingXinXiActivity;
import com.jalvobex.yishuproject.activity.BaoMingXuanZeActivity;
import com.jalvobex.yishuproject.activity.BaoMingZhiFuActivity;
import com.jalvobex.yishuproject.activity.SaiShiXiangQingActivity;
import com.jalvobex.yishuproject.activity.WoDeSaiShiDetailActivity;
import com.jalvobex.yishuproject.activity.WodeSaiShiActivity;
import com.jalvobex.yishuproject.activity.XuanZeDiZhiActivity;
import com.jalvobex.yishuproject.activity.XuanZeJiGouActivity;
import com.jalvobex.yishuproject.activity.XuanZeLaoShiActivity;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sign-up and pay (J17), my competitions (J18), my entry detail (J19), as 朵朵妈妈 (babies 朵朵, 豆豆). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String host;

    @Before
    public void login() throws Exception {
        // Every test runs on a fresh backend with the same account logged in.
        host = AppTestSupport.startBackend();
        AppTestSupport.login("13800000001");
    }

    @After
    public void noCity() {
        // fromTheTab sets this property, so it is cleared after every test.
        System.clearProperty("amap.city");
    }

    private String post(String path, String form) throws Exception {
        return AppTestSupport.post(path, form);
    }

    private static void await(BooleanSupplier done) {
        assertTrue(AppTestSupport.waitUntil(() -> {
            // Every poll first runs up to 100 ms of main-looper work, so answers posted to the
            // main thread can bind before the condition is checked again.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        }, 10000));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only visible TextViews count, each followed by '|', in depth-first order; a row showing
        // "已结束" and then a title yields "已结束|经典诵读比赛|". Only a view's own visibility is checked, so
        // a visible label inside a hidden group is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static View row(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        // Searches only the rows that are attached, that is, laid out. The first match wins, and a
        // miss fails with the whole list's text.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(rv));
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        // The tap must report that it was handled; idling afterwards lets the click's posted work
        // run.
        assertTrue(AppTestSupport.tap(view));
        AppTestSupport.idle();
    }

    private static void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The next screen is built from the exact intent the previous one started, so its extras
        // are the ones the app sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The competition tab located in city; the detail of the competition titled title there opens step one. */
    private BaoMingXuanZeActivity fromTheTab(String city, String title) {
        // Read by the app once MainActivity starts; the property stays set until noCity clears it.
        System.setProperty("amap.city", city);
        EventBus.getDefault().removeAllStickyEvents(); // an earlier class's location would start a second lookup, whose list may land last
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_saishi);
        await(() -> texts(main.findViewById(R.id.rv_recycleview)).contains(title));
        click(row(main.findViewById(R.id.rv_recycleview), title));
        SaiShiXiangQingActivity detail = next(main, SaiShiXiangQingActivity.class);
        click(detail, R.id.login);
        return next(detail, BaoMingXuanZeActivity.class);
    }

    /** Step one as the competition detail opens it. */
    private BaoMingXuanZeActivity stepOne(String competitionId) {
        return Robolectric.buildActivity(BaoMingXuanZeActivity.class,
                new Intent(app, BaoMingXuanZeActivity.class).putExtra("competitionId", competitionId)).setup().get();
    }

    /** Step one with baby chosen and the terms agreed; returns step two, loaded, its terms agreed. */
    private BaoMingXinXiActivity stepTwo(BaoMingXuanZeActivity one, String baby) {
        await(() -> texts(one.findViewById(R.id.rv_mengwa)).contains(baby));
        // Resets the toasts so that the following toast() cannot match an earlier toast with the
        // same text.
        ShadowToast.reset();
        // Pressing on before a baby is chosen must be refused with a toast; only then are the baby
        // and the terms taken.
        click(one, R.id.login);
        toast("请填写完整");
        click(row(one.findViewById(R.id.rv_mengwa), baby));
        click(one, R.id.queren);
        click(one, R.id.login);
        BaoMingXinXiActivity two = next(one, BaoMingXinXiActivity.class);
        // A non-empty button label shows that step two has loaded the competition, because the
        // label differs for free and paid sign-ups.
        await(() -> ((TextView) two.findViewById(R.id.btn_next)).getText().length() > 0);
        // The box itself has no click listener (performClick answers false); its label is bound.
        click(two, R.id.queren);
        // Clicking the bound label must tick the box; checking the box this way is the path the
        // screen supports.
        assertTrue(((CheckBox) two.findViewById(R.id.checkbox)).isChecked());
        return two;
    }

    @Test
    public void aFreeSignUpReachesTheResultAndASecondOneIsRefused() {
        BaoMingXuanZeActivity one = fromTheTab("广州市", "民族舞展演");
        BaoMingXinXiActivity two = stepTwo(one, "豆豆");
        assertEquals("立即报名", ((TextView) two.findViewById(R.id.btn_next)).getText().toString());
        click(two, R.id.btn_next);
        // The sign-up answer arrives asynchronously, so the test waits until a screen has been
        // started.
        await(() -> shadowOf(two).peekNextStartedActivity() != null);
        assertTrue("step one closes on 报名成功", one.isFinishing());
        BaoMingJIeGuoActivity result = next(two, BaoMingJIeGuoActivity.class);
        assertEquals("m5", result.getIntent().getStringExtra("competitionId"));
        assertTrue(result.getIntent().getStringExtra("signupBodyId").startsWith("sb"));
        click(result, R.id.saishixiangqing);
        // The flags show that the detail already in the stack is brought back rather than a new
        // one being opened.
        assertEquals("back to the detail below, not a new one", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                shadowOf(result).getNextStartedActivity().getFlags());

        // A second sign-up for the same competition and baby, started straight at step one.
        BaoMingXinXiActivity again = stepTwo(stepOne("m5"), "豆豆");
        click(again, R.id.btn_next);
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("不能重复报名"));
        // The dialog's button leads to my competitions.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.upload));
        ViewGroup pages = next(again, WodeSaiShiActivity.class).findViewById(R.id.viewpager);
        // both pages answered here: a late answer would bind its rows in the next test's setup
        await(() -> texts(pages).contains("民族舞展演") && texts(pages).contains("经典诵读比赛"));
    }

    /** Opens a picker of the form by its row id, searches it for text by the keyboard's search key, takes the row found, and hands the choice back. */
    private static void pick(Activity form, int id, Class<? extends Activity> type, String text) {
        click(form, id);
        Intent intent = shadowOf(form).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(type, intent).setup().get();
        await(() -> texts(picker.findViewById(R.id.rv_recycleview)).contains(text));
        EditText search = picker.findViewById(R.id.txt_souuo);
        search.setText(text);
        // Fires the field's own IME action, as the keyboard's search key would.
        search.onEditorAction(search.getImeOptions());
        // Waits until the search has narrowed the list to exactly one entry.
        await(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) picker.findViewById(R.id.rv_recycleview)).getAdapter()).getData().size() == 1);
        click(row(picker.findViewById(R.id.rv_recycleview), text));
        assertTrue(picker.isFinishing());
        // Hands the picker's result back to the form under the intent that started the picker.
        shadowOf(form).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Checks the label of the category sheet on screen. */
    private static void pickCategory(String label) {
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        await(() -> texts(sheet).contains(label));
        ((CheckBox) row(sheet, label).findViewById(R.id.cb_lable)).setChecked(true);
        AppTestSupport.idle();
    }

    @Test
    public void stepTwoRefusesEmptyFieldsAndSendsThePickedOnes() {
        BaoMingXinXiActivity two = stepTwo(stepOne("m4"), "豆豆");
        // The ID-card field appears only for this competition, and it must be visible before the
        // empty-field checks.
        await(() -> two.findViewById(R.id.ll_shenfenzheng).getVisibility() == View.VISIBLE);
        ShadowToast.reset();
        click(two, R.id.btn_next);
        toast("请填写完整");
        ((EditText) two.findViewById(R.id.et_shenfenzheng)).setText("110101201801010011");
        ShadowToast.reset();
        // An ID number alone is still not enough; the form refuses, and no screen starts.
        click(two, R.id.btn_next);
        toast("请填写完整");
        assertTrue(shadowOf(two).peekNextStartedActivity() == null);
        ((EditText) two.findViewById(R.id.et_xuexiao)).setText("实验小学");
        ((EditText) two.findViewById(R.id.et_chuangyi)).setText("街舞新秀");
        pick(two, R.id.ll_jg, XuanZeJiGouActivity.class, "北京小天鹅舞蹈学校");
        pick(two, R.id.laoshi, XuanZeLaoShiActivity.class, "小鹿老师");
        pick(two, R.id.ll_address, XuanZeDiZhiActivity.class, "中关村");
        click(two, R.id.ll_leimu);
        pickCategory("独舞");
        pickCategory("民族舞");
        // The chosen categories are joined with a space, in the order they were checked.
        assertEquals("独舞 民族舞", ((TextView) two.findViewById(R.id.tv_leimu)).getText().toString());
        click(two, R.id.btn_next);
        await(() -> shadowOf(two).peekNextStartedActivity() != null);
        String entry = next(two, BaoMingJIeGuoActivity.class).getIntent().getStringExtra("signupBodyId");
        // The backend stores the picked organisation, teacher and address as ids, and the two
        // categories as "1,4".
        assertEquals("o2", BackendPeek.field("signups", entry, "instructorOrganizationId"));
        assertEquals("u3", BackendPeek.field("signups", entry, "instructorId"));
        assertEquals("f2", BackendPeek.field("signups", entry, "fetchAddressId"));
        assertEquals("1,4", BackendPeek.field("signups", entry, "theMatchProjectOptions"));
        assertEquals("实验小学", BackendPeek.field("signups", entry, "schoolName"));
    }

    @Test
    public void aPaidSignUpNeedsAMethodAndEndsUnpaidOrRedeemed() {
        BaoMingXinXiActivity two = stepTwo(stepOne("m2"), "豆豆");
        // A paid competition shows "下一步" where a free one shows "立即报名", and it leads to the pay
        // screen.
        assertEquals("下一步", ((TextView) two.findViewById(R.id.btn_next)).getText().toString());
        click(two, R.id.btn_next);
        BaoMingZhiFuActivity pay = next(two, BaoMingZhiFuActivity.class);
        // Paying without a method is refused; Alipay then ends in the cancel toast here.
        click(pay, R.id.login);
        toast("请选择支付方式");
        click(pay, R.id.zhifubao);
        click(pay, R.id.login);
        toast("您取消了支付");
        click(pay, R.id.weixin);
        click(pay, R.id.login);
        // WeChat's sign-up, then its pay request, answered (no WeChat here): a late sign-up answer would take the code's way
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Choosing a redemption code shows the code field, and an empty code is refused.
        click(pay, R.id.rl_redemption_code);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.et_orderid).getVisibility());
        click(pay, R.id.login);
        toast("请输入兑换码");
        // Issues the code on the backend, so the app's redemption request succeeds and the pay
        // screen closes.
        BackendPeek.issueRedeemCode("YS20240001");
        ((EditText) pay.findViewById(R.id.et_orderid)).setText("YS20240001");
        click(pay, R.id.login);
        await(pay::isFinishing);
        assertEquals("m2", next(pay, BaoMingJIeGuoActivity.class).getIntent().getStringExtra("competitionId"));
    }

    /** My competitions as my page opens them, both tabs loaded. */
    private WodeSaiShiActivity myCompetitions() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_wode);
        click(main, R.id.wodesaishi);
        WodeSaiShiActivity mine = next(main, WodeSaiShiActivity.class);
        ViewGroup pages = mine.findViewById(R.id.viewpager);
        // Waits for entries on both pages, so each test starts with both tabs bound.
        await(() -> texts(pages).contains("2024少儿舞蹈之星") && texts(pages).contains("经典诵读比赛"));
        return mine;
    }

    /** Taps the row of title on whichever page of my competitions shows it. */
    private static void tapEntry(WodeSaiShiActivity mine, String title) {
        ViewGroup pages = mine.findViewById(R.id.viewpager);
        // Clicks the title on every page that shows it, not only on the current page.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (texts(pages.getChildAt(i)).contains(title)) click(row(pages.getChildAt(i).findViewById(R.id.rv_recycleview), title));
        }
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough for every row of my competitions, whatever earlier tests signed up
    public void myCompetitionsListOngoingAndEndedEntries() {
        WodeSaiShiActivity mine = myCompetitions();
        click(mine, R.id.yijisuhu);
        // The tap on yijisuhu moves the pager to its second page.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(texts(mine.findViewById(R.id.viewpager)).contains("已结束|经典诵读比赛|"));
        tapEntry(mine, "经典诵读比赛");
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(WoDeSaiShiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("sb7", detail.getStringExtra("signupBodyId"));
        // The extra "end" is the string "true", not a boolean.
        assertEquals("true", detail.getStringExtra("end"));
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough for every row of my competitions, whatever earlier tests signed up
    public void myEntryDetailShowsTheBabyAndSharingEarnsPoints() {
        WodeSaiShiActivity mine = myCompetitions();
        tapEntry(mine, "2024少儿舞蹈之星");
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals("sb1", intent.getStringExtra("signupBodyId"));
        ActivityController<WoDeSaiShiDetailActivity> controller = Robolectric.buildActivity(WoDeSaiShiDetailActivity.class, intent).setup();
        WoDeSaiShiDetailActivity detail = controller.get();
        await(() -> texts(detail.getWindow().getDecorView()).contains("朵朵"));
        click(detail, R.id.ll_bangdan);
        // The tap on ll_bangdan moves the pager to its third page.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
        click(detail, R.id.share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.weixin));
        // The pause and resume stand for returning from the share, which is when the screen shows
        // the success toast.
        controller.pause().resume();
        toast("分享成功");
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough for every row of my competitions, whatever earlier tests signed up
    public void leavingAnEntrysDetailWhileItsDataFailsToReloadIsSafe() throws Exception {
        WodeSaiShiActivity mine = myCompetitions();
        tapEntry(mine, "2024少儿舞蹈之星");
        ActivityController<WoDeSaiShiDetailActivity> controller = Robolectric.buildActivity(WoDeSaiShiDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup();
        WoDeSaiShiDetailActivity detail = controller.get();
        await(() -> texts(detail.getWindow().getDecorView()).contains("朵朵"));
        click(detail, R.id.ll_xiangqing);
        // The detail is loaded first, then ranking; only one page is kept at a time, so the detail
        // page is dropped.
        click(detail, R.id.ll_bangdan); // a page at a time, so the first page goes
        // back on the first page, made again, the entry's data is asked for again
        AppTestSupport.failAfterLeaving(() -> AppTestSupport.tap(detail.findViewById(R.id.ll_ziliao)), () -> controller.pause().stop().destroy());
    }
}
