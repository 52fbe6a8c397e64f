package com.jalvobex.yishuproject.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.yishuproject.base.BaseMarginDecoration;

/**
 * Even gaps for the goods grids: left and right (10dp) at the outer edges and between columns,
 * and bottom (10dp) under each row. Each cell of an n-column grid gives up left * (n + 1) / n in
 * all, so in two columns each cell is 15dp narrower than half the width, as the goods adapter
 * sizes its pictures. An itemOffsetsListener, if set, decides instead.
 */
public class DefaultMarginDecoration extends BaseMarginDecoration {

    public DefaultMarginDecoration(Context context) {
        this.context = context;
        int gap = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        left = gap;
        right = gap;
        top = 0;
        bottom = gap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (itemOffsetsListener != null) {
            itemOffsetsListener.setItemOffsets(outRect, view, parent, state, this);
            return;
        }
        int spanCount = 1;
        int column = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        outRect.left = left - column * left / spanCount;
        outRect.right = (column + 1) * right / spanCount;
        outRect.top = top;
        outRect.bottom = bottom;
    }
}
