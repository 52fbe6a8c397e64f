package com.jalvobex.yishuproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to show a menu, e.g. a delete button. A row is a ViewGroup whose
 * last child is the menu, laid out to the right of the visible width (a horizontal LinearLayout
 * with a match_parent content and a fixed-width menu). A sideways drag slides the row by at most
 * the menu's width; on release it opens fully if more than half of the menu shows and closes
 * otherwise. Touching another row, or scrolling the list, closes an open row.
 */
public class SlideRecyclerView extends RecyclerView {

    private static final int SNAP_DURATION = 200;

    private final int touchSlop;
    private final Scroller scroller;
    /** The row being slid or left open, or null. */
    private ViewGroup slideRow;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean sliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                View row = findChildViewUnder(x, y);
                if (slideRow != null && slideRow != row && slideRow.getScrollX() != 0) {
                    slideRow.scrollTo(0, 0);
                }
                if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
                    slideRow = (ViewGroup) row;
                    menuWidth = slideRow.getChildAt(slideRow.getChildCount() - 1).getWidth();
                } else {
                    slideRow = null;
                    menuWidth = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - downX);
                if (slideRow != null && menuWidth > 0 && dx > touchSlop && dx > Math.abs(y - downY)) {
                    sliding = true;
                    lastX = x;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || slideRow == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int scrollX = slideRow.getScrollX() + (int) (lastX - e.getX());
                slideRow.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                snapTo(slideRow.getScrollX() > menuWidth / 2 ? menuWidth : 0);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            closeMenu();
        }
    }

    /**
     * Slides an open row back.
     */
    public void closeMenu() {
        if (slideRow != null && slideRow.getScrollX() != 0) {
            snapTo(0);
        }
    }

    private void snapTo(int target) {
        int from = slideRow.getScrollX();
        scroller.startScroll(from, 0, target - from, 0, SNAP_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (slideRow != null && scroller.computeScrollOffset()) {
            slideRow.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
