package com.jalvobex.yishuproject.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the photo viewer. Pinch-zoom pages can hand the pager touch events whose
 * pointer index no longer exists, on which ViewPager throws IllegalArgumentException; such events
 * are dropped here instead.
 */
public class YdViewPager extends ViewPager {

    public YdViewPager(Context context) {
        super(context);
    }

    public YdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
