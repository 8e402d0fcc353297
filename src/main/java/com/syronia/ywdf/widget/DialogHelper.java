package com.syronia.ywdf.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.buy.CouponDesc;
import com.syronia.ywdf.mvp.model.coupon.CouponModel;

/**
 * Builds the app's dialogs. Each button closes its dialog and then runs the caller's listener;
 * a null listener only closes the dialog. The caller shows the returned dialog.
 */
public class DialogHelper {

    /** A message with a cancel and a confirm button. */
    public static Dialog getBaseDialogWithText(Context context, String text,
                                               View.OnClickListener confirmListener,
                                               View.OnClickListener cancelListener) {
        return getBaseDialogWithText(context, context.getString(R.string.widget_cancel),
                context.getString(R.string.widget_confirm), text, confirmListener, cancelListener);
    }

    /** A message with buttons of the given words: cancel on the left, confirm on the right. */
    public static Dialog getBaseDialogWithText(Context context, String cancelText, String confirmText,
                                               String text, View.OnClickListener confirmListener,
                                               View.OnClickListener cancelListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
        Dialog dialog = createDialog(context, view);
        ((TextView) view.findViewById(R.id.tv_content)).setText(text);
        TextView bt_cancel = (TextView) view.findViewById(R.id.bt_cancel);
        TextView bt_confirm = (TextView) view.findViewById(R.id.bt_confirm);
        bt_cancel.setText(cancelText);
        bt_confirm.setText(confirmText);
        bindButton(dialog, bt_cancel, cancelListener);
        bindButton(dialog, bt_confirm, confirmListener);
        return dialog;
    }

    /** Two options and a cancel row in a sheet at the bottom of the screen. */
    public static Dialog getThreeOptionDialog(Context context, String option1, String option2,
                                              View.OnClickListener listener1,
                                              View.OnClickListener listener2,
                                              View.OnClickListener cancelListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_three_option, null);
        Dialog dialog = createDialog(context, view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView bt_option1 = (TextView) view.findViewById(R.id.bt_option1);
        TextView bt_option2 = (TextView) view.findViewById(R.id.bt_option2);
        bt_option1.setText(option1);
        bt_option2.setText(option2);
        bindButton(dialog, bt_option1, listener1);
        bindButton(dialog, bt_option2, listener2);
        bindButton(dialog, view.findViewById(R.id.bt_cancel), cancelListener);
        return dialog;
    }

    /** Share to WeChat friends or to WeChat moments. */
    public static Dialog getDialogShare(Context context, View.OnClickListener friendListener,
                                        View.OnClickListener momentsListener,
                                        View.OnClickListener cancelListener) {
        return getThreeOptionDialog(context, context.getString(R.string.widget_share_wechat),
                context.getString(R.string.widget_share_moments), friendListener, momentsListener,
                cancelListener);
    }

    /** The bound mobile can't be used: offers a call to customer service. */
    public static Dialog getDialogWithBindedMobileInvalid(Context context, String text,
                                                          View.OnClickListener callListener,
                                                          View.OnClickListener cancelListener) {
        return getBaseDialogWithText(context, context.getString(R.string.widget_cancel),
                context.getString(R.string.widget_call), text, callListener, cancelListener);
    }

    /** No pay password set yet: offers to set one. A null text gives the standard message. */
    public static Dialog getDialogWhenHasNoPwd(Context context, String text,
                                               View.OnClickListener setListener,
                                               View.OnClickListener cancelListener) {
        if (TextUtils.isEmpty(text)) {
            text = context.getString(R.string.widget_no_pay_pwd);
        }
        return getBaseDialogWithText(context, context.getString(R.string.widget_cancel),
                context.getString(R.string.widget_to_set), text, setListener, cancelListener);
    }

    /**
     * Goods out of stock: offers a call to customer service, and, like the scarce goods dialog,
     * a way back to choose again only when more than one card is at hand.
     */
    public static Dialog getDialogWhenOutOfStock(Context context, int cardListSize,
                                                 View.OnClickListener callListener,
                                                 View.OnClickListener leaveListener) {
        Dialog dialog = getBaseDialogWithText(context, context.getString(R.string.widget_choose_other),
                context.getString(R.string.widget_call), context.getString(R.string.widget_out_of_stock),
                callListener, leaveListener);
        if (cardListSize <= 1) {
            dialog.findViewById(R.id.bt_cancel).setVisibility(View.GONE);
        }
        return dialog;
    }

    /** A received coupon: view my coupons, go shopping, or close. */
    public static Dialog getDialogReceiveCouponSuccess(Context context, CouponModel couponModel,
                                                       View.OnClickListener viewListener,
                                                       View.OnClickListener shoppingListener,
                                                       View.OnClickListener closeListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_receive_coupon_success, null);
        Dialog dialog = createDialog(context, view);
        ((TextView) view.findViewById(R.id.tv_name)).setText(couponModel.getCoupon_name());
        CouponDesc couponDesc = couponModel.getCoupon_desc();
        if (couponDesc != null) {
            ((TextView) view.findViewById(R.id.tv_discount)).setText(couponDesc.getDiscount());
            ((TextView) view.findViewById(R.id.tv_limit)).setText(couponDesc.getLimit());
        }
        bindButton(dialog, view.findViewById(R.id.bt_left), viewListener);
        bindButton(dialog, view.findViewById(R.id.bt_right), shoppingListener);
        bindButton(dialog, view.findViewById(R.id.rl_close), closeListener);
        return dialog;
    }

    private static Dialog createDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.cancel_dialog);
        dialog.setContentView(view);
        return dialog;
    }

    private static void bindButton(final Dialog dialog, View button, final View.OnClickListener listener) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
