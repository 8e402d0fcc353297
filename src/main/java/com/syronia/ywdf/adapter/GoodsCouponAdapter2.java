/*
 * Shows coupons in a ListView, one recycled row per CouponInfo with name, discount, usage
 * threshold, validity and scope. setData supplies the list and clear replaces it with an empty
 * one; both refresh the view. For each row, the discount type picks one of three backgrounds. It
 * also decides whether the discount shows as the formatted numeric value or as the description
 * text. The limit type chooses between a fixed no-threshold label and the description's limit
 * text.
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

/**
 * 优惠劵 列表 adapter
 *
 */
public class GoodsCouponAdapter2 extends BaseAdapter {
  /**
   * Null until setData is called; getCount treats null as an empty list.
   */
  private List<CouponInfo> mListData = null;
  private Activity mActivity = null;

  public GoodsCouponAdapter2(Activity activity) {
    this.mActivity = activity;
  }

  public void setData(List<CouponInfo> mListData) {
    this.mListData = mListData;
    this.notifyDataSetChanged();
  }

  public void clear() {
    // Swaps in a new empty list rather than emptying the caller's list, which stays untouched.
    this.mListData = new ArrayList<CouponInfo>();
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return mListData == null ? 0 : mListData.size();
  }

  @Override
  public CouponInfo getItem(int position) {
    // A null list or an out-of-range position is caught, so null is returned instead of an
    // exception.
    CouponInfo item = null;
    try {
      item = mListData.get(position);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return item;
  }

  /**
   * Every row reports id 0; rows are only addressed by position.
   */
  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    View rowView = null;
    // Any exception during binding is printed and the row view is returned as far as it was bound.
    try {
      CouponInfo item;
      ViewHolder vh;
      View itemView;
      // A new row inflates the layout and caches its six views in the holder. A recycled row gets
      // the cached views back through its tag.
      if (convertView == null) {
        vh = new ViewHolder();
        itemView = LayoutInflater.from(this.mActivity).inflate(R.layout.list_item_coupon_goods2, null);
        vh.ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
        vh.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        vh.tv_discount = (TextView) itemView.findViewById(R.id.tv_discount);
        vh.tv_limit = (TextView) itemView.findViewById(R.id.tv_limit);
        vh.tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        vh.tv_range = (TextView) itemView.findViewById(R.id.tv_range);
        itemView.setTag(vh);
      } else {
        itemView = convertView;
        vh = (ViewHolder) itemView.getTag();
      }
      rowView = itemView;
      item = mListData.get(position);
      String discount_type = item.getDiscount_type();
      // "1" and "2" each select their own background; any other value, including null, falls
      // through to the third.
      if ("1".equals(discount_type)) {
        vh.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive);
      } else if ("2".equals(discount_type)) {
        vh.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive2);
      } else {
        vh.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive3);
      }
      double discount_value = Arith.parseD(item.getDiscount_value());
      Arith.parseD(item.getLimit_value());// 满多少可用===0表示无门槛
      String limit_type = item.getLimit_type();// 0===无门槛劵
      String text_name = null;
      String text_discount = null;
      String text_limit = null;
      String text_date = null;
      String text_range = null;
      if (item != null) {
        text_name = item.getCoupon_name();// 劵名称
        CouponDesc coupon_desc = item.getCoupon_desc();// 劵详细描述
        if (coupon_desc != null) {
          text_discount = coupon_desc.getDiscount();// 劵类型
          text_date = coupon_desc.getDate();// 有效期
          text_range = coupon_desc.getGoods();// 适用范围
          text_limit = coupon_desc.getLimit();// 是否使用门槛(满XXX元可用/无门槛劵)
        }
      }
      // Only type "1" shows the parsed value. %.00f means no decimals, so 20 shows as "¥ 20".
      // Other types show the description's discount text.
      if (!TextUtils.isEmpty(discount_type) && discount_type.equals("1")) {
        vh.tv_discount.setText(String.format("¥ %.00f", discount_value));
      } else {
        vh.tv_discount.setText(text_discount);
      }
      // A limit type of "0" shows the fixed no-threshold label. Any other value shows the
      // description's limit text, which stays null when the coupon has no description.
      if (!TextUtils.isEmpty(limit_type) && limit_type.equals("0")) {
        vh.tv_limit.setText("无门槛券");
      } else {
        vh.tv_limit.setText(text_limit);
      }
      vh.tv_name.setText(text_name);
      // The date and scope always carry their fixed labels, even when the description text is
      // missing.
      vh.tv_date.setText("有效期：" + text_date);
      vh.tv_range.setText("适用范围：" + text_range);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return rowView;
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
