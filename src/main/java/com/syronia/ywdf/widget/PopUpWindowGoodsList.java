/*
 * Read-only bottom popup: it writes a total into the title and the goods into a list, with no
 * selection or listener, only closing.
 */
package com.syronia.ywdf.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.OrderConfirmGoodsAdapter;
import com.syronia.ywdf.mvp.model.buy.BuyGoods;

import java.util.List;

/**
 * Bottom popup on the order page listing every goods of the order with the total count.
 */
public class PopUpWindowGoodsList extends PopupWindow {

    public PopUpWindowGoodsList(Activity activity, List<BuyGoods> goodsList, int goodsNum) {
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_goods_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background lets outside touches dismiss the popup, as in the other
        // bottom popups.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_title)).setText(
                activity.getString(R.string.widget_goods_total, goodsNum));
        // The title shows goodsNum as given, not goodsList.size(), so the two need not match.
        OrderConfirmGoodsAdapter adapter = new OrderConfirmGoodsAdapter(activity);
        ((ListView) view.findViewById(R.id.listView)).setAdapter(adapter);
        adapter.setData(goodsList);
        view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
