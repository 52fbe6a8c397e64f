/*
 * Fetches one page of getZongYiList for the attached view. It checks that the view is attached,
 * shows loading, subscribes through MainModel, then reports the result or the error back with the
 * caller's MethodType.
 */
package com.jalvobex.yishuproject.presenter;

import com.jalvobex.yishuproject.base.BasePresenter;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.contract.MethodType;
import com.jalvobex.yishuproject.model.MainModel;
import com.jalvobex.yishuproject.net.RxScheduler;

import io.reactivex.functions.Consumer;

/*
 @function ZongYiPresenter
 */
public class ZongYiPresenter extends BasePresenter {
    /**
     * The model keeps no fields, so each call issues a fresh request.
     */
    private MainModel model = new MainModel();

    /*
     获取综艺配置
     */
    public void getZongYiList(int adverType, int page, int rows, final MethodType methodType) {
        // Returning before showLoading keeps a detached view from being told to show loading with
        // nothing to hide it.
        if (!isViewAttached()) return;
        mView.showLoading();
        // bindAutoDispose ties the subscription to the view, so these callbacks may stop firing
        // once the view disposes it.
        model.getZongYiList(adverType, page, rows)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseBean<Object>>() {
                    @Override
                    public void accept(BaseBean<Object> result) throws Exception {
                        // hideLoading runs after onSuccess here and after onError below, so
                        // loading stays visible while the view handles either outcome.
                        mView.onSuccess(result, methodType);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

}
