/*
 * Builds a ListView of attribute groups. Each row shows a ChooseInfo name above a FlowLayout that
 * holds one CheckBox per AttrValue. Selection lives on the AttrValue objects, so a recycled row is
 * redrawn from the model rather than from old view state. A tap goes through refreshCheckBox,
 * which leaves the tapped box as the only checked one in its group and writes the same flags back
 * to the list. It then passes that value's images and inventory to the optional AttrClickListener.
 */
package com.syronia.ywdf.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.goods.AttrValue;
import com.syronia.ywdf.mvp.model.goods.ChooseInfo;
import com.syronia.ywdf.widget.FlowLayout;

import java.util.List;

public class FlowPopListViewAdapter extends BaseAdapter {

    private Activity context;
    /**
     * Held by reference; getCount and getView read the caller's list directly.
     */
    private List<ChooseInfo> dictList;

    public void setAttrClickListener(AttrClickListener attrClickListener) {
        this.attrClickListener = attrClickListener;
    }

    /**
     * Optional; when it is null, a tap still updates the selection but reports nothing.
     */
    private AttrClickListener attrClickListener;

    // 构造方法初始化
    public FlowPopListViewAdapter(Activity context, List<ChooseInfo> dictList2) {
        super();
        this.context = context;
        this.dictList = dictList2;
    }

    @Override
    public int getCount() {
        return dictList.size();
    }

    /**
     * No item object or stable id is exposed; rows are read straight from dictList by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // 只管加载子项类型的布局
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.list_item_goods_property, null);
            holder = new ViewHolder();
            holder.tvTypeName = (TextView) convertView.findViewById(R.id.tv_type_name);
            holder.layoutProperty = (FlowLayout) convertView.findViewById(R.id.layout_property);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置数据
        ChooseInfo info = dictList.get(position);
        holder.tvTypeName.setText(info.getName());
        setFlowLayoutData(info.getValue(), holder.layoutProperty);
        return convertView;
    }

    /**
     * 设置属性值的布局
     */
    private void setFlowLayoutData(final List<AttrValue> childrenList, final FlowLayout flowLayout) {
        // Clears the boxes left over from the group this recycled row showed before. After this,
        // child index i always matches childrenList index i, which refreshCheckBox relies on.
        flowLayout.removeAllViews();
        // 动态布置checkbox。然后动态添加到流布局中
        for (int i = 0; i < childrenList.size(); i++) {
            CheckBox cb = (CheckBox) View.inflate(context, R.layout.item_flowlayout_checkbox, null);
            cb.setText(childrenList.get(i).getName());
            // The checked state mirrors the model flag; writing the flag back leaves it unchanged.
            if (childrenList.get(i).isSelected()) {
                cb.setChecked(true);
                childrenList.get(i).setSelected(true);
            } else {
                cb.setChecked(false);
                childrenList.get(i).setSelected(false);
            }
            // 设置CheckBox的点击事件
            final int index = i;
            cb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // By the time onClick runs, the CheckBox has already toggled itself, so this
                    // refresh re-checks a box the user just unticked; a tap never leaves the group
                    // with nothing selected.
                    refreshCheckBox(flowLayout, index, childrenList);//刷新
                    if (attrClickListener != null) {
                        attrClickListener.clicked(childrenList.get(index).getImages(), childrenList.get(index).getInventory());
                    }
                }
            });
            flowLayout.addView(cb);
        }
    }

    /**
     * 刷新checkBox布局。同一分类下的checkBox只能选中一个，是单选按钮
     */
    private void refreshCheckBox(FlowLayout flowLayout, int uncheckPos, List<AttrValue> childrenList) {
        // Example: with S, M and L, and M selected, tapping L clears all three boxes and flags,
        // then sets only index 2 back to checked and selected.
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            CheckBox innerCb = (CheckBox) flowLayout.getChildAt(i);
            innerCb.setChecked(false);
            childrenList.get(i).setSelected(false);
            if (uncheckPos == i) {
                innerCb.setChecked(true);
                childrenList.get(i).setSelected(true);
            }
        }
    }

    class ViewHolder {

        private TextView tvTypeName;
        private FlowLayout layoutProperty;
    }

    public interface AttrClickListener {
        /**
         * Receives the tapped value's image list and inventory string.
         */
        void clicked(List<String> mListData, String inventory);
    }
}
