/*
 * Base view holder that passes the item view to RecyclerView.ViewHolder and adds no state of its
 * own.
 */
package com.jalvobex.yishuproject.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {



    public BaseRecViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
