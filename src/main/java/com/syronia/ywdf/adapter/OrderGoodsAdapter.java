/*
 * Lists the goods inside one order row; OrderAdapter creates one per bind and passes the order
 * type. Rows show image, title, spec values and bought quantity in one of two forms: for type "2"
 * the price is blanked and the title gets a three-character prefix drawn white on the theme
 * colour, while other types show the total price. Errors while binding are logged and the row view
 * returned is null.
 */
package com.syronia.ywdf.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.buy.Spec;
import com.syronia.ywdf.mvp.model.order.OrderInfoGoods;
import com.syronia.ywdf.widget.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {

    private Activity mActivity = null;
    private List<OrderInfoGoods> mListData = null;
    /**
     * Order type from the parent order, compared with "2" on every bind, so a null type throws
     * there and the row view is null.
     */
    private  String type = null;

    public OrderGoodsAdapter(Activity activity,String type) {
        mActivity = activity;
        this.type = type;
    }

    /**
     * Stores the list by reference; clear replaces it with a new empty list.
     */
    public void setData(List<OrderInfoGoods> listData) {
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
    public OrderInfoGoods getItem(int position) {
        // A null list or a bad position is logged and null is returned.
        try {
            return mListData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_order_goods, null);

                viewHolder.imageView = (MyImageView) convertView.findViewById(R.id.imageView);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tv_spec = (TextView) convertView.findViewById(R.id.tv_spec);
                viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                viewHolder.tv_stock = (TextView) convertView.findViewById(R.id.tv_stock);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            OrderInfoGoods data = mListData.get(position);

            viewHolder.tv_name.setText(data.getTitle());

            // Quantity shows the buy_number value after a "×" sign.
            viewHolder.tv_stock.setText("×"+data.getBuy_number());

            List<Spec> specList = data.getSpec();

            String spec = "";

            // Each spec value is followed by a space, so "Red" and "L" give "Red L "; no specs
            // give an empty string and clear recycled text.
            if (specList != null && !specList.isEmpty()){
                for (Spec s:specList){
                    spec+=s.getValue()+" ";
                }
            }

            viewHolder.tv_spec.setText(spec);


            // A small default goods picture stands in while loading and when the load fails.
            Glide.with(mActivity).load(data.getImages()).apply(new RequestOptions()
                    .error(R.drawable.ic_goods_default_small)
                    .placeholder(R.drawable.ic_goods_default_small)).into(viewHolder.imageView);

            // Both branches set tv_price, so a recycled row never keeps the other form's price
            // text.
            if(type.equals("2")){
            		viewHolder.tv_price.setText("");
            		
            		// The prefix is a space, one character and a space, so indexes 0 to 3 cover
            		// exactly it; for title "Tea" the span covers the first three characters and
            		// "Tea" starts at index 3 untouched.
            		viewHolder.tv_name.setText(" 兑 "+data.getTitle());
            		SpannableStringBuilder builder = new SpannableStringBuilder(viewHolder.tv_name.getText().toString());
            		ForegroundColorSpan white = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white));
            		BackgroundColorSpan back = new BackgroundColorSpan(mActivity.getResources().getColor(R.color.colorTheme));
            		// SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text inserted at
            		// their edges.
            		builder.setSpan(back, 0, 3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            		builder.setSpan(white, 0, 3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            		viewHolder.tv_name.setText(builder);
            		
            }else{
            		viewHolder.tv_price.setText("\u00a5"+data.getTotal_price());
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return convertView;
    }

    class ViewHolder {
        MyImageView imageView;
        TextView tv_name;
        TextView tv_spec;
        TextView tv_price;
        TextView tv_stock;
    }
}
