/*
 * Callback for an ObservableScrollView's scroll changes, passing the new x and y offsets and the
 * previous ones.
 */
package com.jalvobex.yishuproject.interf;

import com.jalvobex.yishuproject.ui.ObservableScrollView;

/**
 * 监听ScrollView滑动
 */

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
