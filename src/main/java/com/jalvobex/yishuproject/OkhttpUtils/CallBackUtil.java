package com.jalvobex.yishuproject.OkhttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The callback of an OkhttpUtil request. onFailure and onResponse run on the main thread.
 */
public abstract class CallBackUtil<T> {

    /**
     * Reads the answer into what onResponse receives. Runs on OkHttp's thread.
     */
    public abstract T onParseResponse(Call call, Response response) throws IOException;

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    /**
     * Hands the answer's body on as text.
     */
    public abstract static class CallBackString extends CallBackUtil<String> {
        @Override
        public String onParseResponse(Call call, Response response) throws IOException {
            return response.body().string();
        }
    }
}
