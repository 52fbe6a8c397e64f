/*
 * Turns off a RecyclerView's item animations so refreshes redraw in place, through one shared
 * instance from getInstance.
 */
package com.jalvobex.yishuproject.utils.RecyclerViewAnimUtil;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * @Description: RecyclerView刷新闪烁消除工具类
 */
public class RecyclerViewAnimUtil {

    private static final RecyclerViewAnimUtil ourInstance = new RecyclerViewAnimUtil();

    public static RecyclerViewAnimUtil getInstance() {
        return ourInstance;
    }

    private RecyclerViewAnimUtil() {
    }

    /***
     * @Description: 消除刷新闪烁
     * @param mRvCustomer
     */
    public void closeDefaultAnimator(RecyclerView mRvCustomer) {
        // A null view is ignored with no effect.
        if (mRvCustomer == null) {
            return;
        }
        // Zero durations make adds, changes, moves and removals appear at once; the later cast
        // requires the view's animator to be a SimpleItemAnimator, as the default
        // DefaultItemAnimator is.
        mRvCustomer.getItemAnimator().setAddDuration(0);
        mRvCustomer.getItemAnimator().setChangeDuration(0);
        mRvCustomer.getItemAnimator().setMoveDuration(0);
        mRvCustomer.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRvCustomer.getItemAnimator()).setSupportsChangeAnimations(false);
    }

}
