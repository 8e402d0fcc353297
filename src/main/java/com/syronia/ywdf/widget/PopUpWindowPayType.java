/*
 * Shows a full-width bottom popup holding a radio group for the pay method and pre-checks the code
 * passed in. On confirm, the checked button is mapped back to an int code and reported to the
 * single listener after dismissing. The close control dismisses without any callback.
 */
package com.syronia.ywdf.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.syronia.ywdf.R;

/**
 * Bottom popup on the order page to choose the pay type: 1 WeChat, 2 Alipay (0 is none). The
 * given type starts checked; confirm reports the checked one.
 */
public class PopUpWindowPayType extends PopupWindow {

    private OnConfirmClickListener onConfirmClickListener = null;

    public PopUpWindowPayType(Activity activity, int payType) {
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_pay_type, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        final RadioGroup rg_payType = (RadioGroup) view.findViewById(R.id.rg_payType);
        // Any code other than 1 or 2 leaves the group as the layout defines it, so 0 checks
        // nothing unless the layout itself checks a button.
        if (payType == 1) {
            rg_payType.check(R.id.rb_wepay);
        } else if (payType == 2) {
            rg_payType.check(R.id.rb_alipay);
        }
        view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId gives -1 when nothing is checked. That matches neither
                // button and falls through to type 0, so confirming with no choice reports 0.
                int checked = rg_payType.getCheckedRadioButtonId();
                int type = 0;
                if (checked == R.id.rb_wepay) {
                    type = 1;
                } else if (checked == R.id.rb_alipay) {
                    type = 2;
                }
                // The popup is dismissed before the listener runs, the same order as the coupon
                // popup.
                dismiss();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(type);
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
        void onConfirmClick(int type);
    }
}
