/*
 * Shows the details of one order and lets the user act on it according to its status. onCreate
 * reads the order id from the launching Intent, and getOrder asks the presenter for the detail.
 * getOrderDetailSuccess then fills the views and stores dataOrderDetail and status. The two action
 * buttons and the address button read those two fields, so they do nothing until a detail has
 * loaded. Each action goes back through the presenter. Its callback either reloads the order
 * through getOrder or finishes the screen, and cancel, delete and confirm also post an EventBus
 * message.
 */
package com.syronia.ywdf.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.OrderGoodsAdapter;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.address.DataAddress;
import com.syronia.ywdf.mvp.model.buy.ExtensionData;
import com.syronia.ywdf.mvp.model.order.HttpResultOrderDetail;
import com.syronia.ywdf.mvp.model.order.OrderInfo;
import com.syronia.ywdf.mvp.model.order.OrderInfoGoods;
import com.syronia.ywdf.mvp.model.order.OrderInvoice;
import com.syronia.ywdf.mvp.presenter.OrderDetailPresenter;
import com.syronia.ywdf.mvp.view.OrderDetailView;
import com.syronia.ywdf.utils.Arith;
import com.syronia.ywdf.utils.TimeUtil;
import com.syronia.ywdf.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The Mvp base class supplies mvpPresenter, mActivity, sharedPreferencesManager, toastShow and
 * getToken, and it builds the presenter through createPresenter. The methods below that end in
 * Success are the view callbacks the presenter invokes.
 */
public class OrderDetailActivity extends MvpActivity<OrderDetailPresenter> implements OrderDetailView {
    private Unbinder unbinder = null;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;

    @BindView(R.id.ll_status)
    LinearLayout ll_status = null;
    @BindView(R.id.tv_orderStatus)
    TextView tv_orderStatus = null;
    @BindView(R.id.tv_orderStatus2)
    TextView tv_orderStatus2 = null;
    @BindView(R.id.tv_name)
    TextView tv_name = null;
    @BindView(R.id.tv_phone)
    TextView tv_phone = null;
    @BindView(R.id.tv_address)
    TextView tv_address = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo = null;
    @BindView(R.id.tv_orderTime)
    TextView tv_orderTime = null;
    @BindView(R.id.tv_payTime)
    TextView tv_payTime = null;
    @BindView(R.id.tv_deliveryTime)
    TextView tv_deliveryTime = null;
    @BindView(R.id.tv_dealTime)
    TextView tv_dealTime = null;
    @BindView(R.id.rl_payTime)
    RelativeLayout rl_payTime = null;
    @BindView(R.id.rl_deliveryTime)
    RelativeLayout rl_deliveryTime = null;
    @BindView(R.id.rl_dealTime)
    RelativeLayout rl_dealTime = null;
    @BindView(R.id.ll_invoice)
    LinearLayout ll_invoice = null;
    @BindView(R.id.tv_invoiceType)
    TextView tv_invoiceType = null;
    @BindView(R.id.tv_invoiceName)
    TextView tv_invoiceName = null;
    @BindView(R.id.ll_price)
    LinearLayout ll_price = null;
    @BindView(R.id.tv_goodsPrice)
    TextView tv_goodsPrice = null;
    @BindView(R.id.listView_extension)
    NoScrollListView listView_extension = null;
    @BindView(R.id.tv_orderPrice)
    TextView tv_orderPrice = null;
    @BindView(R.id.tv_payPrice)
    TextView tv_payPrice = null;
    @BindView(R.id.bt_white)
    Button bt_white = null;
    @BindView(R.id.bt_black)
    Button bt_black = null;
    @BindView(R.id.bt_address)
    Button bt_address = null;

    /**
     * Created only when a loaded order has at least one goods item. The goods list's click
     * listener reads from it, so rows can be clicked only after a detail with goods has been
     * shown.
     */
    private OrderGoodsAdapter adapter = null;
    private String userId = null;
    private String orderId = null;
    /**
     * Status code copied from the loaded order, from "1" (awaiting payment) through "6" (closed).
     * It stays null until the first successful load.
     */
    private String status = null;
    private OrderInfo dataOrderDetail = null;
    private int closeHour = 24;
    /**
     * Pattern handed to TimeUtil.DateString2Long when the order's add time is parsed in the
     * awaiting-payment branch.
     */
    private String format = "yyyy-MM-dd HH:mm:ss";

    private ExtensionData freight = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        CacheActivity.addActivity(this);

        // Binding must happen before any annotated view is touched, such as tv_title on the next
        // line. The matching unbind is in onDestroy.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("订单详情");

        // The stored user id goes into every request this screen sends, alongside the order id.
        userId = sharedPreferencesManager.getString("user_info_id");

        // Tapping a goods row opens the goods page, passing the goods id of the item at that row
        // under the "data" key.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OrderInfoGoods temp = adapter.getItem(i);
                Intent intent = new Intent(OrderDetailActivity.this, GoodsActivity.class);
                intent.putExtra("data", temp.getGoods_id());
                startActivity(intent);
            }
        });

        // The order id arrives under the "data" extra. If it is missing or empty, only a toast is
        // shown and no request is sent, so dataOrderDetail stays null and the action buttons
        // return early.
        orderId = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(orderId)) {
            toastShow("参数错误");
        } else {
            getOrder();
        }
    }

    /**
     * Builds the detail request from the client type, the user id and the order id. It is called
     * once from onCreate and again after a cancel, confirm or address change succeeds, so the
     * screen is redrawn from fresh server data.
     */
    private void getOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("application_client_type", "android");
        params.put("user_id", userId);
        params.put("id", orderId);
        mvpPresenter.getOrderDetail(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings that were made in onCreate.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    /**
     * When the call permission is already held, the call starts at once. Otherwise, on Android M
     * and later, the permission is requested with code 17, and onRequestPermissionsResult finishes
     * the flow.
     */
    @OnClick(2131230798)
    public void onClickContact(View view) {
        if (hasPermission()) {
            intentToCall();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 17);
            } else {
                intentToCall();
            }
        }
    }

    /**
     * Below Android M, permissions are granted at install time, so the method returns true without
     * any runtime check.
     */
    private boolean hasPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * ACTION_CALL dials straight away rather than opening the dialer, which is why CALL_PHONE has
     * to be held first.
     */
    private void intentToCall() {
        Intent intentCall = new Intent(Intent.ACTION_CALL);
        intentCall.setData(Uri.parse("tel:4000000000"));
        startActivity(intentCall);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 17) {
            // Only one permission was requested under code 17, so only the first entry of
            // grantResults is checked. An empty array, which can come from a cancelled request, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intentToCall();
            } else {
                toastShow("拨打电话权限被拒绝");
            }
        }
    }

    /**
     * Pairs the address picker launch with its result in onActivityResult.
     */
    private static final int REQUEST_CODE_ADDRESS = 0x01;

    @OnClick(R.id.bt_address)
    public void onClickAddress(View view) {
        // Changing the address is allowed only while the order awaits payment ("1") or shipment
        // ("2"). Those are also the only statuses that show the button. The equals calls are
        // written on the literal, so a null status before loading is harmless.
        if ("1".equals(status) || "2".equals(status)) {
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("data", 1);
            startActivityForResult(intent, REQUEST_CODE_ADDRESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without sending anything.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADDRESS:
                try {
                    // The picker returns the chosen address as a Serializable under "data". A null
                    // Intent or a wrong extra type throws inside the try and is only logged.
                    DataAddress temp = (DataAddress) data.getSerializableExtra("data");
                    if (temp != null) {
                        // The order is updated with the chosen address's name, phone, province,
                        // city, county and street. On success, updateOrderAddressSuccess reloads
                        // the order.
                        Map<String, String> params = new HashMap<>();
                        params.put("application_client_type", "android");
                        params.put("user_id", userId);
                        params.put("order_id", orderId);
                        params.put("receive_name", temp.getName());
                        params.put("receive_tel", temp.getTel());
                        params.put("receive_province", temp.getProvince());
                        params.put("receive_city", temp.getCity());
                        params.put("receive_county", temp.getCounty());
                        params.put("receive_address", temp.getAddress());
                        mvpPresenter.updateOrderAddress(params);
                    } else {
                        toastShow("地址传递错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @OnClick(R.id.bt_white)
    public void onClickWhite(View view) {
        if (dataOrderDetail == null) {
            return;
        }
        // The left button's meaning depends on status. "1" cancels the order, "3" opens logistics,
        // and "4" to "6" delete it. Status "2" does nothing here because the button is hidden in
        // that state.
        if (status.equals("1")) {
            //等待买家付款，取消订单
            Map<String, String> params = new HashMap<>();
            params.put("application_client_type", "android");
            params.put("user_id", userId);
            params.put("id", orderId);
            mvpPresenter.cancelOrder(params);
        } else if (status.equals("3")) {
            Intent intent = new Intent(mActivity, LogisticsActivity.class);
            intent.putExtra("data", orderId);
            startActivity(intent);
        } else if (status.equals("4") || status.equals("5") || status.equals("6")) {
            Map<String, String> params = new HashMap<>();
            params.put("application_client_type", "android");
            params.put("user_id", userId);
            params.put("id", orderId);
            mvpPresenter.deleteOrder(params);
        }
    }

    @OnClick(R.id.bt_black)
    public void onClickBlack(View view) {
        if (dataOrderDetail == null) {
            return;
        }
        // The right button pays for an unpaid order by passing the main order number and the total
        // price to the pay screen. Status "2" only shows a toast and sends nothing, and "3"
        // confirms receipt.
        if (status.equals("1")) {
            Intent intent = new Intent(mActivity, PayActivity.class);
            intent.putExtra("data", dataOrderDetail.getMain_order_no());
            intent.putExtra("data2", dataOrderDetail.getTotal_price());
            startActivity(intent);
        } else if (status.equals("2")) {
            //等待卖家发货，提醒卖家
            toastShow("已提醒");
        } else if (status.equals("3")) {
            //等待买家确认收货
            Map<String, String> params = new HashMap<>();
            params.put("application_client_type", "android");
            params.put("user_id", userId);
            params.put("id", orderId);
            mvpPresenter.confirmOrder(params);
        } else if (status.equals("4")) {
            //评论
            if (Arith.parseI(dataOrderDetail.getUser_is_comments()) <= 0) {
                Intent intent = new Intent(mActivity, ReviewsEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", dataOrderDetail);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void getOrderDetailSuccess(HttpResultOrderDetail result) {
        // Code 0 means the detail was returned. Code -401 shows the server message and then calls
        // getToken. Any other code only shows the message.
        if (result.getCode() == 0) {
            dataOrderDetail = result.getData();
            if (dataOrderDetail == null) {
                return;
            }

            // The default status background is restored on every load, so a reload that leaves a
            // grey cancelled or closed state shows the normal background again.
            ll_status.setBackgroundResource(R.drawable.bg_status_order);

            String tempStatus = "";
            // Each branch sets the status label, the button texts and visibility, and which
            // timestamp rows appear. Pay, delivery and deal times appear step by step as the order
            // moves from "2" to "4". The address button is visible only for "1" and "2".
            status = dataOrderDetail.getStatus();
            if (status.equals("1")) {
                tempStatus = "等待买家付款";
                bt_white.setText("取消订单");
                bt_black.setText("去支付");

                // The creation time is parsed with format, and the elapsed milliseconds are
                // written to the debug log.
                String startTimeStr = dataOrderDetail.getAdd_time();
                long startTime = TimeUtil.DateString2Long(format, startTimeStr);
                long currentTime = System.currentTimeMillis();
                Log.d("cc", "------------startTime= " + startTime);
                Log.d("cc", "------------current= " + currentTime);
                Log.d("cc", "------------current-startTime= " + (currentTime - startTime));
                rl_payTime.setVisibility(View.GONE);
                rl_deliveryTime.setVisibility(View.GONE);
                rl_dealTime.setVisibility(View.GONE);
                bt_address.setVisibility(View.VISIBLE);
            } else if (status.equals("2")) {
                tempStatus = "等待卖家发货";
                bt_white.setVisibility(View.GONE);
                bt_black.setText("提醒卖家发货");
                tv_payTime.setText(dataOrderDetail.getPay_time());

                rl_payTime.setVisibility(View.VISIBLE);
                rl_deliveryTime.setVisibility(View.GONE);
                rl_dealTime.setVisibility(View.GONE);
                bt_address.setVisibility(View.VISIBLE);
            } else if (status.equals("3")) {
                tempStatus = "等待买家确认收货";
                bt_white.setText("查看物流");
                bt_black.setText("确认收货");
                tv_payTime.setText(dataOrderDetail.getPay_time());
                tv_deliveryTime.setText(dataOrderDetail.getDelivery_time());

                rl_payTime.setVisibility(View.VISIBLE);
                rl_deliveryTime.setVisibility(View.VISIBLE);
                rl_dealTime.setVisibility(View.GONE);
                bt_address.setVisibility(View.GONE);
            } else if (status.equals("4")) {
                tempStatus = "交易完成";
                bt_white.setText("删除订单");
                // The right label depends on whether user_is_comments parses above 0. onClickBlack
                // uses the same test to decide whether the review editor opens.
                bt_black.setText(Arith.parseI(dataOrderDetail.getUser_is_comments()) > 0 ? "已评价" : "评价");
                tv_payTime.setText(dataOrderDetail.getPay_time());
                tv_deliveryTime.setText(dataOrderDetail.getDelivery_time());
                tv_dealTime.setText(dataOrderDetail.getCollect_time());

                rl_payTime.setVisibility(View.VISIBLE);
                rl_deliveryTime.setVisibility(View.VISIBLE);
                rl_dealTime.setVisibility(View.VISIBLE);
                bt_address.setVisibility(View.GONE);
            } else if (status.equals("5")) {
                tempStatus = "交易取消";
                bt_white.setText("删除订单");
                bt_black.setVisibility(View.GONE);
                ll_status.setBackgroundColor(mActivity.getResources().getColor(R.color.gray_77));
                rl_payTime.setVisibility(View.GONE);
                rl_deliveryTime.setVisibility(View.GONE);
                rl_dealTime.setVisibility(View.GONE);
                bt_address.setVisibility(View.GONE);
            } else if (status.equals("6")) {
                tempStatus = "交易关闭";
                bt_white.setText("删除订单");
                bt_black.setVisibility(View.GONE);
                ll_status.setBackgroundColor(mActivity.getResources().getColor(R.color.gray_77));
                rl_payTime.setVisibility(View.GONE);
                rl_deliveryTime.setVisibility(View.GONE);
                rl_dealTime.setVisibility(View.GONE);
                bt_address.setVisibility(View.GONE);
            }
            // An unmatched status code leaves tempStatus empty, so the status label shows blank
            // text.
            tv_orderStatus.setText(tempStatus);

            tv_name.setText(dataOrderDetail.getReceive_name());
            tv_phone.setText(dataOrderDetail.getReceive_tel());
            // The full address is built by joining province, city, county and street names with no
            // separators.
            tv_address.setText(dataOrderDetail.getReceive_province_name() + dataOrderDetail.getReceive_city_name()
                    + dataOrderDetail.getReceive_county_name() + dataOrderDetail.getReceive_address());

            // The order type goes both to the goods adapter and to the check that hides the price
            // block.
            String orderType = dataOrderDetail.getOrder_type();

            // A new goods adapter is set only when the item list is non-empty. With no items, an
            // adapter set by an earlier load stays in place.
            List<OrderInfoGoods> goodsList = dataOrderDetail.getItems();
            if (goodsList != null && !goodsList.isEmpty()) {
                adapter = new OrderGoodsAdapter(this, orderType);
                listView.setAdapter(adapter);
                adapter.setData(goodsList);
            }

            tv_orderNo.setText(dataOrderDetail.getOrder_no());
            tv_orderTime.setText(dataOrderDetail.getAdd_time());

            // The invoice block appears only when the order carries an invoice.
            OrderInvoice invoice = dataOrderDetail.getInvoice();
            if (invoice != null) {
                ll_invoice.setVisibility(View.VISIBLE);
                String invoiceType = invoice.getTitle_type();
                // A title_type of "1" is shown as personal. Any other value is shown as company.
                if (invoiceType.equals("1")) {
                    invoiceType = "个人";
                } else {
                    invoiceType = "企业";
                }
                tv_invoiceType.setText(invoiceType);
                tv_invoiceName.setText(invoice.getTitle());
            } else {
                ll_invoice.setVisibility(View.GONE);
            }

            // Goods price, order total and paid amount are shown as the server strings with a "¥ "
            // prefix, with no formatting or arithmetic.
            tv_goodsPrice.setText("¥ " + dataOrderDetail.getPrice());

            // Extension rows, each showing a signed amount, are bound through the nested adapter.
            // A null or empty list leaves the previous adapter in place.
            List<ExtensionData> list = dataOrderDetail.getExtension_data();
            if (list != null && !list.isEmpty()) {
                AdapterForExtension adapterFreight = new AdapterForExtension(mActivity);
                listView_extension.setAdapter(adapterFreight);
                adapterFreight.setData(list);
            }

            tv_orderPrice.setText("¥ " + dataOrderDetail.getTotal_price());
            tv_payPrice.setText("¥ " + dataOrderDetail.getPay_price());

            //订单类型为2时隐藏价格详情
            if (orderType.equals("2")) {
                ll_price.setVisibility(View.GONE);
            } else {
                ll_price.setVisibility(View.VISIBLE);
            }
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    /**
     * Splits the difference between two millisecond timestamps into days, hours and minutes. Each
     * part is the total in that unit minus what the larger units already took. For example, a
     * difference of 90061000 ms gives 1 day, 25 − 24 = 1 hour and 1501 − 1440 − 60 = 1 minute,
     * which returns "1天1小时1分钟".
     */
    private String getTime(Long startTime, long endTime) {
        String time = "";
        long diff = endTime - startTime;
        //计算差多少天
        Log.d("cc", "getTime: .diff= " + diff);
        long day = diff / 86400000L;
        //计算差多少小时
        long hour = diff / 3600000L - day * 24;
        //计算差多少分钟
        long min = diff / 60000L - day * 24 * 60 - hour * 60;
        //计算差多少秒
        long s = diff / 1000;
        // A part is appended only if it is non-zero, and the text stops at minutes, so a
        // difference under one minute returns an empty string. Integer division truncates toward
        // zero, so a negative difference yields negative parts.
        if (day != 0)
            time += day + "天";
        if (hour != 0)
            time += hour + "小时";
        if (min != 0)
            time += min + "分钟";
        return time;
    }

    /**
     * After a successful cancel, an "order_cancel" message is posted so other subscribers can
     * react. The order is then reloaded, which shows it in its new status.
     */
    @Override
    public void cancelOrderSuccess(HttpResultBaseModel result) {
        if (result.getCode() == 0) {
            toastShow("取消成功");
            EventBus.getDefault().post(new MessageEvent("order_cancel"));
            getOrder();
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    /**
     * A deleted order cannot be reloaded, so this screen finishes instead of calling getOrder,
     * after posting "order_delete".
     */
    @Override
    public void deleteOrderSuccess(HttpResultBaseModel result) {
        if (result.getCode() == 0) {
            toastShow("删除成功");
            EventBus.getDefault().post(new MessageEvent("order_delete"));
            finish();
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    /**
     * Confirming receipt posts "order_confirm" and reloads, which takes the screen to the
     * completed layout if the server reports status "4".
     */
    @Override
    public void confirmOrderSuccess(HttpResultBaseModel result) {
        if (result.getCode() == 0) {
            toastShow("确认成功");
            EventBus.getDefault().post(new MessageEvent("order_confirm"));
            getOrder();
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    /**
     * No EventBus message is posted for an address change. Only this screen reloads its detail.
     */
    @Override
    public void updateOrderAddressSuccess(HttpResultBaseModel result) {
        if (result.getCode() == 0) {
            toastShow("修改地址成功");
            getOrder();
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    /**
     * A request failure reported by the presenter only shows its message. The screen keeps
     * whatever it last showed.
     */
    @Override
    public void getDataFail(String msg) {
        toastShow(msg);
    }

    /**
     * Lists the order's extension entries as a name with a colon and a signed price. It is bound
     * to mActivity, which is passed in at construction because the field shadows the outer
     * activity's field.
     */
    private class AdapterForExtension extends BaseAdapter {
        private Activity mActivity = null;
        private List<ExtensionData> mListData = null;

        public AdapterForExtension(Activity mActivity) {
            this.mActivity = mActivity;
        }

        public void setData(List<ExtensionData> data) {
            this.mListData = data;
            notifyDataSetChanged();
        }

        /**
         * Replaces the data with an empty list. getCount then returns 0, the same as for null.
         */
        public void clear() {
            this.mListData = new ArrayList<ExtensionData>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mListData == null) {
                return 0;
            } else {
                return mListData.size();
            }
        }

        /**
         * An index out of range, or data that was never set, is caught and returns null instead of
         * throwing.
         */
        @Override
        public ExtensionData getItem(int postion) {
            ExtensionData item = null;
            try {
                item = mListData.get(postion);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return item;
        }

        /**
         * Rows have no stable ids, so 0 is returned for every position.
         */
        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Row views are recycled through a ViewHolder stored as the view's tag. Any exception
         * during binding is logged and null is returned as the row view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result = null;
            try {
                ViewHolder holder = null;
                // A recycled convertView is expected to carry the ViewHolder tag that this branch
                // set when the view was first inflated.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_order_extension, null);
                    holder.tv_name = convertView.findViewById(R.id.tv_name);
                    holder.tv_price = convertView.findViewById(R.id.tv_price);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                ExtensionData item = mListData.get(position);
                holder.tv_name.setText(item.getName() + ":");

                // Type 0 shows a minus sign, type 1 a plus sign, and any other type no sign. For
                // example, type 1 with price "10.00" shows "+ ¥10.00".
                int type = item.getType();
                String sign = "";
                if (type == 0) {
                    sign = "-";
                } else if (type == 1) {
                    sign = "+";
                }
                holder.tv_price.setText(sign + " ¥" + item.getPrice());
                result = convertView;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Caches the name and price views of an inflated row so they are not looked up again when
         * the view is reused.
         */
        class ViewHolder {
            TextView tv_name = null;
            TextView tv_price = null;
        }
    }
}
