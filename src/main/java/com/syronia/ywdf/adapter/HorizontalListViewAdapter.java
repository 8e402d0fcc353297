/*
 * Supplies category names to a list-style view through BaseAdapter, one text row per HomeCategory.
 * setData stores the caller's list and clear swaps in an empty one, each followed by
 * notifyDataSetChanged. getView reuses recycled rows through a ViewHolder kept in the view's tag.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.home.HomeCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的分类 adapter
 */
public class HorizontalListViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Null until setData is called; getCount reports 0 for null.
     */
    private List<HomeCategory> mListData = null;
    private Context mContext = null;

    public HorizontalListViewAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(List<HomeCategory> mListData) {
        this.mListData = mListData;
        this.notifyDataSetChanged();
    }

    public void clear() {
        // A new empty list; the list previously passed to setData is not modified.
        this.mListData = new ArrayList<HomeCategory>();
        notifyDataSetChanged();
    }

    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the list is null or the position is out of range.
        HomeCategory item = null;
        try {
            item = mListData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Uses the position as the id, so an id follows the row's place rather than the category it
     * shows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // The holder is created once per inflated row; recycled rows fetch it from the tag instead
        // of calling findViewById again.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_item_horizontal_cat, null);
            vh.tv_cat = (TextView) convertView.findViewById(R.id.tv_cat);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        HomeCategory item = mListData.get(position);
        vh.tv_cat.setText(item.getName());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_cat;
    }
}
