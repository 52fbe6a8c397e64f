package com.jalvobex.yishuproject.interf;

/*
 @function 上下滑动
 */
public interface OnViewPagerListener {
    //初始化完成
    void onInitComplete();

    //释放监听
    void onPageRelease(boolean isNext, int position);

    //滑动监听
    void onPageSelected(int position, boolean isBottom);
}
