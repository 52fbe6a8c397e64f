/*
 * Callbacks for loading state and for errors, and results tagged with a MethodType so one
 * onSuccess can serve several calls, plus an AutoDispose converter.
 */
package com.jalvobex.yishuproject.base;

import com.uber.autodispose.AutoDisposeConverter;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.contract.MethodType;

public interface BaseView {
    void showLoading();
    void hideLoading();
    void onError(Throwable throwable);
    void onSuccess(BaseBean baseBean,MethodType methodType);
    <T> AutoDisposeConverter<T> bindAutoDispose();

}
