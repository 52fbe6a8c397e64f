/*
 * setViewPager fills a horizontal LinearLayout with one TextView per adapter page. A tap on a
 * title sets the pager's page, and the pager's page-selected callback calls updateTabs. updateTabs
 * restyles every title and posts a scroll that centres the current one. Each setter also calls
 * updateTabs, so styling may be set before or after the pager.
 */
package com.jalvobex.yishuproject.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of page titles over a ViewPager. Tapping a title opens its page; the current
 * page's title takes the selected size and colour and is scrolled into the middle. Sizes are in
 * pixels, colours are colour values.
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * The scroll view's only child; child i is the title of page i, which updateTabs relies on.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private int textSize;
    private int selectTextSize;
    private int tabPadding;
    private int mTextColor = Color.GRAY;
    private int mSelectTextColor = Color.BLACK;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults of 16 and 10 dp are turned into pixels. selectTextSize starts equal to
        // textSize, so the selected title changes only colour until it is set.
        textSize = (int) (16 * density);
        selectTextSize = textSize;
        tabPadding = (int) (10 * density);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT lets the row grow wider than the view, which is what makes it scroll.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabs();
    }

    public void setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
        updateTabs();
    }

    public void setTabPadding(int tabPadding) {
        this.tabPadding = tabPadding;
        updateTabs();
    }

    public void setmSelectTextColor(int mSelectTextColor) {
        this.mSelectTextColor = mSelectTextColor;
        updateTabs();
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        updateTabs();
    }

    /**
     * Builds one title per page of the pager's adapter (its getPageTitle) and follows the pager
     * from now on.
     */
    public void setViewPager(ViewPager pager) {
        // The listener is added only for a new pager, so calling again with the same pager
        // rebuilds the titles without adding a second listener.
        if (viewPager != pager) {
            viewPager = pager;
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updateTabs();
                }
            });
        }
        // Rebuilding from scratch picks up a changed page count or changed titles.
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter, the count is 0 and the row stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    private void updateTabs() {
        // -1 when there is no pager: no title is selected and nothing scrolls.
        int current = viewPager == null ? -1 : viewPager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == current;
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // The sizes are pixels; setTextSize without a unit would read them as sp.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectTextSize : textSize);
            tab.setTextColor(selected ? mSelectTextColor : mTextColor);
        }
        if (current >= 0 && current < tabs.getChildCount()) {
            final View tab = tabs.getChildAt(current);
            // Posted so the tab's left edge and width are read after layout.
            post(new Runnable() {
                @Override
                public void run() {
                    // A tab at left 600 and width 200 in a view 1000 wide gives 600 - 400 = 200.
                    // HorizontalScrollView keeps the target within its scroll range, so near the
                    // ends it stops short.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
