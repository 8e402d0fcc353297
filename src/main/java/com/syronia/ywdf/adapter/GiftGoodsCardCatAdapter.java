/*
 * Binds price-range categories in a RecyclerView. Each cell is a third of the width left after
 * subtracting ViewUtils.dp2px(context, 50) from the screen width, and half that tall. A cell shows
 * the category name and a price text built from min_price and max_price. A selected model gets the
 * highlighted background with white text; any other gets a plain background with grey text.
 * reBuildLayout swaps the item layout and requests a full refresh.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.giftGoodsCard.PriceCategory;
import com.syronia.ywdf.utils.ViewUtils;

import java.util.List;

/**
 * 送礼卡列表 的分类 adapter
 */
public class GiftGoodsCardCatAdapter extends BaseRecyclerViewAdapter<PriceCategory> {
    private int width = 0;
    private Context context;

    public GiftGoodsCardCatAdapter(Context context, int layout,
                                   List<PriceCategory> dataList, int screenWidth) {
        super(context, layout, dataList);
        this.context = context;
        // Integer maths: if screenWidth is 1080 and dp2px returns 150, width is (1080 - 150) / 3 =
        // 310 px, and onBind then gives each cell a height of 155.
        width = screenWidth - ViewUtils.dp2px(context, 50.0F);
        width = width / 3;
    }

    @Override
    public void onBind(ViewHolder viewHolder, PriceCategory model, int position) {
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        TextView tv_desc = (TextView) viewHolder.getView(R.id.tv_desc);
        LinearLayout ll_root = (LinearLayout) viewHolder.getView(R.id.ll_root);
        ViewGroup.LayoutParams layoutParams = ll_root.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = layoutParams.width / 2;
        ll_root.setLayoutParams(layoutParams);
        tv_name.setText(model.getName());
        String max = "", min = "";
        // An empty or "0" minimum shows as plain "0"; any other minimum gets a ¥ prefix.
        if (!TextUtils.isEmpty(model.getMin_price()) && !model.getMin_price().equals("0")) {
            min = "¥" + model.getMin_price();
        } else {
            min = "0";
        }
        // A maximum of "0" is shown as open-ended. For example, min 100 and max 0 give "¥100以上",
        // while min 0 and max 50 give "0~¥50".
        if (!TextUtils.isEmpty(model.getMax_price()) && model.getMax_price().equals("0")) {
            max = "以上";
        } else {
            max = "~¥" + model.getMax_price();
        }
        tv_desc.setText(min + max);
        if (model.isSelect()) {
            ll_root.setBackgroundResource(R.drawable.ic_gift_card_cat);
            tv_name.setTextColor(context.getResources().getColor(R.color.white));
            tv_desc.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            ll_root.setBackgroundResource(R.drawable.shape_bg_solid_white_1a);
            tv_name.setTextColor(context.getResources().getColor(R.color.gray_77));
            tv_desc.setTextColor(context.getResources().getColor(R.color.gray_77));
        }
    }

    /**
     * Replaces the inherited item layout id and calls notifyDataSetChanged so the list is rebound.
     */
    public void reBuildLayout(int layoutResId) {
        this.mLayoutResId = layoutResId;
        notifyDataSetChanged();
    }
}
