/*
 * Callback for an item click, receiving the clicked item's position.
 */
package com.jalvobex.yishuproject.interf;

/*
 @function item点击监听事件
 */
public interface OnItemClick {
    void clickItem(int position);
}
