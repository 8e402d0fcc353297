/*
 * Binds festival names into a RecyclerView through BaseRecyclerViewAdapter and splits the screen
 * width evenly among them. The constructor works out one item width from the screen width and the
 * data size. onBind sets that width on each item's root and gives the selected festival the same
 * bold text and visible underline as the other tab adapters.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.festival.FestivalInfo;
import com.syronia.ywdf.utils.ViewUtils;

import java.util.List;

public class FestiveNameAdapter extends BaseRecyclerViewAdapter<FestivalInfo> {

    private Context context;
    private int screenWidth;
    private int size;
    private int width;

    public FestiveNameAdapter(Context context, int layoutResId, List<FestivalInfo> data, int screenWidth) {
        super(context, layoutResId, data);
        this.context = context;
        this.screenWidth = screenWidth;

        // Width is worked out once here from the initial data size using integer division, e.g. a
        // 1080 px screen, with 90 px taken off if 30dp is 90 px, and 5 festivals gives 990 / 5 =
        // 198 px each.
        size = data.size();
        width = (screenWidth - ViewUtils.dp2px(context, 30))/size;
    }

    @Override
    public void onBind(BaseRecyclerViewAdapter.ViewHolder holder, FestivalInfo bean, int position) {
        LinearLayout ll_root = (LinearLayout) holder.getView(R.id.ll_root);
        TextView tv_cat = (TextView) holder.getView(R.id.tv_cat);
        View view_line = holder.getView(R.id.view_line);

        tv_cat.setText(bean.getName());

        if(bean.isSelect()){
            tv_cat.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_cat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            view_line.setVisibility(View.VISIBLE);
        }else {
            tv_cat.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_cat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            // The hidden line stays INVISIBLE so it still takes up space and item heights stay
            // equal.
            view_line.setVisibility(View.INVISIBLE);
        }
        // The width goes into the root's existing layout params, replacing whatever width the
        // layout file set.
        ViewGroup.LayoutParams mLayoutParams = ll_root.getLayoutParams();
        mLayoutParams.width = width;
        ll_root.setLayoutParams(mLayoutParams);
    }

    public void reBuildLayout(int mLayoutResId) {
        // Swaps the inherited layout id and rebinds every item through notifyDataSetChanged; the
        // item width is not recomputed.
        this.mLayoutResId = mLayoutResId;
        notifyDataSetChanged();
    }

}
