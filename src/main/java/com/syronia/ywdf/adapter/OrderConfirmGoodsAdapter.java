/*
 * Shows the BuyGoods items of an order being confirmed, one row each with image, title, spec
 * values, total price and quantity. setData stores the list and refreshes, getView recycles rows
 * through a ViewHolder, and any binding error is logged and yields a null view.
 */
package com.syronia.ywdf.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.buy.BuyGoods;
import com.syronia.ywdf.mvp.model.buy.Spec;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmGoodsAdapter extends BaseAdapter {

    private Activity mActivity = null;
    private List<BuyGoods> mListData = null;

    public OrderConfirmGoodsAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Keeps the caller's list by reference; clear swaps in a new empty list and leaves that list
     * untouched.
     */
    public void setData(List<BuyGoods> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    public void clear() {
        mListData = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public BuyGoods getItem(int position) {
        // A null list or an out-of-range position is logged and gives null.
        try {
            return mListData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_order_goods, null);

                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tv_spec = (TextView) convertView.findViewById(R.id.tv_spec);
                viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                viewHolder.tv_stock = (TextView) convertView.findViewById(R.id.tv_stock);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BuyGoods data = mListData.get(position);

            viewHolder.tv_name.setText(data.getTitle());
            // The total price is shown as given, prefixed with the ¥ sign, with no number
            // formatting applied.
            viewHolder.tv_price.setText("\u00a5"+data.getTotal_price());
            // The getStock value is shown after a "×" sign as the row's quantity.
            viewHolder.tv_stock.setText("×"+data.getStock());

            List<Spec> specList = data.getSpec();

            String spec = "";
            // Joins the spec values with a space after each, so specs "Red" and "L" give "Red L ";
            // no specs give an empty string, which also clears text left by a recycled row.
            if (specList != null && !specList.isEmpty()){
                for (Spec s:specList){
                    spec+=s.getValue()+" ";
                }
            }

            viewHolder.tv_spec.setText(spec);

            // Glide loads the image into the row's view with no placeholder or error image.
            Glide.with(mActivity).load(data.getImages()).into(viewHolder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView tv_name;
        TextView tv_spec;
        TextView tv_price;
        TextView tv_stock;
    }
}
