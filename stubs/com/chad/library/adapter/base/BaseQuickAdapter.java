// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (not served here): a
// RecyclerView.Adapter over a list, with item and child click listeners and a load-more row.
// Written from the app's callers; only what they use.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView.Adapter over the list it is given, showing one load-more row after the data while
 * a load-more listener is set and the list is not empty. Unlike the library, it has no header,
 * footer or empty views, so removeAllHeaderView removes nothing, and its load-more row is a plain
 * TextView with fixed text rather than the library's loading layout.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the load-more row shown after the data. */
    private static final int LOAD_MORE_VIEW = 0x4c4d0001;
    private static final int LOAD_MORE_IDLE = 0;
    private static final int LOAD_MORE_LOADING = 1;
    private static final int LOAD_MORE_END = 2;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    private RecyclerView loadMoreRecyclerView;
    private int loadMoreStatus = LOAD_MORE_IDLE;
    private boolean loadMoreEndGone;

    /** The adapter shows the given list itself: changes the caller makes to it show after a notify. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyDataSetChanged();
    }

    /** No caller adds header views, so there are none to remove. */
    public void removeAllHeaderView() {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /**
     * Shows a load-more row after the data; when it is bound while idle, the listener is asked for
     * more. loadMoreComplete makes it idle again, loadMoreEnd stops it until this is called again.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = listener;
        this.loadMoreRecyclerView = recyclerView;
        this.loadMoreStatus = LOAD_MORE_IDLE;
        this.loadMoreEndGone = false;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        if (requestLoadMoreListener == null || loadMoreStatus == LOAD_MORE_END) {
            return;
        }
        loadMoreStatus = LOAD_MORE_IDLE;
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** Ends loading more; the row then says there is no more, or goes away if gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (requestLoadMoreListener == null) {
            return;
        }
        loadMoreStatus = LOAD_MORE_END;
        loadMoreEndGone = gone;
        notifyDataSetChanged();
    }

    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) holder).getView(viewId);
    }

    private int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || mData.isEmpty()
                || (loadMoreStatus == LOAD_MORE_END && loadMoreEndGone)) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mData.size() ? LOAD_MORE_VIEW : 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == LOAD_MORE_VIEW) {
            TextView loadMoreView = new TextView(mContext);
            loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            loadMoreView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            loadMoreView.setPadding(padding, padding, padding, padding);
            return createBaseViewHolder(loadMoreView);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        final K holder = createBaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == LOAD_MORE_VIEW) {
            bindLoadMoreView((TextView) holder.itemView);
            return;
        }
        convert(holder, mData.get(position));
    }

    /**
     * The library's row also has a failed state that retries on a tap, but this row shows only the
     * loading and no-more-data texts.
     */
    private void bindLoadMoreView(TextView view) {
        if (loadMoreStatus == LOAD_MORE_END) {
            view.setText("没有更多数据了");
            return;
        }
        view.setText("正在加载...");
        if (loadMoreStatus == LOAD_MORE_IDLE) {
            loadMoreStatus = LOAD_MORE_LOADING;
            // Asked after this layout pass, so the listener may change the data at once.
            View poster = loadMoreRecyclerView != null ? loadMoreRecyclerView : view;
            poster.post(new Runnable() {
                @Override
                public void run() {
                    if (requestLoadMoreListener != null && loadMoreStatus == LOAD_MORE_LOADING) {
                        requestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
    }

    /** In a grid the load-more row spans the whole width. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == LOAD_MORE_VIEW
                            ? grid.getSpanCount() : previous.getSpanSize(position);
                }
            });
        }
    }

    void onChildClick(BaseViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
