/*
 * Callback reporting three option indexes whenever the selection changes.
 */
package com.jalvobex.yishuproject.view.pickerview.listener;

/**
 * @Description: 选择改变
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
