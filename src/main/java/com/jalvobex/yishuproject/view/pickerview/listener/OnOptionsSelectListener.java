/*
 * Callback reporting three chosen option indexes plus a view on selection.
 */
package com.jalvobex.yishuproject.view.pickerview.listener;

import android.view.View;

/**
 * @Description: 选项选择
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
