/*
 * Base for ListView-style adapters: a subclass supplies one row layout and a convert method.
 * getView inflates the row, wraps it in a Holder and passes it, with the row's item, to convert.
 * getView also wires every row to an optional listener that receives both taps and long presses.
 * One flag, shared by all rows, drops the tap that follows a long press.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 最通用的adapter，封装了getView的过程
 * 以后再创建adapter时不需要再自己写getView，只需要实现
 * protected void convert()这一个函数即可
 *
 */
public abstract class BaseViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mListData;

    private int mLayoutID = -1;

    //点击事件接口
    interface OnClickListener {
        void OnItemClick(View v, int position);

        void OnItemLongClick(View v, int position);
    }

    private OnClickListener mClickListener;

    //点击标志位
    private boolean clickFlag = true;

    public BaseViewAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutID = layoutId;
    }

    /**
     * Stores the given list itself, so later changes through addData or removeData also change the
     * caller's list.
     */
    public BaseViewAdapter(Context context, int layoutId, List<T> listData) {
        mListData = listData;
        mContext = context;
        mLayoutID = layoutId;
    }

    public void setData(List<T> list) {
        mListData = list;
        notifyDataSetChanged();
    }

    /**
     * With no list set, the item is dropped, though observers are still notified.
     */
    public void addData(T t) {
        if (null != mListData)
            mListData.add(t);
        notifyDataSetChanged();
    }

    public void addData(int pos, T t) {
        if (null != mListData)
            mListData.add(pos, t);
        notifyDataSetChanged();
    }

    /**
     * 刷新页面数据
     */
    public void upData(List<T> list) {
        // Installs a copy of the given list, so the adapter does not share that list object
        // with the caller.
        if (list != null) {
            list = new ArrayList<>(list);
        }
        setData(list);
    }

    public void removeData(T t) {
        if (null != mListData)
            mListData.remove(t);
        notifyDataSetChanged();
    }

    /**
     * When T is Integer, an int argument selects this index overload, while an Integer object
     * selects removeData(T).
     */
    public void removeData(int pos) {
        if (null != mListData)
            mListData.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * 获取数据个数
     */
    @Override
    public int getCount() {
        if (null == mListData) {
            return 0;
        } else {
            return this.mListData.size();
        }
    }

    @Override
    public T getItem(int pos) {
        // With no list, null is returned; with a list, an out-of-range position makes List.get
        // throw.
        if (null == mListData) {
            return null;
        } else {
            return this.mListData.get(pos);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the view passed in is not used, so each Holder
        // and its pair of listeners belong to one fresh view.
        view = LayoutInflater.from(mContext).inflate(mLayoutID, viewGroup, false);

        Holder vh = new Holder(view, mContext);
        convert(vh, mListData.get(position), position);

        //设置点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A long press clears the flag. The tap that Android delivers after a long press
                // returning false is swallowed, and the flag is then reset. The flag starts true,
                // so the first tap after creation is delivered.
                if (clickFlag && mClickListener != null) {
                    mClickListener.OnItemClick(view, position);
                }
                clickFlag = true;
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null) {
                    mClickListener.OnItemLongClick(view, position);
                }
                clickFlag = false;
                return false;
            }
        });
        return view;
    }

    public void setClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public interface CallBack<V> {
        void run(V view);
    }

    public class Holder {
        private View inflate;
        private Context mContext;

        public Holder(View inflate, Context context) {
            this.inflate = inflate;
            this.mContext = context;
        }

        //查找V类型的view并交给回调处理
        public <V extends View> void setView(int id, Class<V> classz, CallBack<V> callBack) {
            // The callback runs only when the id is found in this row and a callback was given.
            V view = inflate.findViewById(id);
            if (view == null) {
                return;
            }
            //执行回调里面的一些操作
            if (callBack != null) {
                callBack.run(view);
            }
        }
    }

    /**
     * Called once per getView with the newly inflated row's Holder, the item at that position and
     * the position.
     */
    protected abstract void convert(Holder helper, T item, int position);
}
