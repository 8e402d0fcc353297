/*
 * Base for RecyclerView adapters that bind one item layout per data element, with an optional
 * header view placed before the data. Position arithmetic ties the parts together: while a header
 * is set, the item count and view types treat row 0 as the header. getRealPosition then subtracts
 * one from a row's layout position to index the data list before the subclass's onBind is called.
 * Item clicks are wired at bind time to a single optional listener.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerViewAdapter基类，功能包含：添加数据，添加头部，增加点击事件
 *
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results per id for this row, including a null result for an id the
         * row lacks.
         */
        private Map<Integer, View> mCacheViews;

        public ViewHolder(View itemView) {
            super(itemView);

            mCacheViews = new HashMap<Integer, View>();
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View view;
            if (mCacheViews.containsKey(id)) {
                view = mCacheViews.get(id);
            } else {
                view = itemView.findViewById(id);
                mCacheViews.put(id, view);
            }
            return (T) view;
        }
    }

    private View mHeaderView;

    protected LayoutInflater mInflater;
    protected int mLayoutResId;

    private ArrayList<T> mDatas = new ArrayList<T>();

    public BaseRecyclerViewAdapter(Context context, int layoutResId) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutResId = layoutResId;
        mDatas = new ArrayList<T>();
    }

    public BaseRecyclerViewAdapter(Context context, int layoutResId,
                                   List<T> models) {
        this(context, layoutResId);
        addDatas(models);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Announces row 0 as inserted, removed or changed, as the header comes, goes or is replaced.
     */
    public void setHeaderView(View headView) {
        View oldHeader = mHeaderView;
        mHeaderView = headView;
        if (oldHeader == null && headView != null) {
            notifyItemInserted(0);
        } else if (oldHeader != null && headView == null) {
            notifyItemRemoved(0);
        } else if (oldHeader != headView) {
            notifyItemChanged(0);
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Appends to the existing data rather than replacing it; a null list makes addAll throw
     * NullPointerException.
     */
    public void addDatas(List<T> models) {
        mDatas.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return BaseRecyclerViewAdapter.TYPE_NORMAL;
        }

        // Row 0 is the header only while one is set; otherwise every row is data.
        if (position == 0) {
            return BaseRecyclerViewAdapter.TYPE_HEADER;
        }
        return BaseRecyclerViewAdapter.TYPE_NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == BaseRecyclerViewAdapter.TYPE_HEADER) {
            // The header holder wraps the one header view instance itself instead of inflating a
            // layout.
            return new ViewHolder(mHeaderView);
        }

        View v = mInflater.inflate(mLayoutResId, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == BaseRecyclerViewAdapter.TYPE_HEADER) {
            return;
        }

        // The data index is the layout position minus one when a header exists: with a header and
        // three items there are four rows, and row 2 binds data index 1.
        final int pos = getRealPosition(holder);
        final T data = mDatas.get(pos);

        onBind(holder, data, pos);

        // A row gets the click listener only if one was set when it was bound, so rows bound
        // earlier get it on their next bind; the captured index and item are those of this bind.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos, data);
                }
            });
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets the span lookup, which gives the
        // header every span of its row and each data item one span.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // 头部占满整行
            gridManager
                    .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return getItemViewType(position) == BaseRecyclerViewAdapter.TYPE_HEADER ? gridManager
                                    .getSpanCount()
                                    : 1;
                        }
                    });
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    public abstract void onBind(ViewHolder holder, T model, int position);

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
