/*
 * Builds a focusable, full-width bottom popup from its own layout and fills a list with the
 * coupons passed in. A list tap and the no-coupon button both go through confirm, which dismisses
 * first and then notifies the one registered listener. The close control only dismisses and
 * reports nothing, so the listener hears of a choice but never of a plain close.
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
import com.syronia.ywdf.adapter.CouponValidAdapter;
import com.syronia.ywdf.mvp.model.buy.CouponInfo;

import java.util.List;

/**
 * Bottom popup on the order page listing the usable coupons. Tapping one, or the "no coupon"
 * button (reported as null), chooses and closes.
 */
public class PopUpWindowCoupon extends PopupWindow {

    private OnConfirmClickListener onConfirmClickListener = null;

    public PopUpWindowCoupon(Activity activity, List<CouponInfo> couponList) {
        // The last argument makes the popup focusable. With a null parent, the layout's root
        // params are not applied, so the size comes from the two values passed here.
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_coupon, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background with outside touch enabled lets a tap outside the content
        // dismiss the popup; older platform versions only do this when a background is set.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        final CouponValidAdapter adapter = new CouponValidAdapter(activity);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        adapter.setData(couponList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so the tapped position indexes the adapter's data
                // directly.
                confirm(adapter.getItem(position));
            }
        });
        view.findViewById(R.id.bt_no_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null is how "use no coupon" reaches the listener, so the listener must accept a
                // null coupon.
                confirm(null);
            }
        });
        view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Dismisses before notifying, so the popup is already gone when the listener runs; with no
     * listener set, a choice only closes the popup.
     */
    private void confirm(CouponInfo couponInfo) {
        dismiss();
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClick(couponInfo);
        }
    }

    /**
     * Holds one listener; each call replaces the previous one, and null removes it.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(CouponInfo couponInfo);
    }
}
