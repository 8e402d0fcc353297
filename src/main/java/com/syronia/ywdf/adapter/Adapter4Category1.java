/*
 * Binds category names in a list where the entry flagged as checked gets a white background with
 * bold theme-coloured text. All other entries get a grey background with normal grey text. The
 * checked flag lives on each DataCategory, so changing the selection means updating those flags
 * and rebinding.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.category.DataCategory;

import java.util.List;

public class Adapter4Category1 extends BaseRecyclerViewAdapter<DataCategory> {

    private List<DataCategory> mListData;
    private Context context;

    public Adapter4Category1(Context context, int layoutResId, List<DataCategory> data) {
        super(context, layoutResId, data);
        this.context = context;
        this.mListData = data;
    }

    /**
     * Returns null instead of throwing when the index is out of range or the list is null, after
     * printing the stack trace.
     */
    public DataCategory getItem(int i) {
        DataCategory object = null;
        try {
            object = mListData.get(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void onBind(BaseRecyclerViewAdapter.ViewHolder holder, DataCategory item, int position) {
        RelativeLayout rootLayout = holder.getView(R.id.rl_root);
        TextView textView = holder.getView(R.id.textView_name);

        // These padding values are raw pixels, not dp, so the spacing varies with screen density.
        textView.setPadding(20, 5, 20, 5);
        textView.setText(item.getName());

        if (item.isCheck()) {
            rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            textView.setTextColor(context.getResources().getColor(R.color.colorTheme));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            rootLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_f9));
            textView.setTextColor(context.getResources().getColor(R.color.gray_33));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
