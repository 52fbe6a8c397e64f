/*
 * The helper hooks two listeners onto one RecyclerView: a fling listener that picks the next page,
 * and a scroll listener that records where a drag began and corrects the position once scrolling
 * stops. Both read position and page size from the list's own scroll offset and extent, so they
 * work with any layout manager that reports them, HorizontalPageLayoutManager among them. The two
 * listeners share dragStartOffset, written when a drag begins and read by the fling listener. Set
 * the layout manager before setUpRecycleView, or call updateLayoutManger afterwards, so the right
 * axis is used.
 */
package com.jalvobex.yishuproject.view.HorizontalPageLayou;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView stop on whole pages, a page being the list's visible extent. A fling turns
 * one page from where the drag began, a release without a fling settles on the nearest page, and
 * each page reached is reported to the onPageChangeListener.
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    /**
     * Stays true until updateLayoutManger reads a layout manager, so a vertical list pages
     * sideways until then.
     */
    private boolean horizontal = true;
    /** The scroll offset when the current drag began. */
    private int dragStartOffset;
    /**
     * The page last reported; reportPage calls the listener only when the page differs, so it
     * starts at 0 and a first settle on page 0 is not reported.
     */
    private int currentPage;

    private final RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int extent = extent();
            // Before layout the extent is 0; returning false lets RecyclerView run its own fling.
            if (extent <= 0) {
                return false;
            }
            // With an extent of 1080 and a drag begun at 2160, the start page is 2 and a positive
            // velocity targets page 3, clamped to the last page.
            int startPage = Math.round(dragStartOffset / (float) extent);
            int velocity = horizontal ? velocityX : velocityY;
            smoothScrollToPage(startPage + (velocity > 0 ? 1 : -1));
            // Consuming the fling stops the list from coasting past the target page.
            return true;
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                dragStartOffset = offset();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int extent = extent();
                if (extent <= 0) {
                    return;
                }
                // With offset 1500 and extent 1080, the page is round(1.39) = 1; the offset is not
                // 1080, so it scrolls by -420, and the next idle at 1080 reports page 1.
                int page = Math.round(offset() / (float) extent);
                if (offset() != page * extent) {
                    smoothScrollToPage(page);
                } else {
                    reportPage(page);
                }
            }
        }
    };

    public void setUpRecycleView(RecyclerView recyclerView) {
        // Detaching from the earlier list keeps one helper driving only one list.
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(scrollListener);
            mRecyclerView.setOnFlingListener(null);
        }
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(flingListener);
        recyclerView.addOnScrollListener(scrollListener);
        updateLayoutManger();
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * Reads the paging direction from the list's current layout manager; call it after setting
     * one.
     */
    public void updateLayoutManger() {
        // Needs setUpRecycleView first, since mRecyclerView is null until then.
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            horizontal = layoutManager.canScrollHorizontally();
        }
    }

    /**
     * Jumps to page index at once (no animation) and reports it.
     */
    public void scrollToPosition(int index) {
        int page = clamp(index);
        int delta = page * extent() - offset();
        if (horizontal) {
            mRecyclerView.scrollBy(delta, 0);
        } else {
            mRecyclerView.scrollBy(0, delta);
        }
        // Forces the report even when the jump lands on the page already current.
        currentPage = -1;
        reportPage(page);
    }

    private void smoothScrollToPage(int index) {
        int page = clamp(index);
        int delta = page * extent() - offset();
        // Already on the page: no scroll will happen, so no idle state follows to report it.
        if (delta == 0) {
            reportPage(page);
        } else if (horizontal) {
            mRecyclerView.smoothScrollBy(delta, 0);
        } else {
            mRecyclerView.smoothScrollBy(0, delta);
        }
    }

    private void reportPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page);
            }
        }
    }

    private int offset() {
        return horizontal ? mRecyclerView.computeHorizontalScrollOffset() : mRecyclerView.computeVerticalScrollOffset();
    }

    private int extent() {
        return horizontal ? mRecyclerView.computeHorizontalScrollExtent() : mRecyclerView.computeVerticalScrollExtent();
    }

    private int clamp(int page) {
        // Keeps the page within 0 to pageCount() - 1.
        return Math.max(0, Math.min(page, pageCount() - 1));
    }

    private int pageCount() {
        int extent = extent();
        if (extent <= 0) {
            return 1;
        }
        int range = horizontal ? mRecyclerView.computeHorizontalScrollRange() : mRecyclerView.computeVerticalScrollRange();
        // Rounds up, so a range of 3240 with an extent of 1080 gives 3 pages, and 3300 gives 4.
        return Math.max(1, (range + extent - 1) / extent);
    }
}
