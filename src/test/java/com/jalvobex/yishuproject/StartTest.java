/*
 * Robolectric tests that drive the launch, consent, login, home tabs and advert follow-through
 * against a local backend, which AppTestSupport starts before each test. BackendPeek and
 * BackendServer expose that backend's stored fields. Each test builds an activity with Robolectric
 * and clicks its views. It then checks the next started intent, toasts, shared preferences or
 * backend fields. Network answers arrive later, so await advances the main looper clock while
 * polling. Tests that point api.host at an unreachable port put the backend host back in finally,
 * so later tests reach the server again.
 */
package com.jalvobex.yishuproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendPeek;
import backend.BackendServer;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.activity.AdActivity;
import com.jalvobex.yishuproject.activity.AdvertisingActivity;
import com.jalvobex.yishuproject.activity.YinSiXieYiActivity;
import com.jalvobex.yishuproject.activity.YongHuXieYiActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.utils.EventType;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start of the app: consent, launch, login, following an advert, my page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Context for PreferencesUtils; values written through it are the same ones the activities
     * under test read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base URL of the backend, kept so a test that redirects api.host can restore it and so advert
     * URLs point at the running server.
     */
    private String host;

    @Before
    public void backend() {
        // Runs before every test, so host is always set by the time a test body reads it.
        host = AppTestSupport.startBackend();
    }

    /** A bound click blocks every bound view until the main looper runs again: let it run. */
    @After
    public void settle() {
        AppTestSupport.idle();
    }

    /** Waits for done, letting the app's clock run (the splash waits 1.5 s after the advert). */
    private static void await(BooleanSupplier done) {
        // Polls for at most 10000 ms; each poll first moves the main looper clock on by 100 ms, so
        // a 1.5 s delay is passed after about 15 polls. If done never holds, assertTrue fails the
        // test.
        assertTrue(AppTestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        }, 10000));
    }

    private static String toast() {
        // Null when no toast has been shown, which is why callers put the literal first, as in
        // "验证码已发送".equals(toast()).
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent next(Activity activity) {
        // Each call takes one intent off the queue, so two calls in a row return two successive
        // launches, as the agreement clicks below rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String post(String path, String form) throws Exception {
        return AppTestSupport.post(path, form);
    }

    /** Logs the seeded user 朵朵妈妈 (u1) in as RegisterActivity would leave it. */
    private void loggedIn() throws Exception {
        AppTestSupport.login("13800000001");
    }

    @Test
    public void firstLaunchAsksConsentOpensAgreementsAndNotAllowingCloses() {
        // setup() runs create, start and resume, so the consent dialog is already up when the next
        // line looks for it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable: the only ways out are the allow and not_allow buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        // Both agreement links launch their screens while the dialog stays open, so the second
        // link can still be clicked.
        dialog.findViewById(R.id.yinsizhengce).performClick();
        assertEquals(YinSiXieYiActivity.class.getName(), next(splash).getComponent().getClassName());
        dialog.findViewById(R.id.watiaoxieyi).performClick();
        assertEquals(YongHuXieYiActivity.class.getName(), next(splash).getComponent().getClassName());
        dialog.findViewById(R.id.not_allow).performClick();
        assertTrue(splash.isFinishing());
        // Refusing finishes the splash and leaves no "allow" value stored.
        assertNull(PreferencesUtils.getString(app, "allow"));
    }

    @Test
    public void allowingShowsTheGuideThenTheSplashAdvert() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.allow).performClick();
        // Consent is stored as the string "allow" under the key "allow".
        assertEquals("allow", PreferencesUtils.getString(app, "allow"));
        View guide = splash.findViewById(R.id.fl_yindao);
        // The guide appears only after allowing and not at once, so wait for it.
        await(() -> guide.getVisibility() == View.VISIBLE);
        View start = splash.findViewById(R.id.tv_tiyan);
        // The start button stays hidden until the guide pager is moved to index 2.
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) splash.findViewById(R.id.viewPager)).setCurrentItem(2);
        start.performClick();
        Intent advert = next(splash);
        assertEquals(AdvertisingActivity.class.getName(), advert.getComponent().getClassName());
        // The advert handed on is the backend's advert a1, passed as a serializable extra.
        assertEquals("a1", ((SingleAdvert) advert.getSerializableExtra("singleAdvert")).getId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLaunchWithATokenRecordsTheOpenAndSkipsTheGuideTheSameDay() throws Exception {
        loggedIn();
        // Storing the current version name and today's date as splash_start_time makes this launch
        // a repeat on the same day, the case in which the guide is skipped.
        PreferencesUtils.putString(app, "version_name", com.jalvobex.yishuproject.utils.Utils.getVersionName(app));
        PreferencesUtils.putString(app, "splash_start_time", com.jalvobex.yishuproject.utils.DateUtils.DateToStr(new java.util.Date()));
        // Read before launching so the wait below can tell a new open apart from the stored one.
        String before = BackendPeek.field("users", "u1", "lastOpenDate");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No consent dialog is shown on this launch.
        assertNull(ShadowAlertDialog.getLatestDialog());
        await(splash::isFinishing);
        assertEquals(AdvertisingActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals(View.GONE, splash.findViewById(R.id.fl_yindao).getVisibility());
        // before may be null; calling equals on the freshly read value keeps that case from
        // throwing.
        await(() -> BackendPeek.field("users", "u1", "lastOpenDate") != null
                && !BackendPeek.field("users", "u1", "lastOpenDate").equals(before));
        // The push aliases must contain u1 after this launch.
        assertTrue("pushes reach the user again", AppTestSupport.aliases().contains("u1"));
    }

    @Test
    public void aLaunchWithoutNetworkStillGoesOnToHome() {
        // Consent already stored, so the splash goes straight on without a dialog.
        PreferencesUtils.putString(app, "allow", "allow");
        PreferencesUtils.putString(app, "version_name", com.jalvobex.yishuproject.utils.Utils.getVersionName(app));
        PreferencesUtils.putString(app, "splash_start_time", com.jalvobex.yishuproject.utils.DateUtils.DateToStr(new java.util.Date()));
        // Port 1 on loopback refuses connections, so every request fails; the splash must still
        // reach MainActivity.
        System.setProperty("api.host", "http://127.0.0.1:1");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            await(splash::isFinishing);
            assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        } finally {
            // Restored in finally so a failed assertion does not leave the unreachable host for
            // later tests.
            System.setProperty("api.host", host);
        }
    }

    @Test
    public void loginRefusesAWrongCodeAndAcceptsTheTextedOne() {
        RegisterActivity login = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Its last four digits, 5678, reappear in the default nickname checked at the end.
        String phone = "13912345678";
        ((TextView) login.findViewById(R.id.txt_phone)).setText(phone);
        login.findViewById(R.id.huoqu_yzm).performClick();
        await(() -> "验证码已发送".equals(toast()));
        String code = BackendServer.lastSmsCode(phone);
        // After a send, the get-code button stays disabled.
        assertFalse(login.findViewById(R.id.huoqu_yzm).isEnabled());
        ((TextView) login.findViewById(R.id.txt_yzm)).setText(code.equals("000000") ? "111111" : "000000");
        // The agreement is ticked so that the code is the only reason left to refuse the login.
        login.findViewById(R.id.check_box).performClick();
        login.findViewById(R.id.login).performClick();
        await(() -> "验证码错误".equals(toast()));
        assertNull(PreferencesUtils.getString(app, "tokenId"));
        assertFalse(login.isFinishing());
        ((TextView) login.findViewById(R.id.txt_yzm)).setText(code);
        login.findViewById(R.id.login).performClick();
        await(login::isFinishing);
        // Login returns RESULT_OK to whatever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNotNull(PreferencesUtils.getString(app, "tokenId"));
        // The alias registered for pushes equals the HxId stored at login.
        assertTrue("pushes reach the user", AppTestSupport.aliases().contains(PreferencesUtils.getString(app, "HxId")));
        // A new user's nickname is "用户" plus the phone's last four digits: 13912345678 gives
        // "用户5678".
        assertEquals("用户5678", PreferencesUtils.getString(app, "MyNickName"));
    }

    @Test
    public void loginRefusesAnEmptyPhoneAnUncheckedAgreementAndWeChatWithoutTheApp() {
        RegisterActivity login = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        login.findViewById(R.id.huoqu_yzm).performClick();
        // Empty-phone checks answer at once, with no network, so no await is needed.
        assertEquals("请输入手机号", toast());
        // idle lets the main looper run, lifting the bound-click block; reset clears the old toast
        // so the next assertion cannot pass on it.
        AppTestSupport.idle();
        ShadowToast.reset();
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入手机号", toast());
        ((TextView) login.findViewById(R.id.txt_phone)).setText("13912340000");
        ((TextView) login.findViewById(R.id.txt_yzm)).setText("123456");
        AppTestSupport.idle();
        login.findViewById(R.id.login).performClick();
        // Phone and code are filled, so the unticked agreement is what refuses this login.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast());
        login.findViewById(R.id.check_box).performClick();
        AppTestSupport.idle();
        login.findViewById(R.id.wechat).performClick();
        // No WeChat app is installed under Robolectric, so the WeChat login is refused.
        assertEquals("您还没有安装微信", toast());
        // None of the refused steps asked the backend for a code for this phone.
        assertNull(BackendServer.lastSmsCode("13912340000"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void myPageShowsMyProfileBabiesAndUnreadMessages() throws Exception {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_wode).performClick();
        // lastfragment is static, so it is read from the class rather than the instance.
        assertEquals(MainActivity.TAB_WODE, MainActivity.lastfragment);
        TextView name = main.findViewById(R.id.name);
        await(() -> "朵朵妈妈".equals(name.getText().toString()));
        // The account number is shown after the prefix "账号:".
        assertEquals("账号:10000001", ((TextView) main.findViewById(R.id.jalvobex_id)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.rl_login).getVisibility());
        // The seeded user has exactly two babies listed.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_mengwa)).getAdapter().getItemCount());
        TextView unread = main.findViewById(R.id.tv_news_count);
        await(() -> unread.getVisibility() == View.VISIBLE);
        assertTrue(Integer.parseInt(unread.getText().toString()) > 0);
    }

    @Test
    public void leavingTheHomeWhileItsTabsFailToLoadIsSafe() throws Exception {
        loggedIn();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class);
        // The first action builds the home and opens the my tab; the second pauses, stops and
        // destroys the home.
        AppTestSupport.failAfterLeaving(() -> home.setup().get().findViewById(R.id.tab_wode).performClick(),
                () -> home.pause().stop().destroy());
    }

    @Test
    public void tabEventsSwitchTheHomeTab() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The video tab is selected on a fresh home.
        assertEquals(MainActivity.TAB_VIDEO, MainActivity.lastfragment);
        // Events on the default bus switch the tab before post returns, so the assertions can
        // follow at once.
        EventBus.getDefault().post(new MessageEvent(EventType.SHANGCHENG));
        assertEquals(MainActivity.TAB_MALL, MainActivity.lastfragment);
        assertTrue(main.findViewById(R.id.tab_shangcheng).isSelected());
        EventBus.getDefault().post(new MessageEvent(EventType.WODE));
        assertEquals(MainActivity.TAB_WODE, MainActivity.lastfragment);
        // SHARE_EVENT brings the home back to the video tab and deselects the mall tab.
        EventBus.getDefault().post(new MessageEvent(EventType.SHARE_EVENT));
        assertEquals(MainActivity.TAB_VIDEO, MainActivity.lastfragment);
        assertFalse(main.findViewById(R.id.tab_shangcheng).isSelected());
        home.pause().stop();
        // Posted while the home is stopped; after restart and resume, the mall's goods search bar
        // must be showing.
        EventBus.getDefault().post(new MessageEvent(EventType.SHANGCHENG));
        home.restart().resume();
        assertTrue(main.findViewById(R.id.ll_goods_search).isShown());
    }

    @Test
    public void aGuestIsSentToLogInToShootOrOpenMyScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no token stored, shooting sends the guest to RegisterActivity.
        main.findViewById(R.id.iv_paishe).performClick();
        assertEquals(RegisterActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.tab_wode).performClick();
        // The my tab shows the login block instead of the user's details.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.user_xinxi).getVisibility());
        main.findViewById(R.id.fensi).performClick();
        assertEquals(RegisterActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void tappingTheSplashAdvertFollowsItFromHome() {
        // Built with fromJson the way the app reads adverts: jump type 3 with open method 1,
        // pointing at a page on the backend.
        SingleAdvert advert = JSONUtil.fromJson("{\"id\":\"a6\",\"jumpType\":3,\"linkOpenMethod\":1,\"advertJumpUrl\":\"" + host + "/page/show-1\"}",
                SingleAdvert.class);
        // May be null; String.valueOf in the final wait turns that into "null" so the comparison
        // still works.
        String clicks = BackendPeek.field("adverts", "a6", "clickCount");
        Activity shown = Robolectric.buildActivity(AdvertisingActivity.class,
                new Intent(app, AdvertisingActivity.class).putExtra("singleAdvert", advert)).setup().get();
        shown.findViewById(R.id.iv_advert).performClick();
        // Tapping does not open the link directly: it goes home first, and the home intent carries
        // the advert on.
        Intent home = next(shown);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The home, built from that intent, opens AdActivity with the advert's URL as soon as it
        // is set up.
        Intent target = next(main);
        assertEquals(AdActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(host + "/page/show-1", target.getStringExtra("url"));
        // The click is counted asynchronously, so wait until the stored count changes.
        await(() -> !String.valueOf(clicks).equals(BackendPeek.field("adverts", "a6", "clickCount")));
    }
}
