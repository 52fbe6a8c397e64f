/*
 * Callback passed the chosen Date and a view when a time is selected.
 */
package com.jalvobex.yishuproject.view.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * @Description: 时间选择
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
