package com.jalvobex.yishuproject.OkhttpUtils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's requests: form POSTs whose answers come back on the main thread. One OkHttpClient
 * serves them and Retrofit (net.RetrofitClient).
 */
public class OkhttpUtil {
    private static OkHttpClient client;

    /**
     * The shared client. When the system property api.host is set (e.g. http://127.0.0.1:8080),
     * every request goes to that scheme, host and port, keeping its path and query.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String apiHost = System.getProperty("api.host");
                    if (apiHost != null && !apiHost.isEmpty()) {
                        HttpUrl target = HttpUrl.get(apiHost);
                        HttpUrl url = request.url().newBuilder()
                                .scheme(target.scheme())
                                .host(target.host())
                                .port(target.port())
                                .build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            }).build();
        }
        return client;
    }

    /**
     * Posts paramsMap as form fields; a field whose value is null is left out. A network error or
     * an HTTP error status reaches onFailure.
     */
    public static <T> void okHttpPost(String url, Map<String, String> paramsMap, final CallBackUtil<T> callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                sendFailure(call, e, callBack);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendFailure(call, new IOException("HTTP " + response.code()), callBack);
                        return;
                    }
                    final T result = callBack.onParseResponse(call, response);
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(result);
                        }
                    });
                } catch (final Exception e) {
                    sendFailure(call, e, callBack);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendFailure(final Call call, final Exception e, final CallBackUtil<?> callBack) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(call, e);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
