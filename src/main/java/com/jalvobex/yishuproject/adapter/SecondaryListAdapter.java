package com.jalvobex.yishuproject.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A two-level list: each group item is a row followed by one row per sub item. The groups are the
 * items of the list given to notifyNewData; a group's sub items are the List held in the group
 * bean's own List field (the first one it declares), read by reflection, so ActivityDataBean's
 * competitionList and VideoCommentBean's videoSecondLevelCommentList need no extra code. Groups
 * are always shown expanded. Rows report clicks with their group and sub index at click time.
 */
public abstract class SecondaryListAdapter<GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_TYPE_GROUP = 0;
    /** Sub rows; MatchFragment lets these take one column of its two-column grid. */
    public static final int ITEM_TYPE_SUB = 1;

    /** groupStarts[g] is the position of group g's row; the sub rows follow it. */
    private int[] groupStarts = new int[0];
    private int itemCount;

    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex);

    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupItemIndex);

    public abstract void onSubItemClick(SVH holder, int groupItemIndex, int subItemIndex);

    /**
     * Takes the groups to show (the adapter keeps only their row counts) and redraws the list. A
     * null list shows nothing.
     */
    public void notifyNewData(List<?> data) {
        int groups = data == null ? 0 : data.size();
        groupStarts = new int[groups];
        int position = 0;
        for (int g = 0; g < groups; g++) {
            groupStarts[g] = position;
            position += 1 + subItems(data.get(g)).size();
        }
        itemCount = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return groupStarts[groupOf(position)] == position ? ITEM_TYPE_GROUP : ITEM_TYPE_SUB;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = viewType == ITEM_TYPE_GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int group = groupOf(position);
                if (groupStarts[group] == position) {
                    onGroupItemClick(Boolean.TRUE, (GVH) holder, group);
                } else {
                    onSubItemClick((SVH) holder, group, position - groupStarts[group] - 1);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int group = groupOf(position);
        if (groupStarts[group] == position) {
            onGroupItemBindViewHolder(holder, group);
        } else {
            onSubItemBindViewHolder(holder, group, position - groupStarts[group] - 1);
        }
    }

    /**
     * The group whose rows include position: the last group starting at or before it.
     */
    private int groupOf(int position) {
        int low = 0;
        int high = groupStarts.length - 1;
        while (low < high) {
            int mid = (low + high + 1) / 2;
            if (groupStarts[mid] <= position) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    /**
     * The group bean's first List field, or an empty list if it has none or it is null.
     */
    private static List<?> subItems(Object group) {
        if (group != null) {
            for (Field field : group.getClass().getDeclaredFields()) {
                if (List.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        Object value = field.get(group);
                        return value == null ? new ArrayList<>() : (List<?>) value;
                    } catch (IllegalAccessException e) {
                        break;
                    }
                }
            }
        }
        return new ArrayList<>();
    }
}
