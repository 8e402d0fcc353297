/*
 * Binds a list of OrderInfo records to order rows in a ListView. setData stores the caller's list
 * and refreshes, then getView fills each row with the order time, a state label and two buttons
 * chosen by the status code, a summary line chosen by the order type, and a nested goods list
 * served by a fresh OrderGoodsAdapter. Each clickable part carries its row position as a view tag.
 * Clicks are forwarded with that position and the bound OrderInfo to whichever of the three
 * listeners the caller has registered, and a click whose listener is unset does nothing.
 */
package com.syronia.ywdf.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.order.OrderInfo;
import com.syronia.ywdf.mvp.model.order.OrderInfoGoods;
import com.syronia.ywdf.utils.Arith;
import com.syronia.ywdf.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

    /**
     * Used as the inflation context and handed to each nested goods adapter.
     */
    private Activity mActivity = null;
    /**
     * Null until setData is called; getCount treats null as an empty list.
     */
    private List<OrderInfo> mListData = null;

    public OrderAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to that list appear
     * after the next refresh.
     */
    public void setData(List<OrderInfo> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new empty list instead of emptying the one passed to setData, which leaves the
     * caller's list untouched.
     */
    public void clear() {
        mListData = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position or a null list throws here; the exception is logged and null is
        // returned.
        try {
            return mListData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must identify orders by position or by the OrderInfo
        // passed to the listeners.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder viewHolder;
            // Only a new row inflates the layout; a recycled row gets its cached child views back
            // from the tag set here.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_order_info, null);

                viewHolder.rl_status = (RelativeLayout) convertView.findViewById(R.id.rl_status);
                viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                viewHolder.listView_goods = (NoScrollListView) convertView.findViewById(R.id.listView_goods);
                viewHolder.tv_total = (TextView) convertView.findViewById(R.id.tv_total);
                viewHolder.bt_white = (Button) convertView.findViewById(R.id.bt_white);
                viewHolder.bt_black = (Button) convertView.findViewById(R.id.bt_black);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // recycled views must report the row they currently show
            viewHolder.bt_white.setTag(position);
            viewHolder.bt_black.setTag(position);
            viewHolder.listView_goods.setTag(position);

            // The status area and the summary line also carry the position because both report
            // clicks to the item listener.
            viewHolder.rl_status.setTag(position);
            viewHolder.tv_total.setTag(position);

            // A null status or order type in this record throws below, and the outer catch then
            // makes getView return null for the row.
            final OrderInfo data = mListData.get(position);
            viewHolder.tv_time.setText(data.getAdd_time_time());

            String status = data.getStatus();
            String result = "";
            
            // Each status code from "1" to "6" sets the state label, which buttons show and their
            // labels; the white button is hidden for "2" and the black one for "5" and "6", while
            // "3" shows both.
            if(status.equals("1")){
            		result = "待付款";
            		viewHolder.bt_white.setVisibility(View.VISIBLE);
                viewHolder.bt_black.setVisibility(View.VISIBLE);
                viewHolder.bt_white.setText("取消订单");
                viewHolder.bt_black.setText("去支付");
            }else if (status.equals("2")){
            		result = "待发货";
                viewHolder.bt_white.setVisibility(View.GONE);
                viewHolder.bt_black.setVisibility(View.VISIBLE);
                viewHolder.bt_black.setText("提醒发货");
            }else if (status.equals("3")) {
                result = "待收货";
                viewHolder.bt_white.setVisibility(View.VISIBLE);
                viewHolder.bt_black.setVisibility(View.VISIBLE);
                viewHolder.bt_white.setText("查看物流");
                viewHolder.bt_black.setText("确认收货");
            } else if (status.equals("4")) {
                result = "交易完成";
                viewHolder.bt_white.setVisibility(View.VISIBLE);
                viewHolder.bt_black.setVisibility(View.VISIBLE);
                viewHolder.bt_white.setText("删除订单");
                // For completed orders the black button label depends on whether the parsed
                // user_is_comments value is above zero.
                if (Arith.parseI(data.getUser_is_comments()) > 0) {
                    viewHolder.bt_black.setText("已评价");
                } else {
                    viewHolder.bt_black.setText("评价");
                }
            } else if (status.equals("5")) {
                result = "交易取消";
                viewHolder.bt_white.setVisibility(View.VISIBLE);
                viewHolder.bt_black.setVisibility(View.GONE);
                viewHolder.bt_white.setText("删除订单");
            }else if (status.equals("6")) {
                result = "交易关闭";
                viewHolder.bt_white.setVisibility(View.VISIBLE);
                viewHolder.bt_black.setVisibility(View.GONE);
                viewHolder.bt_white.setText("删除订单");
            }
            // A status outside "1" to "6" leaves the label empty and does not touch the buttons.
            viewHolder.tv_state.setText(result);

            String order_type =  data.getOrder_type();
            
            // Order type "2" shows the gift card number in the summary line; any other type shows
            // the order's description.
            if(order_type.equals("2")){
            		viewHolder.tv_total.setText("卡号："+data.getGift_card_no());
            }else{
            		viewHolder.tv_total.setText(data.getDescribe());
            }
            
            List<OrderInfoGoods> listData = data.getItems();
            if (listData != null && !listData.isEmpty()) {
                // A new goods adapter is made on each bind and given the order type, so type "2"
                // orders draw their goods in OrderGoodsAdapter's price-less form.
                final OrderGoodsAdapter orderGoodAdapter = new OrderGoodsAdapter(mActivity,order_type);
                viewHolder.listView_goods.setAdapter(orderGoodAdapter);
                orderGoodAdapter.setData(listData);
            } else {
                // Clearing the adapter keeps a recycled row from showing the goods of the order it
                // held before.
                viewHolder.listView_goods.setAdapter(null);
            }

            // Listeners are replaced on every bind, so each captures the OrderInfo now shown; the
            // position comes back from the button's tag, which this same bind set.
            viewHolder.bt_white.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds a boxed Integer, so the cast unboxes it.
                    int position = (int) viewHolder.bt_white.getTag();
                    Log.d("cc", "--------------------position= "+position);
                    if (mWhiteButtonClickListener != null) {
                        mWhiteButtonClickListener.onClick(position, data);
                    }
                }
            });

            viewHolder.bt_black.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) viewHolder.bt_black.getTag();
                    Log.d("cc", "--------------------position= "+position);
                    if (mBlackButtonClickListener != null) {
                        mBlackButtonClickListener.onClick(position, data);
                    }
                }
            });

            viewHolder.rl_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) viewHolder.rl_status.getTag();
                    if (mItemClickListener != null) {
                        mItemClickListener.onClick(position, data);
                    }
                }
            });

            // A tap on any goods line reports the outer order's position and OrderInfo to the item
            // listener; the goods index passed in is not used.
            viewHolder.listView_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int position1 = (int) viewHolder.listView_goods.getTag();
                    if (mItemClickListener != null) {
                        mItemClickListener.onClick(position1, data);
                    }
                }
            });

            viewHolder.tv_total.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) viewHolder.tv_total.getTag();
                    if (mItemClickListener != null) {
                        mItemClickListener.onClick(position, data);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while binding is logged and null is returned instead of a row view.
            e.printStackTrace();
            return null;
        }

        return convertView;
    }

    /**
     * Caches one row's child views so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        RelativeLayout rl_status;
        TextView tv_time;
        TextView tv_state;
        NoScrollListView listView_goods;
        TextView tv_total;
        Button bt_white;
        Button bt_black;
    }

    /**
     * Each listener is optional; a click whose listener is null is ignored.
     */
    private WhiteButtonClickListener mWhiteButtonClickListener;
    private BlackButtonClickListener mBlackButtonClickListener;

    private ItemClickListener mItemClickListener;

    public void setWhiteButtonClickListener(WhiteButtonClickListener listener) {
        mWhiteButtonClickListener = listener;
    }

    public void setBlackButtonClickListener(BlackButtonClickListener listener) {
        mBlackButtonClickListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * All three callbacks receive the row position and the OrderInfo that row showed when its
     * listeners were last set.
     */
    public interface WhiteButtonClickListener {
        void onClick(int position, OrderInfo data);
    }

    public interface BlackButtonClickListener {
        void onClick(int position, OrderInfo data);
    }

    public interface ItemClickListener {
        void onClick(int position, OrderInfo data);
    }
}
