package com.jalvobex.yishuproject;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the tests and the host (stubs/host) share: the backend stand-in and waiting for the app. */
public final class AppTestSupport {

    /** The test class that last started the stand-in. */
    private static String testClass;

    private AppTestSupport() {
    }

    /**
     * Starts the backend stand-in (once) and points the app's requests at it; returns its address.
     * Also turns ButterKnife's click debouncer back on: it re-enables itself by a post to the main
     * looper, and a test that ended before that post ran would leave bound clicks dropped.
     * Each test class starts from the data file, whichever classes ran before it.
     */
    public static String startBackend() {
        try {
            Field debouncer = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debouncer.setAccessible(true);
            debouncer.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String host = BackendServer.start();
        String caller = StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getClassName)
                .filter(name -> name.endsWith("Test")).findFirst().orElse(null));
        if (caller != null && !caller.equals(testClass)) {
            testClass = caller;
            BackendServer.reset();
        }
        System.setProperty("api.host", host);
        return host;
    }

    /**
     * Runs send, whose request reaches a server that holds it unanswered, then leave; only then
     * does the request fail, so its failure reaches a screen that has gone. A crash it causes is
     * thrown here, as the main looper runs on for two seconds.
     */
    public static void failAfterLeaving(Runnable send, Runnable leave) throws IOException {
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("api.host", "http://127.0.0.1:" + silent.getLocalPort());
            send.run();
            silent.setSoTimeout(5000);
            Socket held = silent.accept();
            leave.run();
            held.close();
        } finally {
            startBackend();
        }
        waitUntil(() -> false, 2000);
    }

    /** POSTs a form to the stand-in's PATH (after "prod-api/") as the app would, and returns the answer. */
    public static String post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(startBackend() + "/prod-api/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Logs the phone's user in (a new user for a new phone) and keeps the token and id (HxId) as the
     * login screen leaves them; returns the user.
     */
    public static JsonObject login(String phone) throws IOException {
        post("user/mobile/getcode", "mobileNumber=" + phone);
        JsonObject user = JsonParser.parseString(post("user/mobile/login", "mobileNumber=" + phone + "&verificationCode="
                + BackendServer.lastSmsCode(phone))).getAsJsonObject().getAsJsonObject("data");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "tokenId", user.get("tokenId").getAsString());
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "HxId", user.get("id").getAsString());
        return user;
    }

    /**
     * A user's tap: lays the view's window out at the screen size, scrolls the view into sight,
     * and clicks it only if it is shown there with a size; returns what performClick returns.
     */
    public static boolean tap(View view) {
        view.requestLayout();
        layout(view.getRootView());
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ViewPager) { // a user waits for the page to slide in (no frames are drawn here)
                ((ViewPager) p).scrollTo(((ViewPager) p).getCurrentItem() * (((ViewPager) p).getWidth() + ((ViewPager) p).getPageMargin()), 0);
            }
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("not shown on screen with a size, a user can't tap it: " + view);
        }
        return view.performClick();
    }

    /** Lays a window out at the screen size (a window that does not fill it, within it) when it asks for a layout. */
    public static View layout(View root) {
        if (root.isLayoutRequested() || root.getWidth() == 0) {
            DisplayMetrics screen = root.getResources().getDisplayMetrics();
            ViewGroup.LayoutParams params = root.getLayoutParams();
            int mode = params == null || params.width == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, mode), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, mode));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        return root;
    }

    /** Runs every task that is due on the main looper (network answers posted by background threads). */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper and sleeps a little, repeatedly, until done is true or ms have passed. */
    public static boolean waitUntil(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The push aliases of this device, as the push service lists them. */
    public static List<String> aliases() {
        StringBuilder list = new StringBuilder();
        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                list.append(response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
        return Arrays.asList(list.toString().split(","));
    }
}
