package com.jalvobex.yishuproject.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The two-level comment list base: comments as groups, their replies as sub items. It is
 * SecondaryListAdapter under the name LevelCommentAdapter uses.
 */
public abstract class BaseCommentAdapter<GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends SecondaryListAdapter<GVH, SVH> {
}
