/*
 * Holds one app-wide APIService that Retrofit builds against BaseUrl.BASE_URL over the OkHttp
 * client from OkhttpUtil; callers reach it through getInstance().getApi().
 */
package com.jalvobex.yishuproject.net;

import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.base.BaseUrl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit side of the app's requests, on BaseUrl.BASE_URL and OkhttpUtil's shared client.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final APIService api;

    private RetrofitClient() {
        // The RxJava2 adapter lets APIService methods return Rx types, and Gson turns response
        // bodies into beans.
        api = new Retrofit.Builder()
                .baseUrl(BaseUrl.BASE_URL)
                .client(OkhttpUtil.getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public APIService getApi() {
        return api;
    }
}
