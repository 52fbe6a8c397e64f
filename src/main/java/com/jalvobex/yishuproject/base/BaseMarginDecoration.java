/*
 * Holds the pieces for a RecyclerView item decoration: a context, four margin values, and a
 * callback that receives each item's offset rect.
 */
package com.jalvobex.yishuproject.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseMarginDecoration extends RecyclerView.ItemDecoration {
    public Context context;
    public ItemOffsetsListener itemOffsetsListener;
    public int left, top, right, bottom;

    /**
     * The callback gets the child view, the list, its state and this decoration, so it can read
     * left, top, right and bottom.
     */
    public interface ItemOffsetsListener {
         void setItemOffsets(Rect outRect, View childView, RecyclerView recyclerView, RecyclerView.State state, BaseMarginDecoration marginDecoration );
    }




}
