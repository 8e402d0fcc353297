/*
 * Shows a paged list of orders with status "2" in a pull-to-refresh list, loading each page
 * through the presenter and drawing it with an OrderAdapter. getOrder reads the stored user id and
 * requests page pageNum. getOrderListSuccess merges the returned rows into dataList, switches the
 * empty view, and sets the refresh layout's no-more-data state from pageTotal. The adapter's
 * button callbacks branch on each order's status string to open pay, logistics, review or detail
 * screens, or to confirm and then send a cancel, delete or confirm request whose success posts a
 * MessageEvent. EventBus and view bindings are set up in onCreateView and released in
 * onDestroyView.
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

public class OrderListFragment2 extends MvpFragment<OrderPresenter> implements OrderView {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.listView)
    ListView listView = null;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty = null;
    /**
     * The page number sent with the next request.
     */
    private int pageNum = 1;//页数
    /**
     * The last page that came back with rows, so load-more continues from it rather than from a
     * page that returned nothing.
     */
    private int loadedPageNum = 0;
    /**
     * Replaced by the server's page_total on each successful response and compared with pageNum to
     * decide whether load-more stays enabled.
     */
    private int pageTotal = 0;//总页数
    private List<OrderInfo> dataList = null;
    private OrderAdapter orderAdapter = null;
    /**
     * Static, so it is shared by every instance of this fragment; getOrder refreshes it before
     * each list request, and the dialog callbacks send whatever value it holds when they are
     * clicked.
     */
    private static String userId = null;
    /**
     * Sent as the list's "status" filter on every request.
     */
    private String status = "2";//2=待发货

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_order_list, container, false);
            unbinder = ButterKnife.bind(this, view);
            // Needed for the subscriber below to receive the order_pay event that reloads the
            // list.
            EventBus.getDefault().register(this);
            orderAdapter = new OrderAdapter(getActivity());
            listView.setAdapter(orderAdapter);
            // Status "1" cancels after a confirmation dialog, "3" opens logistics for the order
            // id, and "4", "5" or "6" delete after confirmation; any other status does nothing.
            orderAdapter.setWhiteButtonClickListener(new OrderAdapter.WhiteButtonClickListener() {
                @Override
                public void onClick(int position, final OrderInfo orderInfo) {
                    Log.d("cc", "white-------" + position + "--------" + orderInfo.getDescribe());
                    String status_1 = orderInfo.getStatus();
                    // Final so the dialog's click callback can send this id later.
                    final String orderId = orderInfo.getId();
                    if (status_1.equals("1")) {//取消订单
                        DialogHelper.getBaseDialogWithText(mActivity, getString(R.string.confirm_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("application_client_type", "android");
                                map.put("user_id", userId);
                                map.put("id", orderId);
                                mvpPresenter.cancelOrder(map);
                            }
                        }, null).show();
                    } else if (status_1.equals("3")) {
                        //查看物流
                        Intent intent = new Intent(mActivity, LogisticsActivity.class);
                        intent.putExtra("data", orderInfo.getId());
                        startActivity(intent);
                    } else if (status_1.equals("4") || status_1.equals("5") || status_1.equals("6")) {
                        //删除订单
                        DialogHelper.getBaseDialogWithText(mActivity, getString(R.string.confirm_del), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("application_client_type", "android");
                                map.put("user_id", userId);
                                map.put("id", orderId);
                                mvpPresenter.deleteOrder(map);
                            }
                        }, null).show();
                    }
                }
            });

            // Status "1" opens payment, "2" only shows a toast and sends no request, "3" confirms
            // receipt after a dialog, and "4" opens the review editor only while user_is_comments
            // parses to 0 or less, so "1" does nothing.
            orderAdapter.setBlackButtonClickListener(new OrderAdapter.BlackButtonClickListener() {
                @Override
                public void onClick(int position, final OrderInfo orderInfo) {
                    Log.d("cc", "black-------" + position + "--------" + orderInfo.getDescribe());
                    String status_1 = orderInfo.getStatus();
                    final String orderId = orderInfo.getId();
                    if (status_1.equals("1")) {
                        //立即付款
                        Intent intent = new Intent(mActivity, PayActivity.class);
                        // PayActivity gets the main order number as "data" and the total price as
                        // "data2", not the order id.
                        intent.putExtra("data", orderInfo.getMain_order_no());
                        intent.putExtra("data2", orderInfo.getTotal_price());
                        startActivity(intent);
                    } else if (status_1.equals("2")) {
                        //提醒发货
                        toastShow("已提醒");
                    } else if (status_1.equals("3")) {
                        //确认收货
                        DialogHelper.getBaseDialogWithText(mActivity, getString(R.string.confirm_receive), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("application_client_type", "android");
                                map.put("user_id", userId);
                                map.put("id", orderId);
                                mvpPresenter.confirmOrder(map);
                            }
                        }, null).show();
                    } else if (status_1.equals("4") && Arith.parseI(orderInfo.getUser_is_comments()) <= 0) {
                        //评价
                        Intent intent = new Intent(mActivity, ReviewsEditActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole OrderInfo is passed as a Serializable under "data".
                        bundle.putSerializable("data", orderInfo);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });

            // A tap anywhere on a row opens the detail screen, whatever its status.
            orderAdapter.setItemClickListener(new OrderAdapter.ItemClickListener() {
                @Override
                public void onClick(int position, OrderInfo orderInfo) {
                    Log.d("cc", "item-------" + position + "--------" + orderInfo.getDescribe());
                    String orderId = orderInfo.getId();
                    //查看订单详情
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("data", orderId);
                    startActivity(intent);
                }
            });

            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh always restarts at page 1, and pageTotal stays at 1 until the
                    // response sets the real total.
                    pageNum = 1;
                    pageTotal = 1;
                    getOrder();
                }
            });

            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // With rows loaded, asks for the page after the last one that had rows. For
                    // example, with loadedPageNum 2 it requests page 3; if page 3 is empty,
                    // loadedPageNum stays 2 and the next load-more asks for page 3 again. With
                    // dataList still null, pageNum is left as it is.
                    if (dataList != null) {
                        pageNum = loadedPageNum + 1;
                    }
                    getOrder();
                }
            });


        } catch (Exception e) {
            // On any failure during setup, no view is returned.
            e.printStackTrace();
            view = null;
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEvent messageEvent) {
        // Only a payment event reloads, and it restarts from page 1.
        // The cancel, delete and confirm events this fragment posts after a successful request
        // arrive here but change nothing.
        if (messageEvent != null && messageEvent.getMessage() != null) {
            switch (messageEvent.getMessage()) {
                case "order_pay"://支付成功
                    // Page 1 makes the success handler replace the rows instead of appending to
                    // them.
                    pageNum = 1;
                    getOrder();
                    break;
                case "order_cancel"://取消成功
                    break;
                case "order_delete"://删除成功
                    break;
                case "order_confirm"://确认成功
                    break;
                case "order_review"://评论成功
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.bt_goHome)
    public void onClickGoHome(View view) {
        CacheActivity.finishActivity();
        // The event goes to every subscriber; this fragment's own handler ignores "show_main"
        // through its default branch.
        EventBus.getDefault().post(new MessageEvent("show_main", 0));
    }

    @Override
    public void initData(Activity activity) {
        super.initData(activity);
        // First load, using the starting pageNum of 1.
        getOrder();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void getOrderListSuccess(HttpResultOrderInfo orderInfoHttpResult) {
        // Code 0 is success, -401 shows the message and calls getToken, and any other code only
        // shows the message; the refresh-layout updates after this chain run for every code.
        if (orderInfoHttpResult.getCode() == 0) {
            DataOrderInfo dataOrderInfo = orderInfoHttpResult.getData();
            if (dataOrderInfo != null) {
                // Stored before the rows are merged so the end-of-list checks below use the new
                // total.
                pageTotal = dataOrderInfo.getPage_total();

                if (dataOrderInfo.getData() != null && !dataOrderInfo.getData().isEmpty()) {
                    // Only a page that returned rows advances loadedPageNum.
                    loadedPageNum = pageNum;
                    // Page 1 replaces the rows and later pages append, but an empty or null
                    // current list is always replaced. An empty page 1 clears the rows, a later
                    // empty page keeps them, and a null list becomes an empty one so the adapter
                    // and empty view still update.
                    if (dataList != null && !dataList.isEmpty()) {
                        if (pageNum == 1) {
                            dataList = dataOrderInfo.getData();
                        } else {
                            dataList.addAll(dataOrderInfo.getData());
                        }
                    } else {
                        dataList = dataOrderInfo.getData();
                    }
                } else {
                    if (dataList == null || pageNum == 1) dataList = new ArrayList<>();
                }
                // The adapter gets the same list object that later pages are appended to.
                orderAdapter.setData(dataList);

                if (dataList != null && !dataList.isEmpty()) {
                    ll_empty.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (orderInfoHttpResult.getCode() == -401) {
            toastShow(orderInfoHttpResult.getMsg());
            getToken();
        } else {
            toastShow(orderInfoHttpResult.getMsg());
        }
        // Stops both spinners whichever request finished, since a refresh and a load-more share
        // this handler.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // A total of 0 or 1 means there is nothing more to load.
        if (pageTotal <= 1) {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }

        // For example, pageTotal 3 with pageNum 1 keeps load-more on, while pageNum 3 turns it
        // off. On a non-zero code pageTotal keeps its earlier value, so the state depends on the
        // last successful total.
        if (pageTotal > pageNum) {
            smartRefreshLayout.resetNoMoreData();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void cancelOrderSuccess(HttpResultBaseModel httpResultBaseModel) {
        // Code 0 only posts the event; any other code shows the server's message.
        if (httpResultBaseModel.getCode() == 0) {
            EventBus.getDefault().post(new MessageEvent("order_cancel"));
        } else {
            toastShow(httpResultBaseModel.getMsg());
        }
    }

    @Override
    public void deleteOrderSuccess(HttpResultBaseModel httpResultBaseModel) {
        // Code 0 only posts the event; any other code shows the server's message.
        if (httpResultBaseModel.getCode() == 0) {
            EventBus.getDefault().post(new MessageEvent("order_delete"));
        } else {
            toastShow(httpResultBaseModel.getMsg());
        }
    }

    @Override
    public void confirmOrderSuccess(HttpResultBaseModel httpResultBaseModel) {
        // Code 0 only posts the event; any other code shows the server's message.
        if (httpResultBaseModel.getCode() == 0) {
            EventBus.getDefault().post(new MessageEvent("order_confirm"));
        } else {
            toastShow(httpResultBaseModel.getMsg());
        }
    }

    @Override
    public void getDataFail(String error) {
        // Stops both spinners but leaves pageNum, pageTotal and the no-more-data state as they
        // were. A retried load-more recomputes pageNum from loadedPageNum, and a refresh resets it
        // to 1.
        toastShow(error);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    private void getOrder() {
        // Read again on every request so the list and the later action requests use the id that is
        // stored now.
        sharedPreferencesManager = new SharedPreferencesManager(mActivity);
        userId = sharedPreferencesManager.getString("user_info_id");
        Map<String, String> map = new HashMap<String, String>();
        map.put("application_client_type", "android");
        map.put("user_id", userId);
        map.put("status", status);
        // The page goes in as a string because the request map holds only strings.
        map.put("page", String.valueOf(pageNum));
        mvpPresenter.getOrderList(map);
    }
}
