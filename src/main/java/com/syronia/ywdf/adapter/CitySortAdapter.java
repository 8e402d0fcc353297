/*
 * Lists regions in a ListView and shows a letter header above the first region of each group. A
 * region's group comes from its sort letters: getSectionForPosition turns the first character into
 * a char code. getPositionForSection scans for the first region whose upper-cased first letter
 * matches that code. getView shows the header only when that first matching index is the current
 * position.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.address.Region;

import java.util.List;

public class CitySortAdapter extends BaseAdapter implements SectionIndexer {

    private List<Region> list = null;
    private Context mContext;

    public CitySortAdapter(Context mContext, List<Region> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the list reference and redraws the rows.
     */
    public void setData(List<Region> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        // Views are reused: a new holder is stored as the tag on first inflation and read back
        // from the tag afterwards.
        ViewHolder viewHolder = null;
        final Region mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.list_item_city, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.code = (TextView) view.findViewById(R.id.code);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // E.g. sort letters A, A, B: positions 0 and 2 show their letter, while position 1
            // hides the header with GONE so it takes no space.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(this.list.get(position).getName());

        return view;

    }


    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        TextView code;
    }


    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


    //提取英文的首字母，非英文字母用#代替
    private String getAlpha(String str) {
        // Trims, then upper-cases the first character, e.g. " beijing" gives B and "1st" gives #.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

}
