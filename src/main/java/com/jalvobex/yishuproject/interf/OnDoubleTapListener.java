/*
 * Callback fired on a double tap, given the item's position.
 */
package com.jalvobex.yishuproject.interf;

/*
 @function 双击点赞监听事件
 */
public interface OnDoubleTapListener {
    void doubleClick(int position);
}
