/*
 * Callback fired on dismissal, passed an object of any type.
 */
package com.jalvobex.yishuproject.view.pickerview.listener;

/**
 * @Description: 回调销毁监听接口函数
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
