/*
 * Binds home-page category names in a RecyclerView and marks the selected one. The selected name
 * is bold 18 sp text with its underline view shown; the others are normal 16 sp text with the
 * underline hidden. reBuildLayout swaps the item layout and rebinds the rows.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.home.HomeCategory;

import java.util.List;

/**
 * 首页的分类 adapter
 *
 */
public class HomeCategoryNameAdapter extends BaseRecyclerViewAdapter<HomeCategory> {
  private Context context;

  public HomeCategoryNameAdapter(Context context, int layout, List<HomeCategory> dataList) {
    super(context, layout, dataList);
    this.context = context;
  }

  @Override
  public void onBind(ViewHolder viewHolder, HomeCategory model, int position) {
    TextView tv_cat = (TextView) viewHolder.getView(R.id.tv_cat);
    View view_line = (View) viewHolder.getView(R.id.view_line);
    tv_cat.setText(model.getName());
    if (model.isSelect()) {
      tv_cat.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//变成了粗体
      tv_cat.setTextSize(TypedValue.COMPLEX_UNIT_SP ,18);
      view_line.setVisibility(View.VISIBLE);
    } else {
      tv_cat.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常字体
      tv_cat.setTextSize(TypedValue.COMPLEX_UNIT_SP , 16);
      // INVISIBLE rather than GONE keeps the space the line takes in the cell's layout.
      view_line.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Replaces the inherited item layout id and calls notifyDataSetChanged so rows are rebound.
   */
  public void reBuildLayout(int layoutResId) {
    this.mLayoutResId = layoutResId;
    notifyDataSetChanged();
  }
}
