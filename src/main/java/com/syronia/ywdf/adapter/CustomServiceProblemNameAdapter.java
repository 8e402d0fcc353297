/*
 * Binds customer service categories into a RecyclerView through BaseRecyclerViewAdapter and shows
 * each category name. The selected category gets bold 18sp text and a visible underline, and the
 * others get normal 16sp text with the line hidden.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.customService.ServiceCatInfo;

import java.util.List;

public class CustomServiceProblemNameAdapter extends BaseRecyclerViewAdapter<ServiceCatInfo> {

    private Context context;

    public CustomServiceProblemNameAdapter(Context context, int layoutResId, List<ServiceCatInfo> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void onBind(BaseRecyclerViewAdapter.ViewHolder holder, ServiceCatInfo bean, int position) {
        TextView tv_cat = (TextView) holder.getView(R.id.tv_cat);
        View view_line = holder.getView(R.id.view_line);

        tv_cat.setText(bean.getCate());

        if(bean.isSelect()){
            tv_cat.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_cat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            view_line.setVisibility(View.VISIBLE);
        }else {
            tv_cat.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_cat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            // INVISIBLE rather than GONE keeps the line's space, so a row's height does not change
            // when selection moves.
            view_line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores a new layout id in the inherited mLayoutResId and calls notifyDataSetChanged so every
     * item is bound again.
     */
    public void reBuildLayout(int mLayoutResId) {
        this.mLayoutResId = mLayoutResId;
        notifyDataSetChanged();
    }

}
