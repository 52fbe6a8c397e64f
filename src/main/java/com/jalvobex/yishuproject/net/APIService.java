package com.jalvobex.yishuproject.net;

import com.jalvobex.yishuproject.bean.BaseBean;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/*
 @function 接口
 */
public interface APIService {

    //综艺首页面配置
    @POST("adver/adver/list")
    Flowable<BaseBean<Object>> getZongYiList(@Query("adverType") int adverType,
                                             @Query("page") int page,
                                             @Query("rows") int rows);

}
