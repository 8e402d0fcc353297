/*
 * Shows a list of claimable coupons and lets the user claim one. onCreate binds the views, reads
 * the user id from shared preferences, attaches the adapter, and requests the list both at once
 * and on every pull-to-refresh. The presenter answers through getCouponSuccess or getDataFail,
 * which stop the refresh animations and then either fill the adapter and toggle the empty
 * placeholder or show a toast. Tapping a row's claim area stores that row's coupon in couponModel
 * and then asks the presenter to claim it. receiveCouponSuccess later reads couponModel to build
 * its dialog, so the field must be set before the claim request goes out.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.buy.CouponDesc;
import com.syronia.ywdf.mvp.model.coupon.CouponModel;
import com.syronia.ywdf.mvp.model.coupon.HttpResultCoupon;
import com.syronia.ywdf.mvp.presenter.CouponCenterPresenter;
import com.syronia.ywdf.mvp.view.CouponCenterView;
import com.syronia.ywdf.utils.Arith;
import com.syronia.ywdf.widget.DialogHelper;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CouponReceiveActivity extends MvpActivity<CouponCenterPresenter> implements CouponCenterView {
    /**
     * Held so that onDestroy can release the views bound in onCreate.
     */
    private Unbinder unbinder = null;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null = null;

    private RecordAdapter recordAdapter = null;

    /**
     * Read once in onCreate and sent as user_id with both the list request and every claim
     * request.
     */
    private String userId = null;

    /**
     * The coupon most recently tapped for claiming, shared between the row click listener and
     * receiveCouponSuccess. It is overwritten on every tap, so when two claims overlap the dialog
     * shows whichever coupon was tapped last.
     */
    private CouponModel couponModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_receive);
        // Registers the activity with CacheActivity; the claim dialog's second button later calls
        // CacheActivity.finishActivity before it posts the show_main event.
        CacheActivity.addActivity(this);
        // Binding must come before tv_title is used, because the annotated fields stay null until
        // bind assigns them.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("领券中心");
        userId = sharedPreferencesManager.getString("user_info_id");

        recordAdapter = new RecordAdapter(this);
        listView.setAdapter(recordAdapter);

        // A pull-to-refresh sends the same full request again, and the result replaces the
        // adapter's data instead of appending to it.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCouponList();
            }
        });
        getCouponList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and the back listener; calling unbind a second time would
        // throw IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @Override
    protected CouponCenterPresenter createPresenter() {
        return new CouponCenterPresenter(this);
    }

    @Override
    public void getCouponSuccess(HttpResultCoupon result) {
        // Both refresh and load-more are finished before the code is checked, so the spinner stops
        // even when the response reports an error.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Code 0 fills the list. Code -401 shows the message and then calls getToken. Any other
        // code only shows the message and leaves the old rows in place.
        if (result.getCode() == 0) {
            List<CouponModel> listData = result.getData();
            // A null list is accepted here: getCount then reports 0 rows, and the next check shows
            // the empty placeholder.
            recordAdapter.setData(listData);
            if (listData == null || listData.isEmpty()) {
                rl_null.setVisibility(View.VISIBLE);
            } else {
                rl_null.setVisibility(View.GONE);
            }
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void receiveCouponSuccess(HttpResultBaseModel result) {
        if (result.getCode() == 0) {

            // The dialog is built from couponModel as it was set at tap time. The first listener
            // opens CouponActivity. The second closes the activities cached in CacheActivity and
            // posts a show_main MessageEvent carrying 0.
            DialogHelper.getDialogReceiveCouponSuccess(this, couponModel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, CouponActivity.class);
                    startActivity(intent);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CacheActivity.finishActivity();
                    EventBus.getDefault().post(new MessageEvent("show_main", 0));
                }
            }, null).show();
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        toastShow(msg);
    }

    /**
     * Builds the list request with fixed client values plus the cached user id. The reply arrives
     * in getCouponSuccess or getDataFail.
     */
    private void getCouponList() {
        Map<String, String> params = new HashMap<>();
        params.put("application_client_type", "android");
        params.put("application", "1");
        params.put("user_id", userId);
        params.put("status", "1");
        mvpPresenter.getCouponList(params);
    }

    /**
     * Adapter that keeps the caller's list itself rather than a copy, so setData and clear swap
     * the reference and then redraw.
     */
    private class RecordAdapter extends BaseAdapter {

        private Activity mActivity = null;

        private List<CouponModel> mListData = null;

        public RecordAdapter(Activity activity) {
            super();
            mActivity = activity;
        }

        public void setData(List<CouponModel> list) {
            this.mListData = list;
            notifyDataSetChanged();
        }

        public void clear() {
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reports 0 rows while no list has been set.
            return mListData == null ? 0 : mListData.size();
        }

        @Override
        public CouponModel getItem(int position) {
            // For a null list or an out-of-range position, the caught exception leaves item null,
            // so callers get null instead of an exception.
            CouponModel item = null;
            try {
                item = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return item;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Caches the row's child views so that a recycled row skips the findViewById lookups.
         */
        final class ViewHolder {
            LinearLayout ll_root;
            TextView tv_name;
            TextView tv_discount;
            TextView tv_limit;
            TextView tv_date;
            TextView tv_range;
            TextView tv_status;
            LinearLayout ll_receive;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                ViewHolder holder = null;
                // A new row is inflated and its holder stored as the tag; a recycled row takes the
                // holder back from that tag.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_coupon_center,
                            null);
                    holder.ll_root = convertView.findViewById(R.id.ll_root);
                    holder.tv_name = convertView.findViewById(R.id.tv_name);
                    holder.tv_discount = convertView.findViewById(R.id.tv_discount);
                    holder.tv_limit = convertView.findViewById(R.id.tv_limit);
                    holder.tv_date = convertView.findViewById(R.id.tv_date);
                    holder.tv_range = convertView.findViewById(R.id.tv_range);
                    holder.tv_status = convertView.findViewById(R.id.tv_status);
                    holder.ll_receive = convertView.findViewById(R.id.ll_receive);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                final CouponModel data = mListData.get(position);

                String discountType = data.getDiscount_type();

                // The background is picked by discount_type: "1" and "2" each have their own
                // drawable, and any other value, including null, falls to the third.
                if ("1".equals(discountType)) {
                    holder.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive);
                } else if ("2".equals(discountType)) {
                    holder.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive2);
                } else {
                    holder.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive3);
                }

                double discount_value = Arith.parseD(data.getDiscount_value());
                double limit_value = Arith.parseD(data.getLimit_value());
                String limit_type = data.getLimit_type();
                int receive_qty = Arith.parseI(data.getReceive_qty());
                int can_pick = Arith.parseI(data.getCan_pick());

                String coupon_name = null;
                String coupon_discount = null;
                String coupon_limit = null;
                String coupon_date = null;
                String coupon_goods = null;
                if (data != null) {
                    coupon_name = data.getCoupon_name();
                    CouponDesc couponDesc = data.getCoupon_desc();
                    if (couponDesc != null) {
                        coupon_discount = couponDesc.getDiscount();
                        coupon_date = couponDesc.getDate();
                        coupon_goods = couponDesc.getGoods();
                        coupon_limit = couponDesc.getLimit();
                    }
                }
                // 设置立减金额
                if (!TextUtils.isEmpty(discountType) && discountType.equals("1")) {
                    // "%.00f" has precision 0, so the amount is rounded to a whole number: for
                    // example, 9.6 becomes "¥ 10".
                    String strDiscount = "¥ " + String.format("%.00f", discount_value);
                    holder.tv_discount.setText(strDiscount);
                } else {
                    holder.tv_discount.setText(coupon_discount);
                }
                // 设置门槛金额

                if (!TextUtils.isEmpty(limit_type) && limit_type.equals("0")) {
                    holder.tv_limit.setText("无门槛券");
                } else {
                    holder.tv_limit.setText(coupon_limit);
                }
                holder.tv_name.setText(data.getCoupon_name());
                holder.tv_date.setText("有效期：" + coupon_date);
                holder.tv_range.setText("适用范围：" + coupon_goods);
                // The listener is created again on each bind, so it captures this position's data
                // and not whatever the recycled view showed before.
                holder.ll_receive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isEnable = true;
                        Log.d("cc", "----------------position= " + position);
                        if (isEnable) {
                            // Stored before the request so that receiveCouponSuccess can show this
                            // coupon in its dialog.
                            couponModel = data;
                            Map<String, String> params = new HashMap<>();
                            params.put("application_client_type", "android");
                            params.put("application", "1");
                            params.put("user_id", userId);
                            // The claim is identified by the coupon's id; the reply comes back
                            // through receiveCouponSuccess or getDataFail.
                            params.put("coupon_id", data.getId());
                            mvpPresenter.receiveCouponById(params);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                convertView = null;
            }
            return convertView;
        }
    }

}
