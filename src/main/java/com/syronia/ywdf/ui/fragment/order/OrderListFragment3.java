/*
 * Shows the user's orders for status "3" as a paged list with pull-to-refresh and load-more, and
 * turns each row's two buttons and row tap into an action chosen by that order's own status.
 * Loading runs from initData, a refresh, a load-more or an order_confirm event into getOrder,
 * which sends user id, status and page number to the presenter. The list result is handled in
 * getOrderListSuccess, which merges the page into dataList, hands it to the adapter, toggles the
 * empty view and sets the refresh layout's no-more-data state. Cancel, delete and confirm results
 * post MessageEvents on the default EventBus, which this fragment joins in onCreateView and leaves
 * in onDestroyView.
 */
package com.syronia.ywdf.ui.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.OrderAdapter;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.MvpFragment;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.order.DataOrderInfo;
import com.syronia.ywdf.mvp.model.order.HttpResultOrderInfo;
import com.syronia.ywdf.mvp.model.order.OrderInfo;
import com.syronia.ywdf.mvp.presenter.OrderPresenter;
import com.syronia.ywdf.mvp.view.OrderView;
import com.syronia.ywdf.ui.activity.CacheActivity;
import com.syronia.ywdf.ui.activity.LogisticsActivity;
import com.syronia.ywdf.ui.activity.OrderDetailActivity;
import com.syronia.ywdf.ui.activity.PayActivity;
import com.syronia.ywdf.ui.activity.ReviewsEditActivity;
import com.syronia.ywdf.utils.Arith;
import com.syronia.ywdf.utils.SharedPreferencesManager;
import com.syronia.ywdf.widget.DialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment3 extends MvpFragment<OrderPresenter> implements OrderView {

    /**
     * Static, so every instance of this class shares one value; each getOrder call overwrites it,
     * and the confirmation dialogs read whatever was stored last.
     */
    private static String userId;
    private Unbinder unbinder = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.listView)
    ListView listView = null;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty = null;

    /**
     * pageNum is the page the next request asks for, loadedPageNum the last page that came back
     * with rows, and pageTotal the page count from the last list response.
     */
    private int pageNum = 1;
    private int loadedPageNum = 0;
    private int pageTotal = 0;
    /**
     * Stays null until the first successful list response carries a data object; while it is null,
     * load-more leaves pageNum unchanged.
     */
    private List<OrderInfo> dataList = null;
    private OrderAdapter orderAdapter = null;

    /**
     * Sent as the status filter with every list request.
     */
    private String status = "3";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView;
        // Any exception during inflating, binding or listener setup is printed, and the fragment
        // then returns no view.
        try {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // Paired with the unregister in onDestroyView, so events are received only while a
            // view exists.
            EventBus.getDefault().register(this);
            orderAdapter = new OrderAdapter(getActivity());
            listView.setAdapter(orderAdapter);
            orderAdapter.setWhiteButtonClickListener(new OrderAdapter.WhiteButtonClickListener() {
                @Override
                public void onClick(int position, OrderInfo orderInfo) {
                    Log.d("cc", "white-------" + position + "--------" + orderInfo.getDescribe());
                    // White button: "1" cancels after a confirmation dialog, "3" opens logistics
                    // with the order id, "4", "5" and "6" delete after a dialog, and any other
                    // status does nothing.
                    String status = orderInfo.getStatus();
                    // Final so the dialog listener below can capture it; the request is built only
                    // inside that listener.
                    final String id = orderInfo.getId();
                    if (status.equals("1")) {
                        //取消订单
                        DialogHelper.getBaseDialogWithText(mActivity, getString(R.string.confirm_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                map.put("application_client_type", "android");
                                map.put("user_id", userId);
                                map.put("id", id);
                                mvpPresenter.cancelOrder(map);
                            }
                        }, null).show();
                    } else if (status.equals("3")) {
                        //查看物流
                        Intent intent = new Intent(mActivity, LogisticsActivity.class);
                        intent.putExtra("data", orderInfo.getId());
                        startActivity(intent);
                    } else if (status.equals("4") || status.equals("5") || status.equals("6")) {
                        DialogHelper.getBaseDialogWithText(mActivity, getString(R.string.confirm_del), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                map.put("application_client_type", "android");
                                map.put("user_id", userId);
                                map.put("id", id);
                                mvpPresenter.deleteOrder(map);
                            }
                        }, null).show();
                    }
                }
            });
            orderAdapter.setBlackButtonClickListener(new OrderAdapter.BlackButtonClickListener() {
                @Override
                public void onClick(int position, OrderInfo orderInfo) {
                    Log.d("cc", "black-------" + position + "--------" + orderInfo.getDescribe());
                    // Black button: "1" opens payment with the main order number as data and the
                    // total price as data2, "2" only shows a toast, "3" confirms receipt after a
                    // dialog, and "4" may open the review editor.
                    String status = orderInfo.getStatus();
                    final String id = orderInfo.getId();
                    if (status.equals("1")) {
                        //去付款
                        Intent intent = new Intent(mActivity, PayActivity.class);
                        intent.putExtra("data", orderInfo.getMain_order_no());
                        intent.putExtra("data2", orderInfo.getTotal_price());
                        startActivity(intent);
                    } else if (status.equals("2")) {
                        toastShow("已提醒");
                    } else if (status.equals("3")) {
                        //确认收货
                        DialogHelper.getBaseDialogWithText(mActivity, getString(R.string.confirm_receive), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                map.put("application_client_type", "android");
                                map.put("user_id", userId);
                                map.put("id", id);
                                mvpPresenter.confirmOrder(map);
                            }
                        }, null).show();
                    } else if (status.equals("4")) {
                        //评价
                        if (Arith.parseI(orderInfo.getUser_is_comments()) <= 0) {
                            Intent intent = new Intent(mActivity, ReviewsEditActivity.class);
                            Bundle bundle = new Bundle();
                            // The whole OrderInfo travels as a Serializable extra rather than just
                            // its id.
                            bundle.putSerializable("data", orderInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            });
            orderAdapter.setItemClickListener(new OrderAdapter.ItemClickListener() {
                @Override
                public void onClick(int position, OrderInfo orderInfo) {
                    Log.d("cc", "item-------" + position + "--------" + orderInfo.getDescribe());
                    String id = orderInfo.getId();
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("data", id);
                    startActivity(intent);
                }
            });
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A refresh always starts again from page 1; getOrderListSuccess then replaces
                    // the rows instead of appending.
                    pageNum = 1;
                    pageTotal = 1;
                    getOrder();
                }
            });
            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Once dataList exists, the request is for the page after the last one that
                    // returned rows, e.g. loadedPageNum 2 gives pageNum 3; an empty page does not
                    // advance loadedPageNum, so the same page is asked for again.
                    if (null != dataList) {
                        pageNum = loadedPageNum + 1;
                    }
                    getOrder();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            rootView = null;
        }
        return rootView;
    }

    /**
     * Only order_confirm triggers a reload, and it starts again from page 1. The other messages
     * are accepted and ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEvent event) {
        if (null == event) {
            return;
        }
        if (null != event.getMessage()) {
            switch (event.getMessage()) {
                //确认收货成功
                case "order_confirm":
                    // Reloads from page 1 but keeps pageTotal from the previous response until the
                    // new one arrives.
                    pageNum = 1;
                    getOrder();
                    break;
                //取消订单成功
                case "order_cancel":
                    break;
                //删除订单成功
                case "order_delete":
                    break;
                case "order_pay":
                    break;
                case "order_review":
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the fields bound in onCreateView, so it belongs with the view's
        // teardown.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.bt_goHome)
    public void onClickGoHome(View view) {
        CacheActivity.finishActivity();
        // The 0 is passed with the message to whatever subscriber handles "show_main".
        EventBus.getDefault().post(new MessageEvent("show_main", 0));
    }

    @Override
    public void initData(Activity activity) {
        super.initData(activity);
        // First load, with pageNum still at its default of 1.
        getOrder();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void getOrderListSuccess(HttpResultOrderInfo data) {
        // Code 0 is success; -401 shows the message and calls getToken; any other code only shows
        // the message.
        if (0 == data.getCode()) {
            DataOrderInfo dataOrderInfo = data.getData();
            if (null != dataOrderInfo) {
                pageTotal = dataOrderInfo.getPage_total();
                // An empty page 1 clears the rows; a later empty page keeps them. dataList is
                // created here so that load-more can start advancing the page.
                if (null == dataOrderInfo.getData() || dataOrderInfo.getData().isEmpty()) {
                    if (null == dataList || pageNum == 1) {
                        dataList = new ArrayList<>();
                    }
                } else {
                    // Advanced only when rows arrived, which is what load-more builds on.
                    loadedPageNum = pageNum;
                    // Page 1 replaces a non-empty list and later pages append, e.g. 10 rows then 5
                    // rows on page 2 gives 15; a null or empty list is simply replaced by the
                    // page.
                    if (null != dataList && !dataList.isEmpty()) {
                        if (pageNum == 1) {
                            dataList = dataOrderInfo.getData();
                        } else {
                            dataList.addAll(dataOrderInfo.getData());
                        }
                    } else {
                        dataList = dataOrderInfo.getData();
                    }
                }
                // The adapter is given the same list reference that later pages are appended to.
                orderAdapter.setData(dataList);
                if (null == dataList || dataList.isEmpty()) {
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                }
            }
        } else if (-401 == data.getCode()) {
            toastShow(data.getMsg());
            getToken();
        } else {
            toastShow(data.getMsg());
        }
        // Runs for every result code, so on an error pageTotal still holds the previous response's
        // value.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Example: pageTotal 3 with pageNum 2 resets the no-more-data state so load-more stays
        // active; with pageNum 3, or pageTotal 1 or less, the list is marked as complete.
        if (pageTotal <= 1) {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
        if (pageTotal > pageNum) {
            smartRefreshLayout.resetNoMoreData();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void cancelOrderSuccess(HttpResultBaseModel data) {
        if (0 == data.getCode()) {
            // Posted on the default bus for any subscriber; this fragment itself does not reload
            // on it.
            EventBus.getDefault().post(new MessageEvent("order_cancel"));
        } else {
            toastShow(data.getMsg());
        }
    }

    @Override
    public void deleteOrderSuccess(HttpResultBaseModel data) {
        if (0 == data.getCode()) {
            EventBus.getDefault().post(new MessageEvent("order_delete"));
        } else {
            toastShow(data.getMsg());
        }
    }

    @Override
    public void confirmOrderSuccess(HttpResultBaseModel data) {
        if (0 == data.getCode()) {
            // This fragment's own subscriber answers this message by reloading page 1.
            EventBus.getDefault().post(new MessageEvent("order_confirm"));
        } else {
            toastShow(data.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // Only the indicators are stopped; pageNum, dataList and the no-more-data state stay as
        // they were, so the next refresh or load-more retries.
        toastShow(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    private void getOrder() {
        // The sharedPreferencesManager field, not declared in this class, is recreated on each
        // call before user_info_id is read into the static userId.
        sharedPreferencesManager = new SharedPreferencesManager(mActivity);
        userId = sharedPreferencesManager.getString("user_info_id");
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("user_id", userId);
        map.put("status", status);
        // The page goes out as the decimal string of pageNum.
        map.put("page", String.valueOf(pageNum));
        mvpPresenter.getOrderList(map);
    }
}
