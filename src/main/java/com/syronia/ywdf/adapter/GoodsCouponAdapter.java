/*
 * Binds each CouponInfo in a RecyclerView by writing only its coupon name into the tv_name view.
 * The item layout, the data list and the view lookup all come from BaseRecyclerViewAdapter.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.buy.CouponInfo;

import java.util.List;

public class GoodsCouponAdapter extends BaseRecyclerViewAdapter<CouponInfo> {
    private Context context;

    public GoodsCouponAdapter(Context context, int layout, List<CouponInfo> dataList) {
        super(context, layout, dataList);
        this.context = context;
    }

    @Override
    public void onBind(ViewHolder viewHolder, CouponInfo model, int position) {
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        tv_name.setText(model.getCoupon_name());
    }
}
