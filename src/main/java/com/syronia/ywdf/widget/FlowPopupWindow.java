/*
 * Shows a focusable, full-width popup for picking goods attributes and a quantity. The constructor
 * inflates the layout and fills in price, stock and image. When attribute groups exist, it hands
 * the ChooseInfo list to FlowPopListViewAdapter, whose click callback refreshes the image and the
 * chosen-values line built by getAttr. Plus and minus step the count, held as text in tv_num,
 * between 1 and the parsed stock. Submit dismisses the popup, then passes that count to the
 * listener set by setOnConfirmClickListener.
 */
package com.syronia.ywdf.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.FlowPopListViewAdapter;
import com.syronia.ywdf.mvp.model.goods.AttrValue;
import com.syronia.ywdf.mvp.model.goods.ChooseInfo;
import com.syronia.ywdf.utils.Arith;

import java.util.List;

/**
 * Bottom popup to choose the goods' specs and quantity (type 0 add to cart, 1 buy now). The
 * chosen values are kept in the ChooseInfo list; confirm reports the quantity and closes.
 */
public class FlowPopupWindow extends PopupWindow {

    /**
     * Held as passed in and also handed to the adapter; getAttr reads the selected flags from it
     * on each call.
     */
    private final List<ChooseInfo> chooseInfoList;
    private OnConfirmClickListener onConfirmClickListener = null;

    public FlowPopupWindow(final Activity activity, List<ChooseInfo> chooseInfoList, int type,
                           String goodsStock, String goodsPrice, String goodsUrl) {
        // The final true makes the popup focusable. The content view is given to super before any
        // field is set, so the constructor reads it back with getContentView.
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_goods_attr, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.chooseInfoList = chooseInfoList;
        // A transparent background drawable together with outside touch lets a tap outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();

        final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        final TextView tv_attr = (TextView) view.findViewById(R.id.tv_attr);
        final TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        final Button bt_reduce = (Button) view.findViewById(R.id.bt_reduce);
        Button bt_submit = (Button) view.findViewById(R.id.bt_submit);
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + goodsPrice);
        ((TextView) view.findViewById(R.id.tv_stock)).setText("(库存" + goodsStock + ")");
        Glide.with(activity).load(goodsUrl).into(imageView);
        tv_attr.setText(getAttr());
        bt_submit.setText(type == 0 ? R.string.widget_add_cart : R.string.widget_buy_now);

        if (chooseInfoList != null && !chooseInfoList.isEmpty()) {
            FlowPopListViewAdapter adapter = new FlowPopListViewAdapter(activity, chooseInfoList);
            ((ListView) view.findViewById(R.id.listview)).setAdapter(adapter);
            adapter.setAttrClickListener(new FlowPopListViewAdapter.AttrClickListener() {
                @Override
                public void clicked(List<String> tempAttrList, String tempAttr) {
                    // A chosen value with images shows its first one.
                    if (tempAttrList != null && !tempAttrList.isEmpty()) {
                        Glide.with(activity).load(tempAttrList.get(0)).into(imageView);
                    }
                    tv_attr.setText(getAttr());
                }
            });
        }

        // Upper bound for the plus button, read once from the stock text given to the constructor.
        final int stock = Arith.parseI(goodsStock);
        bt_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count lives only in tv_num's text, so each press parses it back; that text
                // must hold a number or parseInt throws.
                int amount = Integer.parseInt(tv_num.getText().toString());
                if (amount > 1) {
                    amount--;
                    tv_num.setText(String.valueOf(amount));
                }
                // The minus icon greys out once the count is 1: from 2, one press gives 1 and
                // shows the disabled icon.
                bt_reduce.setBackgroundResource(amount > 1 ? R.drawable.ic_num_minus : R.drawable.ic_num_minus_disable);
            }
        });
        view.findViewById(R.id.bt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = Integer.parseInt(tv_num.getText().toString());
                // With stock 3 the count stops at 3; a stock of 0 or less blocks every increase.
                if (amount < stock) {
                    amount++;
                    tv_num.setText(String.valueOf(amount));
                }
                bt_reduce.setBackgroundResource(amount > 1 ? R.drawable.ic_num_minus : R.drawable.ic_num_minus_disable);
            }
        });
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, and the listener receives the current
                // quantity parsed from tv_num.
                dismiss();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(Integer.parseInt(tv_num.getText().toString()));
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

    /** "已选:" and each chosen value followed by a space. */
    private String getAttr() {
        // Selected values Red and XL give "已选:Red XL " with a trailing space; with nothing
        // selected only the prefix remains.
        StringBuilder attr = new StringBuilder("已选:");
        if (chooseInfoList != null) {
            for (ChooseInfo chooseInfo : chooseInfoList) {
                for (AttrValue attrValue : chooseInfo.getValue()) {
                    if (attrValue.isSelected()) {
                        attr.append(attrValue.getName()).append(" ");
                    }
                }
            }
        }
        return attr.toString();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        /**
         * Receives the quantity chosen in the popup.
         */
        void onConfirmClick(int stock);
    }
}
