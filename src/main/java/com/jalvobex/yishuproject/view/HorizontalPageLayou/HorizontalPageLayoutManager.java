package com.jalvobex.yishuproject.view.HorizontalPageLayou;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in pages of rows x columns cells, side by side: page p fills the p-th screen
 * width, row by row, so with 2 rows and 3 columns items 0-2 form the first row of page 0, items
 * 3-5 its second row and item 6 starts page 1. Each cell is an equal share of the list's width
 * and height. It scrolls freely; PagingScrollHelper makes it stop on pages. It can also keep a
 * row of dots, one per page, that marks the current page.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private static final int DOT_SELECTED = Color.parseColor("#FF7A45");
    private static final int DOT_NORMAL = Color.parseColor("#D8D8D8");

    private final int rows;
    private final int columns;
    private final int onePageSize;
    /** How far the pages are scrolled, in pixels from the start of page 0. */
    private int offsetX;
    private final List<View> dots = new ArrayList<>();

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        offsetX = Math.max(0, Math.min(offsetX, maxOffset()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return pageCount() * pageWidth();
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageCount() {
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    private int maxOffset() {
        return Math.max(0, (pageCount() - 1) * pageWidth());
    }

    /**
     * Lays out the items of the pages that show at offsetX and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int width = pageWidth();
        int cellWidth = width / columns;
        int cellHeight = pageHeight() / rows;
        if (width > 0 && cellHeight > 0) {
            int firstPage = offsetX / width;
            int lastPage = (offsetX + width - 1) / width;
            int end = Math.min(getItemCount(), (lastPage + 1) * onePageSize);
            Rect insets = new Rect();
            for (int i = firstPage * onePageSize; i < end; i++) {
                int indexInPage = i % onePageSize;
                int left = (i / onePageSize) * width + (indexInPage % columns) * cellWidth - offsetX;
                if (left + cellWidth <= 0 || left >= width) {
                    continue;
                }
                int top = (indexInPage / columns) * cellHeight;
                View view = recycler.getViewForPosition(i);
                addView(view);
                calculateItemDecorationsForChild(view, insets);
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight - insets.top - insets.bottom), View.MeasureSpec.EXACTLY));
                layoutDecorated(view, getPaddingLeft() + left + insets.left, getPaddingTop() + top + insets.top,
                        getPaddingLeft() + left + cellWidth - insets.right, getPaddingTop() + top + cellHeight - insets.bottom);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * Marks page index as the current one in the dots.
     */
    public void onPageChange(int index) {
        for (int i = 0; i < dots.size(); i++) {
            ((GradientDrawable) dots.get(i).getBackground()).setColor(i == index ? DOT_SELECTED : DOT_NORMAL);
        }
    }

    /**
     * Fills box with one dot per page for itemCount items in pages of rows x columns, the first
     * one marked; with one page or none, box stays empty.
     */
    public void addDotViews(int itemCount, LinearLayout box, int rows, int columns, Context context) {
        box.removeAllViews();
        dots.clear();
        int pages = (itemCount + rows * columns - 1) / (rows * columns);
        if (pages <= 1) {
            return;
        }
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages; i++) {
            View dot = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            box.addView(dot, params);
            dots.add(dot);
        }
        onPageChange(0);
    }
}
