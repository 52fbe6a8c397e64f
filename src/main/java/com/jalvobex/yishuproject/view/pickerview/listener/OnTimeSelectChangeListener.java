/*
 * Callback passed the new Date whenever the chosen time changes.
 */
package com.jalvobex.yishuproject.view.pickerview.listener;

import java.util.Date;

/**
 * @Description: 时间改变
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
