/*
 * Shows coupons in a ListView using the list_item_coupon_valid layout, with setData and clear
 * swapping the backing list and redrawing. Each row's background follows the discount type: "1",
 * "2" or any other value picks one of three drawables. The discount reads as a yen amount for type
 * "1" and as description text otherwise. A limit type of "0" replaces the limit text with a fixed
 * no-threshold label. Name, date and range come from the coupon and its CouponDesc, and a null
 * list before setData gives a count of 0.
 */
package com.syronia.ywdf.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.buy.CouponDesc;
import com.syronia.ywdf.mvp.model.buy.CouponInfo;
import com.syronia.ywdf.utils.Arith;

import java.util.ArrayList;
import java.util.List;

public class CouponValidAdapter extends BaseAdapter {

    private Activity mActivity = null;
    private List<CouponInfo> mListData = null;

    public CouponValidAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setData(List<CouponInfo> list) {
        this.mListData = list;
        notifyDataSetChanged();

    }

    /**
     * Installs a new empty list, leaving any list handed to setData unchanged.
     */
    public void clear() {
        this.mListData = new ArrayList<CouponInfo>();
        notifyDataSetChanged();
    }

    public int getCount() {
        if(mListData == null){
            return 0;
        }
        return mListData.size();
    }

    /**
     * When the list is null or the position is out of range, the exception is printed and null is
     * returned.
     */
    public CouponInfo getItem(int position) {

        CouponInfo CouponInfo = null;
        try {
            CouponInfo = mListData.get(position);
        }catch(Exception e){
            e.printStackTrace();
        }
        return CouponInfo;
    }

    /**
     * All rows share id 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        try {
            // Holders are kept as view tags, so only newly inflated rows look up their child
            // views.
            if (convertView == null) {
                ViewHolder holder = new ViewHolder();
                view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_coupon_valid, null);

                holder.ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_discount = (TextView) view.findViewById(R.id.tv_discount);
                holder.tv_limit = (TextView) view.findViewById(R.id.tv_limit);
                holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
                holder.tv_range = (TextView) view.findViewById(R.id.tv_range);

                view.setTag(holder);
            } else {
                view = convertView;
            }

            ViewHolder cHolder = (ViewHolder) view.getTag();

            CouponInfo item = mListData.get(position);
            String discount_type = item.getDiscount_type();

            // Comparing from the literal lets a null discount type fall through to the third
            // background, e.g. null and "3" both get bg_coupon_receive3.
            if ("1".equals(discount_type)){
                cHolder.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive);
            }else if ("2".equals(discount_type)){
                cHolder.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive2);
            }else {
                cHolder.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive3);
            }

            double discount_value = Arith.parseD(item.getDiscount_value());
            double limit_value = Arith.parseD(item.getLimit_value());

            String limit_type = item.getLimit_type();

            String coupon_name = null;
            String discount = null;
            String limit = null;
            String date = null;
            String range = null;

            if (item != null) {
                coupon_name = item.getCoupon_name();

                CouponDesc couponDesc = item.getCoupon_desc();

                // When the coupon has no CouponDesc these texts stay null.
                if (couponDesc != null) {
                    discount = couponDesc.getDiscount();
                    limit = couponDesc.getLimit();
                    date = couponDesc.getDate();
                    range = couponDesc.getGoods();
                }
            }

            if (!TextUtils.isEmpty(discount_type) && discount_type.equals("1")) {
                // Format %.00f drops the decimals with rounding, e.g. 15.6 becomes the yen sign
                // followed by 16.
                cHolder.tv_discount.setText("\u00a5 " + String.format("%.00f", discount_value));
            } else {
                cHolder.tv_discount.setText(discount);
            }

            // Limit type "0" gets the fixed no-threshold label; any other value, including empty,
            // shows the description's limit.
            if (!TextUtils.isEmpty(limit_type) && limit_type.equals("0")) {
                cHolder.tv_limit.setText("无门槛券");
            } else {
                cHolder.tv_limit.setText(limit);
            }

            cHolder.tv_name.setText(coupon_name);
            // Fixed labels come before the validity date and the range.
            cHolder.tv_date.setText("有效期："+date);
            cHolder.tv_range.setText("适用范围："+range);

        }catch(Exception e){
            // Any exception in binding is printed, and null is returned as the row.
            e.printStackTrace();
            view = null;
        }
        return view;
    }

    class ViewHolder {
        LinearLayout ll_root;
        TextView tv_name;
        TextView tv_discount;
        TextView tv_limit;
        TextView tv_date;
        TextView tv_range;
    }
}
