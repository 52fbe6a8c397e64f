/*
 * Callback fired with no arguments when the selected time changes.
 */
package com.jalvobex.yishuproject.view.pickerview.listener;

/**
 * @Description: 时间选择回调
 */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
