/*
 * Checks the paging of HorizontalPageLayoutManager and PagingScrollHelper on a 400 by 300
 * RecyclerView with 10 blank items. Pages of 2 rows by 2 columns sit side by side.
 * scrollToPosition jumps to a page and updates its dot. A slow drag past half a page settles on
 * the next page. Each page index the helper reports is recorded in reported and passed to the
 * layout manager, which recolours the dots.
 */
package com.jalvobex.yishuproject.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.yishuproject.view.HorizontalPageLayou.HorizontalPageLayoutManager;
import com.jalvobex.yishuproject.view.HorizontalPageLayou.PagingScrollHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagingScrollHelperTest {

    /**
     * This is the width of one page, so settled scroll offsets are whole multiples of it.
     */
    private static final int WIDTH = 400;
    private RecyclerView list;
    private HorizontalPageLayoutManager layoutManager;
    private PagingScrollHelper helper;
    /**
     * This holds the page indexes the helper reported, in order.
     */
    private final List<Integer> reported = new ArrayList<>();

    /** 10 items in pages of 2 x 2: three pages, the last one half full. */
    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        // The views are blank, because the layout manager alone sets their size and place.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        // The helper is attached to the list first. updateLayoutManger runs only after the list
        // has its layout manager.
        helper = new PagingScrollHelper();
        // With 4 cells per page, 10 items make ceil(10 / 4) = 3 pages. Page 2 holds only items 8
        // and 9.
        layoutManager = new HorizontalPageLayoutManager(2, 2);
        helper.setUpRecycleView(list);
        helper.setOnPageChangeListener(index -> {
            reported.add(index);
            // Passing the index on to the layout manager is what moves the highlighted dot.
            layoutManager.onPageChange(index);
        });
        list.setLayoutManager(layoutManager);
        helper.updateLayoutManger();
        activity.setContentView(list, new FrameLayout.LayoutParams(WIDTH, 300));
        // Measuring and laying out by hand places the children at once, so the tests can read
        // positions without waiting for a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, WIDTH, 300);
    }

    @Test
    public void pagesHoldRowsTimesColumnsItemsSideBySide() {
        // 3 pages times 400 px gives a range of 1200.
        assertEquals(3 * WIDTH, list.computeHorizontalScrollRange());
        // Page 0 shows items 0-3 as two rows of two cells, each a quarter of the page.
        View fourth = layoutManager.findViewByPosition(3);
        // Item 3 is the second cell of the second row. Its left is 400 / 2 = 200, its top is 300 /
        // 2 = 150 and its width is 200.
        assertEquals(WIDTH / 2, fourth.getLeft());
        assertEquals(150, fourth.getTop());
        assertEquals(WIDTH / 2, fourth.getWidth());
    }

    @Test
    public void scrollToPositionJumpsToThatPageAndMarksItsDot() {
        LinearLayout dots = new LinearLayout(list.getContext());
        // 10 items in pages of 2 x 2 give one dot per page, so 3 dots.
        layoutManager.addDotViews(10, dots, 2, 2, list.getContext());
        assertEquals(3, dots.getChildCount());

        // The argument is taken as a page index. Page 2 gives offset 2 x 400 = 800 and one report
        // of 2.
        helper.scrollToPosition(2);

        assertEquals(2 * WIDTH, list.computeHorizontalScrollOffset());
        assertEquals(List.of(2), reported);
        // Item 8 opens page 2 at its left edge.
        assertEquals(0, layoutManager.findViewByPosition(8).getLeft());
        // The current page's dot has one colour, and the other dots share a different one.
        assertEquals(0xFFFF7A45, dotColor(dots, 2));
        assertEquals(0xFFD8D8D8, dotColor(dots, 0));
    }

    @Test
    public void releasingPastHalfAPageSettlesOnTheNextPage() {
        long t = SystemClock.uptimeMillis();
        // The finger drags from x 380 to 100, which is 280 px and more than half of the 400 px
        // page.
        touch(MotionEvent.ACTION_DOWN, t, 380);
        touch(MotionEvent.ACTION_MOVE, t + 10, 300);
        touch(MotionEvent.ACTION_MOVE, t + 20, 100);
        // A pause before lifting the finger leaves no fling speed.
        touch(MotionEvent.ACTION_MOVE, t + 500, 100);
        touch(MotionEvent.ACTION_UP, t + 510, 100);
        // Advancing the main looper lets the settle scroll run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(WIDTH, list.computeHorizontalScrollOffset());
        assertEquals(List.of(1), reported);
    }

    /**
     * Each dot's colour is read from the solid colour of its GradientDrawable background.
     */
    private static int dotColor(LinearLayout dots, int index) {
        return ((GradientDrawable) dots.getChildAt(index).getBackground()).getColor().getDefaultColor();
    }

    /**
     * Each event has one pointer at y 100, with its down time equal to its event time. It is
     * recycled after dispatch.
     */
    private void touch(int action, long time, float x) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, 100, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }
}
