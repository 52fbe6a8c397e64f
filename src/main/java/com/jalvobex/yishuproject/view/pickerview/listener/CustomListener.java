/*
 * Callback handed the custom layout view so it can set it up.
 */
package com.jalvobex.yishuproject.view.pickerview.listener;

import android.view.View;

/**
 * @Description: 自定义布局监听器
 */
public interface CustomListener {
    void customLayout(View v);
}
