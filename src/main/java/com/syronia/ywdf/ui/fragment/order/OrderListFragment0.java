/*
 * Shows the user's orders a page at a time, with pull-to-refresh and load-more. Each row's buttons
 * cancel, delete, pay, remind, confirm or review the order, depending on its status code. Every
 * list request goes through getOrder, which reads the user id from shared preferences and asks
 * OrderPresenter for the page held in pageNum. getOrderListSuccess either replaces or extends the
 * list, and it sets the footer's no-more-data state from pageTotal. Successful cancel, delete and
 * confirm calls post EventBus messages, and onServiceEventMainThread turns each one into a reload
 * of page 1. onDestroyView undoes the EventBus registration and ButterKnife binding made in
 * onCreateView.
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
import android.widget.Button;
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

public class OrderListFragment0 extends MvpFragment<OrderPresenter> implements OrderView {
    private Unbinder unbinder = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.listView)
    ListView listView = null;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty = null;
    @BindView(R.id.bt_goHome)
    Button bt_goHome = null;
    /**
     * This is the page the next request asks for. It is reset to 1 on refresh and on each handled
     * event, and load-more sets it to loadedPageNum + 1.
     */
    private int pageNum = 1;
    /**
     * This is the last page that came back with rows. A page that returns empty or fails leaves it
     * unchanged, so the next load-more asks for that same page again.
     */
    private int loadedPageNum = 0;
    /**
     * This is the page count reported by the server, compared with pageNum to decide whether the
     * footer allows more loading.
     */
    private int pageTotal = 0;
    /**
     * These are the rows handed to the adapter. The field stays null until the first response that
     * carries data.
     */
    private List<OrderInfo> dataList = null;
    private OrderAdapter orderAdapter = null;
    /**
     * The field is static, so every instance of this class shares it. getOrder rewrites it from
     * preferences on each request, and the dialog callbacks send whatever value the latest request
     * stored.
     */
    private static String userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = null;
        try {
            // Passing container with false takes layout parameters from the parent without
            // attaching the view; the fragment machinery attaches the returned view.
            mView = inflater.inflate(R.layout.fragment_order_list, container, false);
            // The binding has to happen before listView is used below. The returned Unbinder is
            // released in onDestroyView.
            unbinder = ButterKnife.bind(this, mView);
            // This registration is paired with the unregister call in onDestroyView.
            EventBus.getDefault().register(this);

            orderAdapter = new OrderAdapter(getActivity());
            listView.setAdapter(orderAdapter);

            //白色按钮点击
            orderAdapter.setWhiteButtonClickListener(new OrderAdapter.WhiteButtonClickListener() {
                @Override
                public void onClick(int position, OrderInfo data) {
                    Log.d("cc", "white-------" + position + "--------" + data.getDescribe());
                    String mData0 = data.getStatus();
                    // The row's id is captured here so the dialog's click callback, which runs
                    // later, sends this row's id.
                    String mData1 = data.getId();
                    //待付款:取消订单
                    if (mData0.equals("1")) {
                        // Only the confirm button sends a request, because the second listener is
                        // null. The server's answer arrives in cancelOrderSuccess.
                        DialogHelper.getBaseDialogWithText(mActivity, getString(R.string.confirm_cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // This local map shadows the outer OrderInfo parameter
                                        // named data inside the callback.
                                        Map<String, String> data = new HashMap<>();
                                        data.put("application_client_type", "android");
                                        data.put("user_id", userId);
                                        data.put("id", mData1);//从data对象里面取
                                        mvpPresenter.cancelOrder(data);
                                    }
                                }, null).show();
                        //待确认:查看物流
                    } else if (mData0.equals("3")) {
                        // The order id is passed under the key "data" for LogisticsActivity to
                        // read.
                        Intent intent = new Intent(mActivity, LogisticsActivity.class);
                        intent.putExtra("data", data.getId());
                        startActivity(intent);
                        //已完成、已取消、已关闭:删除订单
                    } else if (mData0.equals("4") || mData0.equals("5") || mData0.equals("6")) {
                        DialogHelper.getBaseDialogWithText(mActivity, getString(R.string.confirm_del),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Map<String, String> data = new HashMap<>();
                                        data.put("application_client_type", "android");
                                        data.put("user_id", userId);
                                        data.put("id", mData1);//从data对象里面取
                                        mvpPresenter.deleteOrder(data);
                                    }
                                }, null).show();
                    }
                }
            });
            //黑色按钮点击
            orderAdapter.setBlackButtonClickListener(new OrderAdapter.BlackButtonClickListener() {
                @Override
                public void onClick(int position, OrderInfo data) {
                    Log.d("cc", "black-------" + position + "--------" + data.getDescribe());
                    String mData0 = data.getStatus();
                    String mData1 = data.getId();
                    //待付款:付款
                    if (mData0.equals("1")) {
                        // Payment is keyed by the main order number and its total price, not by
                        // the row id used by the other actions.
                        Intent intent = new Intent(mActivity, PayActivity.class);
                        intent.putExtra("data",data.getMain_order_no());//主订单号
                        intent.putExtra("data2",data.getTotal_price());//主订单总价格
                        startActivity(intent);
                        //待发货:提醒发货
                    } else if (mData0.equals("2")) {
                        // Only a toast is shown here; no request is sent.
                        toastShow("已提醒");
                        //待确认:确认收货
                    } else if (mData0.equals("3")) {
                        DialogHelper.getBaseDialogWithText(mActivity, getString(R.string.confirm_receive),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Map<String, String> data = new HashMap<>();
                                        data.put("application_client_type", "android");
                                        data.put("user_id", userId);
                                        data.put("id", mData1);//从data对象里面取
                                        mvpPresenter.confirmOrder(data);
                                    }
                                }, null).show();
                        //已完成:评价晒图
                    } else if (mData0.equals("4")) {
                        // The review editor opens only when the parsed user_is_comments is 0 or
                        // less. For example, "0" opens it and "1" does nothing.
                        if(Arith.parseI(data.getUser_is_comments()) <= 0){
                            Intent intent = new Intent(mActivity, ReviewsEditActivity.class);
                            Bundle bundle = new Bundle();
                            // The whole OrderInfo is passed as a Serializable, so
                            // ReviewsEditActivity receives every field of the row.
                            bundle.putSerializable("data", data);//传递对象
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            });
            //查看详情
            orderAdapter.setItemClickListener(new OrderAdapter.ItemClickListener() {
                @Override
                public void onClick(int position, OrderInfo data) {
                    String mData = data.getId();//order_id
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("data", mData);
                    startActivity(intent);
                }
            });

            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Both counters are reset before the request; the footer state is recomputed
                    // when the response arrives.
                    pageNum = 1;
                    pageTotal = 1;
                    getOrder();
                }
            });
            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Before the first data arrives dataList is null and pageNum is left as it is.
                    // Afterwards, with pages 1 and 2 loaded, loadedPageNum is 2 and the request
                    // asks for page 3.
                    if (dataList != null) {
                        pageNum = loadedPageNum + 1;
                    }
                    getOrder();
                }
            });
        } catch (Exception e) {
            // Any failure while building the view makes the method return null instead of a
            // half-wired view.
            e.printStackTrace();
            mView = null;
        }

        return mView;
    }

    /**
     * Handlers run on the main thread, so getOrder and the adapter updates that follow start from
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEvent messageEvent) {
        //刷新订单数据
        if (messageEvent != null && messageEvent.getMessage() != null) {
            // Every listed message reloads from page 1, and other messages are
            // ignored. This fragment's own success callbacks post these, so its actions come back
            // here.
            switch (messageEvent.getMessage()) {
                // Unlike refresh, this does not reset pageTotal; the footer is set again from the
                // page_total in the response.
                case "order_cancel"://取消订单操作
                    pageNum = 1;
                    getOrder();
                    break;
                case "order_delete"://删除订单操作
                    pageNum = 1;
                    getOrder();
                    break;
                case "order_pay"://订单付款
                    pageNum = 1;
                    getOrder();
                    break;
                case "order_confirm"://确认收货
                    pageNum = 1;
                    getOrder();
                    break;
                case "order_review"://订单评价晒图
                    pageNum = 1;
                    getOrder();
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching a fragment whose bound views are about to
        // be cleared by unbind.
        super.onDestroyView();
        //解绑EvenBus
        EventBus.getDefault().unregister(this);
        //解绑ButterKnife
        unbinder.unbind();
    }

    @OnClick(R.id.bt_goHome)
    public void onClickGoHome(View view) {
        CacheActivity.finishActivity();
        //通知首页切换
        EventBus.getDefault().post(new MessageEvent("show_main",0));
    }

    @Override
    public void initData(Activity activity) {
        super.initData(activity);
        getData();
    }

    private void getData() {
        // This sets the same starting state as a pull-to-refresh before requesting.
        pageNum = 1;
        pageTotal = 1;
        getOrder();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void getOrderListSuccess(HttpResultOrderInfo model) {
        // Code 0 is success and -401 leads to getToken. Any other code only shows the server
        // message, and the list is left unchanged.
        if (model.getCode() == 0) {
            DataOrderInfo data = model.getData();
            if (data != null) {
                // pageTotal is taken even when the page has no rows, so the footer logic below
                // always uses the server's latest count.
                pageTotal = data.getPage_total();
                if (data.getData() != null && !data.getData().isEmpty()) {
                    // loadedPageNum advances only when the page actually has rows.
                    loadedPageNum = pageNum;
                    if (dataList != null && !dataList.isEmpty()) {
                        // Page 1 replaces the list, and later pages are appended to it. For
                        // example, 10 rows followed by page 2 with 10 rows gives 20.
                        if (pageNum == 1) {
                            dataList = data.getData();
                        } else {
                            dataList.addAll(data.getData());
                        }
                    } else {
                        // When nothing is shown yet, the list is taken over directly from the
                        // response. Later appends then go into that same list object.
                        dataList = data.getData();
                    }
                } else if (dataList == null || pageNum == 1) {
                    dataList = new ArrayList<>();
                }
                // The adapter receives the same list reference that later appends modify.
                orderAdapter.setData(dataList);
                //无数据
                if (dataList == null || dataList.isEmpty()) {
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                }
            }
        } else if (model.getCode() == -401) {
            toastShow(model.getMsg());
            getToken();
        } else {
            toastShow(model.getMsg());
        }
        // The spinners are stopped for every response code, including failures.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // The footer is set from the latest pageTotal and pageNum. For example, with pageTotal 3
        // and pageNum 2 more loading is re-enabled, and with pageNum 3 it is marked as having no
        // more data.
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
    public void cancelOrderSuccess(HttpResultBaseModel model) {
        if (model.getCode() == 0) {
            // The list is not edited locally. The posted message makes onServiceEventMainThread
            // reload page 1.
            EventBus.getDefault().post(new MessageEvent("order_cancel"));
        } else {
            toastShow(model.getMsg());
        }
    }

    @Override
    public void deleteOrderSuccess(HttpResultBaseModel model) {
        if (model.getCode() == 0) {
            // As with cancel, a successful delete reloads page 1 through the posted event rather
            // than removing the row here.
            EventBus.getDefault().post(new MessageEvent("order_delete"));
        } else {
            toastShow(model.getMsg());
        }
    }

    @Override
    public void confirmOrderSuccess(HttpResultBaseModel model) {
        if (model.getCode() == 0) {
            // A successful confirm also reloads page 1 through the posted event.
            EventBus.getDefault().post(new MessageEvent("order_confirm"));
        } else {
            toastShow(model.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // A failure stops the spinners but leaves the list, loadedPageNum and the footer's
        // no-more-data state unchanged.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        toastShow(msg);
    }

    private void getOrder() {
        // The user id is read again on every request, so each page request sends the id currently
        // stored under user_info_id.
        sharedPreferencesManager = new SharedPreferencesManager(mActivity);
        userId = sharedPreferencesManager.getString("user_info_id");
        Map<String, String> data = new HashMap<>();
        data.put("application_client_type", "android");
        data.put("user_id", userId);
        // The page number is sent as a decimal string, because every value in the request map is a
        // String.
        data.put("page", String.valueOf(pageNum));
        mvpPresenter.getOrderList(data);
    }

}
