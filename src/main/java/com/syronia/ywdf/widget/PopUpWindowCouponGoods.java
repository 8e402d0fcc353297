/*
 * Shows the receivable coupons of a goods in a full-width bottom popup built on its own layout and
 * a GoodsCouponAdapter2 list. A list tap only forwards the tapped coupon to the one registered
 * listener and leaves the popup up, so each further tap fires again. Only the close control or a
 * touch outside takes it down.
 */
package com.syronia.ywdf.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.GoodsCouponAdapter2;
import com.syronia.ywdf.mvp.model.buy.CouponInfo;

import java.util.List;

/**
 * Bottom popup on the goods page listing the coupons that can be received. Tapping one reports
 * it; the popup stays open so more can be taken.
 */
public class PopUpWindowCouponGoods extends PopupWindow {

    private OnConfirmClickListener onConfirmClickListener = null;

    public PopUpWindowCouponGoods(Activity activity, List<CouponInfo> couponList) {
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_coupon_goods, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background plus outside touch lets a tap outside the content close the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        final GoodsCouponAdapter2 adapter = new GoodsCouponAdapter2(activity);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        adapter.setData(couponList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a tap does nothing. Tapping the same coupon twice reports it
                // twice, since no state is kept here.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(adapter.getItem(position));
                }
            }
        });
        view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(CouponInfo couponInfo);
    }
}
