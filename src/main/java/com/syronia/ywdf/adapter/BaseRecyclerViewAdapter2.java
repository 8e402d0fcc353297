/*
 * Turns a list of items into RecyclerView rows that all inflate one layout. onCreateViewHolder
 * inflates a row and wires its click once; onBindViewHolder passes the item at each position to
 * the subclass's onBindData. The holder caches child views by id, so binding code can call getView
 * on every bind without searching the row again.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list it keeps by reference, one layout for every row. Subclasses
 * bind rows in onBindData; a tap on a row goes to the OnItemClickListener.
 */
public abstract class BaseRecyclerViewAdapter2<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter2.RecyclerViewHolder> {
    protected final Context mContext;
    /**
     * Shared with the caller by reference; code that changes this list must also notify the
     * adapter itself.
     */
    protected final List<T> mData;
    private final int mLayoutId;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter2(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    /**
     * Runs on every bind with the item at position; subclasses fill the row through
     * holder.getView.
     */
    protected abstract void onBindData(RecyclerViewHolder holder, T data, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row layout params that fit it.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not when the holder is made, because a
                // holder is reused for other rows; during a pending removal or data change it is
                // NO_POSITION and the click is dropped.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseRecyclerViewAdapter2.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Child views of this one row, keyed by view id.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public RecyclerViewHolder(View itemView) {
            super(itemView);
        }

        /** The row's view with this id, looked up once and cached. */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                // An id that is not in the row caches null, so every later call with it searches
                // the row again and returns null.
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
