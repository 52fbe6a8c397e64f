// Stand-in for SmartRefreshLayout 2.x's SmartRefreshLayout (the served AAR needs the old support
// library): a layout around one content view. Pulling the content down at its top starts a refresh,
// pulling it up at its bottom starts loading more; both go through autoRefresh()/autoLoadMore(),
// which call the listeners, and end with finishRefresh()/finishLoadMore(). Written from the callers.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Keeps two hidden text indicators as extra children and treats the first other child as the
 * content. A pull is decided in onInterceptTouchEvent or onTouchEvent once the finger has moved
 * past the touch slop while the content, or any view nested in it, can no longer scroll that way.
 * While pulling, the content follows half the finger travel, clamped to the pull's sign. On
 * release it springs back, and an ACTION_UP that had moved it at least 60 dp calls autoRefresh or
 * autoLoadMore. Those refuse while either operation runs or its side is disabled, then show the
 * indicator and stay busy until finishRefresh or finishLoadMore, and new touches are not taken
 * meanwhile.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int pullDirection; // 1 pulling down (refresh), -1 pulling up (load more), 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
        header = makeIndicator(context, Gravity.TOP);
        footer = makeIndicator(context, Gravity.BOTTOM);
    }

    private TextView makeIndicator(Context context, int gravity) {
        TextView view = new TextView(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** The one view the layout was given (in XML or by addView). */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loadingMore) {
            return false;
        }
        refreshing = true;
        showIndicator(header, "正在刷新...");
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else {
            postDelayed(this::finishRefresh, 3000); // as the library, an unheard refresh ends by itself
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loadingMore) {
            return false;
        }
        loadingMore = true;
        showIndicator(footer, "正在加载...");
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        } else {
            postDelayed(this::finishLoadMore, 2000);
        }
        return true;
    }

    private void showIndicator(TextView indicator, String text) {
        indicator.setText(text);
        indicator.setVisibility(VISIBLE);
        indicator.bringToFront();
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    /** Whether the view, or a view inside it, can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void decidePull(float dy) {
        View content = getContentView();
        if (dy > touchSlop && enableRefresh && !canScroll(content, -1)) {
            pullDirection = 1;
        } else if (dy < -touchSlop && enableLoadMore && !canScroll(content, 1)) {
            pullDirection = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                decidePull(ev.getY() - downY);
                break;
            default:
                break;
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                return isEnabled() && !refreshing && !loadingMore;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) {
                    decidePull(ev.getY() - downY);
                }
                if (pullDirection != 0 && content != null) {
                    float offset = (ev.getY() - downY) / 2;
                    content.setTranslationY(pullDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = content == null ? 0 : Math.abs(content.getTranslationY());
                if (content != null) {
                    content.animate().translationY(0).start();
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= triggerDistance) {
                    if (pullDirection > 0) {
                        autoRefresh();
                    } else if (pullDirection < 0) {
                        autoLoadMore();
                    }
                }
                pullDirection = 0;
                return true;
            default:
                return true;
        }
    }
}
