/*
 * Thin data source: each call asks RetrofitClient's shared API for one page of getZongYiList and
 * returns the Flowable for the caller to subscribe to.
 */
package com.jalvobex.yishuproject.model;

import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.net.RetrofitClient;

import io.reactivex.Flowable;

/*
 @function 请求数据
 */
public class MainModel {
    public Flowable<BaseBean<Object>> getZongYiList(int adverType, int page, int rows) {
        return RetrofitClient.getInstance().getApi().getZongYiList(adverType, page, rows);
    }
}
