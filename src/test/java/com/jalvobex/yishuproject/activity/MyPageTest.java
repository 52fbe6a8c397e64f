/*
 * Robolectric tests walk the screens reached from the home screen's tab_wode page: profile,
 * addresses, settings and logout, account deletion, fans and follows, own and liked videos,
 * certificates, messages, and the screens push notifications open. Most tests log in through
 * AppTestSupport, seed data by posting forms straight to the backend, drive the UI, and then check
 * both what is shown and what the backend reports through mine(). A screen is built either fresh
 * with open(class) or from the intent the previous screen recorded, via open(class, intent), which
 * first asserts that the intent targets that class. mine() reads the tokenId preference on every
 * call, so a later login within one test switches whose data it returns.
 */
package com.jalvobex.yishuproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.aliyun.svideo.base.utils.IntentExtraKey;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvobex.yishuproject.AppTestSupport;
import com.jalvobex.yishuproject.MainActivity;
import com.jalvobex.yishuproject.MyAppLication;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.bean.PushUserBean;
import com.jalvobex.yishuproject.bean.ReceivingAddressListBean;
import com.jalvobex.yishuproject.dialog.MyCertificateDialog;
import com.jalvobex.yishuproject.utils.VideoType;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My page's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * The application whose preferences hold tokenId and MyNickName, and to which the push
     * broadcasts are sent.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private String host;

    @Before
    public void backend() {
        host = AppTestSupport.startBackend();
    }

    private JsonObject post(String path, String form) throws Exception {
        // Every backend answer is parsed as a JSON object, so a body that is not one fails here.
        return JsonParser.parseString(AppTestSupport.post(path, form)).getAsJsonObject();
    }

    private JsonElement mine(String path) throws Exception {
        // Reads tokenId at call time and keeps only the data member;
        // deleteMyAccountWithTheTextedCode posts directly when it needs ret instead.
        return post(path, "token_id=" + PreferencesUtils.getString(app, "tokenId")).get("data");
    }

    private static void await(BooleanSupplier done) {
        // Fails the test unless the condition holds within 10000 ms.
        assertTrue(AppTestSupport.waitUntil(done, 10000));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checking the component first makes a wrong navigation fail with both class names instead
        // of building the wrong screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The home screen on my page, with the entry tapped; returns the screen it opens. */
    private static <T extends Activity> T fromMyPage(int entry, Class<T> screen) {
        // A new MainActivity is built on each call, so a test calling this twice gets two
        // independent home screens.
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_wode));
        click(main.findViewById(entry));
        return open(screen, next(main));
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks after the last click's debounce has passed. */
    private static void click(View view) {
        AppTestSupport.idle();
        AppTestSupport.tap(view);
    }

    /** The list's rows, without the load-more row. */
    private static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // For a BaseQuickAdapter, getItemCount can include footer rows, so the data size is taken;
        // any other adapter is counted as is. A null adapter throws here, which is why some waits
        // check the adapter first.
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    /** The view with this id in row position, once the list has laid it out. */
    private static View row(RecyclerView list, int position, int id) {
        // Forcing a 1080 by 4000 pixel measure and layout binds holders for the rows that fit that
        // height, so findViewHolderForAdapterPosition can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // 0 means the row view itself, used when a test taps the whole row.
        return id == 0 ? item : item.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void editAndSaveMyProfile() throws Exception {
        AppTestSupport.login("13900000101");
        // Sets the city on the backend first, so the profile screen has a known value to show.
        post("user/userinfo/update", "token_id=" + PreferencesUtils.getString(app, "tokenId") + "&cityName=北京");
        GeRenZiLiaoActivity profile = fromMyPage(R.id.avatar, GeRenZiLiaoActivity.class);
        // tv_yaoqingma filling in is taken as the sign that the profile answer has been bound.
        await(() -> text(profile.tv_yaoqingma).length() > 0);
        assertEquals("北京", text(profile.mQingxuanze));
        assertEquals("用户0101", profile.mTxtName.getText().toString());
        assertEquals("13900000101", text(profile.mPhoneNum));
        // A nickname of just a space is refused with a toast.
        profile.mTxtName.setText(" ");
        click(profile.baocun);
        assertEquals("请输入昵称", toast());
        profile.mTxtName.setText("小画家");
        click(profile.mNv);
        assertTrue(profile.mNv.isSelected());
        // Tapping the phone number reveals mShoujihao, where the new number is typed.
        click(profile.mPhoneNum);
        assertEquals(View.VISIBLE, profile.mShoujihao.getVisibility());
        profile.mTxtPhone.setText("13900000102");
        click(profile.baocun);
        // The profile screen finishing marks the save as done.
        await(profile::isFinishing);
        JsonObject me = mine("user/userinfo/my").getAsJsonObject();
        assertEquals("小画家", me.get("nickName").getAsString());
        // Selecting mNv stores sex 2; the backend record and the MyNickName preference must both
        // take the new nickname.
        assertEquals(2, me.get("sex").getAsInt());
        assertEquals("13900000102", me.get("mobileNumber").getAsString());
        assertEquals("小画家", PreferencesUtils.getString(app, "MyNickName"));
    }

    /** Clicks the first row of one level of the address picker once it has loaded. */
    private static void pick(int level) {
        BottomSheetDialog sheet = null;
        // If several bottom sheets have been shown, the last one in the list is used.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BottomSheetDialog) {
                sheet = (BottomSheetDialog) d;
            }
        }
        // level is the id of one list in the sheet: recycler_province, recycler_city or
        // recycler_district.
        RecyclerView list = sheet.findViewById(level);
        // Rows must be present before tapping, since row() needs a view holder at position 0.
        await(() -> list.getVisibility() == View.VISIBLE && rows(list) > 0);
        click(row(list, 0, R.id.ll_box));
    }

    @Test
    public void manageMyAddressesRefusingAnEmptyNameOrPhone() throws Exception {
        AppTestSupport.login("13900000201");
        SettingActivity settings = fromMyPage(R.id.iv_setting, SettingActivity.class);
        click(settings.mShouhuodizhi);
        // Built through a controller so the list can be paused and resumed after the add screen
        // finishes.
        ActivityController<ShouHuoDiZhiActivity> book = Robolectric.buildActivity(ShouHuoDiZhiActivity.class, next(settings)).setup();
        ShouHuoDiZhiActivity list = book.get();
        // A new account has no addresses, so the list shows iv_nodata.
        await(() -> list.iv_nodata.getVisibility() == View.VISIBLE);
        // The add button on this screen has the id login.
        click(list.findViewById(R.id.login));
        TianJiaShouHuoDiZhiActivity add = open(TianJiaShouHuoDiZhiActivity.class, next(list));
        // mShanchu is hidden when adding rather than editing.
        assertEquals(View.GONE, add.mShanchu.getVisibility());
        click(add.mBaocun);
        // The name is checked before the phone, so the first save names only the missing name.
        assertEquals("请输入收货人姓名", toast());
        add.mTxtName.setText("李雷");
        click(add.mBaocun);
        assertEquals("请输入手机号", toast());
        add.mTxtPhone.setText("13900000201");
        add.mText.setText("中关村大街1号");
        click(add.mDizhi);
        // Taking the first row at each of the three levels gives the region 北京市北京市朝阳区, joined
        // without separators.
        pick(R.id.recycler_province);
        pick(R.id.recycler_city);
        pick(R.id.recycler_district);
        await(() -> text(add.mDizhiText).equals("北京市北京市朝阳区"));
        click(add.mBaocun);
        await(add::isFinishing);
        // Pausing and resuming the list plays the part of returning from the add screen; the list
        // must reload then to show the new row.
        book.pause().resume();
        await(() -> rows(list.mRvRecycleview) == 1);
        assertEquals("李雷", text(row(list.mRvRecycleview, 0, R.id.name)));
        // The row shows the region followed directly by the street typed into mText.
        assertEquals("北京市北京市朝阳区中关村大街1号", text(row(list.mRvRecycleview, 0, R.id.dizhi)));
        click(row(list.mRvRecycleview, 0, R.id.edit));
        TianJiaShouHuoDiZhiActivity edit = open(TianJiaShouHuoDiZhiActivity.class, next(list));
        assertEquals("编辑收货地址", text(edit.mTitle));
        // The only address was saved without ticking mCheckbox, yet it opens checked.
        assertTrue("the first address is the default", edit.mCheckbox.isChecked());
        click(edit.mShanchu);
        await(edit::isFinishing);
        // Deleting from the edit screen leaves the backend list empty.
        assertEquals(0, mine("receivingaddress/list").getAsJsonArray().size());
    }

    @Test
    public void markingAnAddressDefaultUnmarksTheOthers() throws Exception {
        AppTestSupport.login("13900000301");
        String token = PreferencesUtils.getString(app, "tokenId");
        // Both saves share every field but the name; only 公司 sends isDefault=1, and home keeps the
        // id of the first save.
        String form = "token_id=" + token + "&consigneeMobile=13900000301&provinceName=上海市&cityName=上海市&areaName=徐汇区&address=1号";
        String home = post("receivingaddress/save", form + "&consigneeName=家").getAsJsonObject("data").get("id").getAsString();
        post("receivingaddress/save", form + "&consigneeName=公司&isDefault=1");
        ShouHuoDiZhiActivity list = open(ShouHuoDiZhiActivity.class);
        await(() -> rows(list.mRvRecycleview) == 2);
        // Although saved second, 公司 is row 0, so home is at row 1.
        assertEquals("the default comes first", "公司", text(row(list.mRvRecycleview, 0, R.id.name)));
        click(row(list.mRvRecycleview, 1, R.id.edit));
        Intent intent = next(list);
        // The edit intent carries the whole ReceivingAddressListBean under address.
        assertEquals(home, ((ReceivingAddressListBean) intent.getSerializableExtra("address")).getId());
        TianJiaShouHuoDiZhiActivity edit = open(TianJiaShouHuoDiZhiActivity.class, intent);
        assertFalse(edit.mCheckbox.isChecked());
        // Tapping mMoren, not the checkbox itself, ticks mCheckbox.
        click(edit.mMoren);
        assertTrue(edit.mCheckbox.isChecked());
        click(edit.mBaocun);
        await(edit::isFinishing);
        for (JsonElement a : mine("receivingaddress/list").getAsJsonArray()) {
            JsonObject address = a.getAsJsonObject();
            // Afterwards only home has isDefault 1; e.g. 公司 must read 0, so saving home as default
            // unmarked it.
            assertEquals(address.get("id").getAsString().equals(home) ? 1 : 0, address.get("isDefault").getAsInt());
        }
    }

    @Test
    public void anExpiredLoginLeavesTheAddressListForTheLoginScreen() {
        // A token value the backend does not accept.
        PreferencesUtils.putString(app, "tokenId", "expired");
        ShouHuoDiZhiActivity list = open(ShouHuoDiZhiActivity.class);
        await(list::isFinishing); // back on the login screen does not reopen it
        // Besides finishing, the list starts RegisterActivity.
        assertEquals(RegisterActivity.class.getName(), next(list).getComponent().getClassName());
    }

    @Test
    public void logOutLeavesAGuestOnHome() throws Exception {
        String id = AppTestSupport.login("13900000401").get("id").getAsString();
        // Registers a push alias for the account, so the logout can be seen removing it.
        MyAppLication.addAlias(id); // as the login screen does
        SettingActivity settings = fromMyPage(R.id.iv_setting, SettingActivity.class);
        assertEquals("the manifest's version", "V1.0.0", text(settings.mBanbenhaoma));
        // Quitting clears tokenId to an empty string, drops the alias, starts MainActivity and
        // finishes the settings screen.
        click(settings.mQuit);
        assertEquals("", PreferencesUtils.getString(app, "tokenId"));
        assertFalse("pushes no longer reach the user", AppTestSupport.aliases().contains(id));
        assertEquals(MainActivity.class.getName(), next(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // A fresh settings screen with no token hides mQuit and sends both the address and the
        // feedback entries to RegisterActivity.
        SettingActivity guest = open(SettingActivity.class);
        assertEquals(View.GONE, guest.mQuit.getVisibility());
        click(guest.mShouhuodizhi);
        assertEquals(RegisterActivity.class.getName(), next(guest).getComponent().getClassName());
        click(guest.yijianfankui);
        assertEquals(RegisterActivity.class.getName(), next(guest).getComponent().getClassName());
    }

    @Test
    public void deleteMyAccountWithTheTextedCode() throws Exception {
        String phone = "13900000501";
        String token = AppTestSupport.login(phone).get("tokenId").getAsString();
        SettingActivity settings = fromMyPage(R.id.iv_setting, SettingActivity.class);
        click(settings.findViewById(R.id.zhuxiaozhanghao));
        ZhuXiaoYuanYinActivity reasons = open(ZhuXiaoYuanYinActivity.class, next(settings));
        click(reasons.findViewById(R.id.btn_next));
        // Next without a chosen reason is refused with a toast.
        assertEquals("请选择注销原因", toast());
        RadioGroup group = reasons.findViewById(R.id.rg_yuanyin);
        ((RadioButton) group.getChildAt(1)).setChecked(true);
        click(reasons.findViewById(R.id.btn_next));
        Intent intent = next(reasons);
        // With the second RadioButton checked, the reason arrives at the confirm screen as 账号不安全
        // under IntentExtraKey.ZHUXIAOYUANYIN.
        assertEquals("账号不安全", intent.getStringExtra(IntentExtraKey.ZHUXIAOYUANYIN));

        QueRenZhuXiaoActivity confirm = open(QueRenZhuXiaoActivity.class, intent);
        click(confirm.huoquyzm);
        // Requesting a code with no phone typed is refused with a toast.
        assertEquals("请输入手机号", toast());
        // The last code sent before the request is kept, so the wait below needs a newly recorded
        // one and an older code cannot satisfy it.
        String before = BackendServer.lastSmsCode(phone);
        confirm.mTxtPhone.setText(phone);
        click(confirm.huoquyzm);
        await(() -> !BackendServer.lastSmsCode(phone).equals(before));
        // The code the backend recorded is typed in as a user would from the text message.
        confirm.mTxtYzm.setText(BackendServer.lastSmsCode(phone));
        click(confirm.btn_zhuxiao);
        await(() -> "注销成功！".equals(toast()));
        // Deletion clears tokenId and returns to MainActivity.
        assertEquals("", PreferencesUtils.getString(app, "tokenId"));
        assertEquals(MainActivity.class.getName(), next(confirm).getComponent().getClassName());
        // The old token is refused afterwards with ret 202.
        assertEquals("202", post("user/userinfo/my", "token_id=" + token).get("ret").getAsString());
    }

    @Test
    public void deletionWaitsForASixCharacterCodeWithAPhone() {
        QueRenZhuXiaoActivity confirm = open(QueRenZhuXiaoActivity.class);
        confirm.mTxtYzm.setText("123456");
        // btn_zhuxiao becomes clickable only with a phone and a 6-character code; e.g. "12345"
        // with a phone stays off, "123456" turns it on, and clearing the phone turns it off again.
        assertFalse("no phone", confirm.btn_zhuxiao.isClickable());
        confirm.mTxtPhone.setText("13900000502");
        confirm.mTxtYzm.setText("12345");
        assertFalse(confirm.btn_zhuxiao.isClickable());
        confirm.mTxtYzm.setText("123456");
        assertTrue(confirm.btn_zhuxiao.isClickable());
        confirm.mTxtPhone.setText("");
        assertFalse("the phone cleared", confirm.btn_zhuxiao.isClickable());
    }

    @Test
    public void followBackMyFansAndUnfollow() throws Exception {
        AppTestSupport.login("13800000003");
        // Captured before the second login, which replaces tokenId.
        String teacherToken = PreferencesUtils.getString(app, "tokenId");
        String me = AppTestSupport.login("13900000601").get("id").getAsString();
        // 13800000003 follows the new account, and the new account follows u2, so it has one fan
        // and one follow to start.
        post("video/fllowUser", "token_id=" + teacherToken + "&atUserInfoId=" + me);
        post("video/fllowUser", "token_id=" + PreferencesUtils.getString(app, "tokenId") + "&atUserInfoId=u2");

        WodeFenSiActivity fans = fromMyPage(R.id.fensi, WodeFenSiActivity.class);
        // The adapter is checked first because rows() calls getItemCount on it.
        await(() -> fans.mRvRecycleview.getAdapter() != null && rows(fans.mRvRecycleview) == 1);
        assertEquals("小鹿老师", text(row(fans.mRvRecycleview, 0, R.id.name)));
        click(row(fans.mRvRecycleview, 0, R.id.jiagaunzhu));
        // Following back swaps jiagaunzhu for yighuanzhu in the row.
        await(() -> row(fans.mRvRecycleview, 0, R.id.yighuanzhu).getVisibility() == View.VISIBLE);
        fans.mRvRecycleview.getAdapter().notifyDataSetChanged(); // the rows bound anew, as the second page's answer binds them
        assertEquals(View.VISIBLE, row(fans.mRvRecycleview, 0, R.id.yighuanzhu).getVisibility());
        click(row(fans.mRvRecycleview, 0, 0));
        // Tapping the fan's row opens that user's page with user_id u3.
        assertEquals("u3", next(fans).getStringExtra("user_id"));

        WoDeGuanZhuActivity follows = fromMyPage(R.id.guanzhu, WoDeGuanZhuActivity.class);
        // Two follows: u2 from the setup and the fan just followed back.
        await(() -> follows.mRvRecycleview.getAdapter() != null && rows(follows.mRvRecycleview) == 2);
        click(row(follows.mRvRecycleview, 0, R.id.yighuanzhu));
        await(() -> row(follows.mRvRecycleview, 0, R.id.jiagaunzhu).getVisibility() == View.VISIBLE);
        // Unfollowing the first row leaves one entry in the backend's userList.
        assertEquals(1, mine("video/getMyFllowers").getAsJsonObject().getAsJsonArray("userList").size());
    }

    @Test
    public void myVideosByReviewStatusAndDeletingThem() throws Exception {
        AppTestSupport.login("13800000001");
        WoDeShiPinActivity videos = fromMyPage(R.id.wodeshipin, WoDeShiPinActivity.class);
        // The first tab shows at least 4 videos for this account.
        await(() -> rows(videos.mRvRecycleview) >= 4);
        videos.tabLayout.getTabAt(3).select();
        // Tab 3 holds exactly one video.
        await(() -> rows(videos.mRvRecycleview) == 1);
        click(row(videos.mRvRecycleview, 0, R.id.ll_detail));
        // ll_detail opens the labels panel with the reason text, and iv_close hides it again.
        assertEquals("画面不清晰", text(videos.tv_labels));
        click(videos.iv_close);
        assertEquals(View.GONE, videos.ll_labels.getVisibility());
        click(row(videos.mRvRecycleview, 0, 0));
        Bundle played = next(videos).getBundleExtra("bundleData");
        assertEquals(VideoType.WODESHIPIN, played.getSerializable("videoType"));
        // The player gets videoType WODESHIPIN and the video's status as the string -1.
        assertEquals("-1", played.getString("status"));

        // A second account with a single upload is used for deletion.
        AppTestSupport.login("13900000701");
        post("tencent-vod-provider/app-service/tencent-vod-service/uploadMediaFile.do", "token_id="
                + PreferencesUtils.getString(app, "tokenId") + "&businessType=2&mediaURL=/files/mine.mp4");
        WoDeShiPinActivity own = open(WoDeShiPinActivity.class);
        await(() -> rows(own.mRvRecycleview) == 1);
        click(own.mMenu);
        // mMenu shows the selection controls; deleting with nothing ticked is refused with a
        // toast.
        click(own.mShanchu);
        assertEquals("请选择要删除的视频", toast());
        click(row(own.mRvRecycleview, 0, R.id.checkbox));
        click(own.mShanchu);
        // With the row's checkbox ticked, the delete empties the list and shows mLlNodata.
        await(() -> own.mLlNodata.getVisibility() == View.VISIBLE);
        assertEquals(0, mine("video/my/videolist").getAsJsonObject().getAsJsonArray("videoList").size());
    }

    @Test
    public void videosILikedOpenInThePlayer() throws Exception {
        AppTestSupport.login("13900000801");
        // Likes v2 directly on the backend, so the liked list has one row.
        post("video/videoThumbs", "token_id=" + PreferencesUtils.getString(app, "tokenId") + "&videoId=v2");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_wode));
        click(main.findViewById(R.id.dianzan));
        // Built through a controller so the page can be stopped and restarted.
        ActivityController<WoDeDianZanActivity> page = Robolectric.buildActivity(WoDeDianZanActivity.class, next(main)).setup();
        WoDeDianZanActivity liked = page.get();
        RecyclerView list = liked.findViewById(R.id.rv_recycleview);
        await(() -> rows(list) == 1);
        assertEquals("乐乐爸爸", text(row(list, 0, R.id.name)));
        click(row(list, 0, 0));
        Intent intent = next(liked);
        assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(VideoType.WODEDIANZAN, intent.getBundleExtra("bundleData").getSerializable("videoType"));
        page.pause().stop();
        // The like is withdrawn with status=-1 while the page is stopped; the restart and resume
        // must refetch the list.
        post("video/videoThumbs", "token_id=" + PreferencesUtils.getString(app, "tokenId") + "&videoId=v2&status=-1");
        page.restart().resume();
        await(() -> rows(list) == 0); // unliked in the player: gone on return
    }

    @Test
    public void myCertificatesOpenLarge() throws Exception {
        AppTestSupport.login("13800000001");
        MyCertificateActivity certificates = fromMyPage(R.id.ll_wodezhengshu, MyCertificateActivity.class);
        // This account has two certificates; tapping one shows a MyCertificateDialog.
        await(() -> rows(certificates.recycler_view) == 2);
        assertEquals(View.GONE, certificates.iv_nodata.getVisibility());
        click(row(certificates.recycler_view, 0, R.id.ll_item));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyCertificateDialog);
        AppTestSupport.login("13900000901");
        MyCertificateActivity none = open(MyCertificateActivity.class);
        // An account without certificates shows iv_nodata instead.
        await(() -> none.iv_nodata.getVisibility() == View.VISIBLE);
    }

    @Test
    public void readAndDeleteMyMessages() throws Exception {
        AppTestSupport.login("13800000006");
        XIaoXiTiShiActivity messages = fromMyPage(R.id.fl_news, XIaoXiTiShiActivity.class);
        RecyclerView list = messages.mRvRecycleview;
        await(() -> rows(list) == 3);
        // The first of the three messages carries the unread dot.
        assertEquals(View.VISIBLE, row(list, 0, R.id.dot).getVisibility());
        click(row(list, 0, 0));
        Intent intent = next(messages);
        // Tapping it opens a screen holding its PushUserBean n4 under tishi.
        assertEquals("n4", ((PushUserBean) intent.getSerializableExtra("tishi")).getId());
        click(row(list, 1, 0));
        // The comment notice's screen is not started at once, so the test waits for it before
        // reading the intent.
        await(() -> shadowOf(messages).peekNextStartedActivity() != null);
        Bundle comment = next(messages).getBundleExtra("bundleData");
        assertEquals(VideoType.PINGLUNTONGZHI, comment.getSerializable("videoType"));
        // A comment notice opens the player with PINGLUNTONGZHI and remarks k16.
        assertEquals("k16", comment.getString("remarks"));
        await(() -> {
            // A failed request counts as not done yet, since a BooleanSupplier cannot throw a
            // checked exception.
            try {
                return mine("app-service/push-user-service/fetchUnReadMessageCount.do").getAsJsonObject().get("unReadMessageCount").getAsInt() == 0;
            } catch (Exception e) {
                return false;
            }
        });
        // The n4 intent captured earlier is opened only now, after the unread count reached zero.
        MessageDetailsActivity details = open(MessageDetailsActivity.class, intent);
        assertEquals(2, details.ll_parent.getChildCount());
        assertEquals("2024-07-01 09:00:00", text(details.tv_time));

        View delete = row(list, 0, R.id.tv_item_delete);
        // Scrolling the row by the delete view's width brings that view into reach before it is
        // tapped.
        row(list, 0, 0).scrollTo(delete.getWidth(), 0); // the row slid open by a swipe
        click(delete);
        await(() -> rows(list) == 2);
        row(list, 0, 0).performLongClick();
        // A long press on a row shows ll_delete.
        assertEquals(View.VISIBLE, messages.ll_delete.getVisibility());
        click(row(list, 1, 0));
        click(messages.findViewById(R.id.tv_delete));
        // After row 1 is tapped in that mode, tv_delete leaves one row.
        await(() -> rows(list) == 1);
        click(messages.iv_clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> messages.mLlNodata.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushKeysOpenTheirScreens() {
        String[][] keys = {{"1", XIaoXiTiShiActivity.class.getName()}, {"14", XIaoXiTiShiActivity.class.getName()},
                {"12", JiFenMingXiActivity.class.getName()}, {"15", WelfareCenterActivity.class.getName()}};
        for (String[] key : keys) {
            app.sendBroadcast(new Intent(MessageReceiver.NOTIFICATION_OPENED).setPackage(app.getPackageName())
                    .putExtra("extraMap", "{\"key\":" + key[0] + "}"));
            AppTestSupport.idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(key[1], opened.getComponent().getClassName());
            // Each key in extraMap maps to its screen, started with FLAG_ACTIVITY_NEW_TASK, which
            // Android requires when starting an activity from the application context.
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        app.sendBroadcast(new Intent(MessageReceiver.NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra("extraMap", "{\"key\":16,\"keyId\":\"g1\"}"));
        AppTestSupport.idle();
        // Key 16 also passes keyId on as the goodsId extra.
        assertEquals("g1", shadowOf(app).getNextStartedActivity().getStringExtra("goodsId"));
        app.sendBroadcast(new Intent(MessageReceiver.NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra("extraMap", "{\"key\":10}"));
        AppTestSupport.idle();
        // Key 10 starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
