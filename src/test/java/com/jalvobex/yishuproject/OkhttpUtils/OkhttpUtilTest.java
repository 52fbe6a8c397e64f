/*
 * Starts a loopback HTTP server and points the "api.host" system property at it, then checks three
 * things: that OkhttpUtil.okHttpPost sends to that host whatever host the URL names, that it keeps
 * the path and query, and that it leaves out null form fields. The server's handler stores the
 * request URI and body in received and always answers one fixed JSON body, with status 404 for
 * paths ending in /missing. Each test posts with a Result callback, then calls await, which idles
 * the Robolectric main looper until the callback records its thread. The callback's thread is then
 * compared with the main looper's, for successes and for failures. The last test shows that
 * RetrofitClient's requests reach the same server.
 */
package com.jalvobex.yishuproject.OkhttpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.net.RetrofitClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class OkhttpUtilTest {
    private HttpServer server;
    private String received;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back after start to build
        // api.host.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The URI (path plus query) and the body are joined by one space, so "?page=2" with
            // the form "videoId=v1" gives "/video/prod-api/video/videoThumbs?page=2 videoId=v1"; a
            // request without a body leaves a trailing space.
            received = exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "{\"ret\":\"200\",\"msg\":\"ok\",\"data\":{\"list\":[]}}".getBytes(StandardCharsets.UTF_8);
            // The 404 case still sends the same JSON body, so the test proves a non-2xx status
            // reaches onFailure even when the body parses.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("/missing") ? 404 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Set only after start, because the port is unknown until the server is bound.
        System.setProperty("api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Cleared so tests outside this class do not send to a server that has been stopped.
        System.clearProperty("api.host");
        server.stop(0);
    }

    /** Collects what reached the callback and on which thread. */
    private static class Result extends CallBackUtil.CallBackString {
        String response;
        Exception failure;
        /**
         * Either callback sets thread, and await treats a non-null thread as "finished".
         */
        Thread thread;

        @Override
        public void onFailure(Call call, Exception e) {
            failure = e;
            thread = Thread.currentThread();
        }

        @Override
        public void onResponse(String response) {
            this.response = response;
            thread = Thread.currentThread();
        }
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s; each round idles the main looper so callbacks
     * posted to it can run. On timeout it returns quietly and the asserts that follow fail.
     */
    private static void await(Result result) throws InterruptedException {
        for (int i = 0; i < 500 && result.thread == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postGoesToApiHostWithoutNullFieldsAndAnswersOnMainThread() throws Exception {
        Map<String, String> params = new HashMap<>();
        // The null value must not be sent; the expected body "videoId=v1" shows that the key is
        // left out completely.
        params.put("token_id", null);
        params.put("videoId", "v1");
        Result result = new Result();
        // The URL names a different host, but the asserted received path and query show the
        // request still lands on the local server.
        OkhttpUtil.okHttpPost("https://beta-api.example/video/prod-api/video/videoThumbs?page=2", params, result);
        await(result);

        assertEquals("/video/prod-api/video/videoThumbs?page=2 videoId=v1", received);
        assertEquals("{\"ret\":\"200\",\"msg\":\"ok\",\"data\":{\"list\":[]}}", result.response);
        assertSame(Looper.getMainLooper().getThread(), result.thread);
    }

    @Test
    public void httpErrorAndUnreachableHostReachOnFailure() throws Exception {
        Result notFound = new Result();
        OkhttpUtil.okHttpPost("https://beta-api.example/prod-api/missing", new HashMap<String, String>(), notFound);
        await(notFound);
        assertNotNull(notFound.failure);
        assertNull(notFound.response);

        // With the server stopped, api.host points at a closed port, so this post fails to connect
        // and must still report on the main thread.
        server.stop(0);
        Result unreachable = new Result();
        OkhttpUtil.okHttpPost("https://beta-api.example/prod-api/any", new HashMap<String, String>(), unreachable);
        await(unreachable);
        assertNotNull(unreachable.failure);
        assertSame(Looper.getMainLooper().getThread(), unreachable.thread);
    }

    /** Retrofit's requests (the 综艺 grid) use the same client, so api.host reaches them too. */
    @Test
    public void retrofitUsesTheSharedClient() {
        // blockingFirst waits on this thread for the Retrofit answer; the expected received string
        // ends in a space because this request carries no body.
        BaseBean<Object> answer = RetrofitClient.getInstance().getApi().getZongYiList(3, 1, 20).blockingFirst();
        assertEquals("200", answer.getRet());
        assertEquals("/video/prod-api/adver/adver/list?adverType=3&page=1&rows=20 ", received);
    }
}
