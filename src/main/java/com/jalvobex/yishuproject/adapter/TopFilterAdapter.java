/*
 * Shows a single-choice list of PriceLbleBean labels in a RecyclerView. currentPosition marks the
 * one highlighted row. A tap first reports the index to the OnItemClick callback, then moves the
 * highlight and redraws every row. getCurrentPosition lets the host read the current choice.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.PriceLbleBean;

import java.util.List;

public class TopFilterAdapter extends RecyclerView.Adapter<TopFilterAdapter.TopFilterHoder> {
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private final List<PriceLbleBean> mData;
    /**
     * Starts at the int default of 0, so the first label is highlighted before any tap.
     */
    private int currentPosition;
    private OnItemClick onItemClick;

    public TopFilterAdapter(Context context, List<PriceLbleBean> list) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mData = list;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public TopFilterHoder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TopFilterHoder(mLayoutInflater.inflate(R.layout.item_top_filter, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(TopFilterHoder topFilterHoder, int i) {
        // The selected row gets the select background and text_color1, and every other row gets
        // the plain background and text_color6. Both branches are needed because a reused holder
        // may still carry the other style.
        if (currentPosition == i) {
            topFilterHoder.tv_title.setBackground(mContext.getResources().getDrawable(R.drawable.top_filter_select_bg));
            topFilterHoder.tv_title.setTextColor(mContext.getResources().getColor(R.color.text_color1));
        } else {
            topFilterHoder.tv_title.setBackground(mContext.getResources().getDrawable(R.drawable.top_filter_no_bg));
            topFilterHoder.tv_title.setTextColor(mContext.getResources().getColor(R.color.text_color6));
        }
        topFilterHoder.tv_title.setText(mData.get(i).getDisplayLabel());
        topFilterHoder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before currentPosition is updated. If row 2 is selected and
                // row 4 is tapped, getCurrentPosition() still returns 2 inside clickItem and
                // returns 4 afterwards.
                onItemClick.clickItem(i);
                currentPosition = i;
                // A full refresh rebinds every row, which clears the highlight on the previously
                // selected label.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and yields zero rows.
        return mData == null ? 0 : mData.size();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    class TopFilterHoder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public TopFilterHoder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClick {
        void clickItem(int position);
    }
}
