/*
 * Shows a paged list of the user's orders for one status filter and turns each row's buttons into
 * cancel, delete, pay, track, confirm-receipt or review actions. Requests go through getOrder to
 * the presenter, whose callbacks merge pages into dataList, hand it to the adapter and set the
 * pull-to-refresh footer. Cancel, delete and confirm results are posted on EventBus and come back
 * to onServiceEventMainThread, which reloads page 1 for cancel, delete and pay. The callbacks
 * touch the bound views, so they rely on onCreateView having bound them and registered on
 * EventBus; onDestroyView undoes both.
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

public class OrderListFragment1 extends MvpFragment<OrderPresenter> implements OrderView {

    /**
     * Static, so every instance of this class shares it; getOrder reloads it from preferences each
     * time, and the dialog handlers send whatever value the latest getOrder stored.
     */
    private static String userId;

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
     * Page to request next; refresh and reload events reset it to 1, and load-more sets it to
     * loadedPageNum + 1.
     */
    private int pageNum = 1;
    /**
     * Last page number that actually returned rows; it only advances in getOrderListSuccess, so an
     * empty page does not move it and the next load-more asks for the same page again.
     */
    private int loadedPageNum = 0;
    /**
     * Page count reported by the server; it keeps its old value when a response has a non-zero
     * code or no data object.
     */
    private int pageTotal = 0;

    //列表数据
    private List<OrderInfo> dataList = null;

    //适配器
    private OrderAdapter orderAdapter = null;

    /**
     * Filter value sent as the "status" parameter on every list request; nothing here changes it,
     * so each reload uses the same filter.
     */
    private String status = "1";//待付款


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_order_list, container,
                    false);
            unbinder = ButterKnife.bind(this, view);
            // Paired with the unregister in onDestroyView, so events stop reaching this fragment
            // once its views are unbound.
            EventBus.getDefault().register(this);

            //适配器
            orderAdapter = new OrderAdapter(getActivity());
            listView.setAdapter(orderAdapter);

            //白色按钮监听
            orderAdapter.setWhiteButtonClickListener(new OrderAdapter.WhiteButtonClickListener() {
                @Override
                public void onClick(int p, OrderInfo orderInfo) {
                    Log.d("cc", "white-------" + p + "--------" + orderInfo.getDescribe());

                    // The order's own status, not the list filter field it shadows; it picks the
                    // white button's action: 1 cancel, 3 track, 4 to 6 delete, and any other value
                    // does nothing.
                    String status = orderInfo.getStatus();

                    String id = orderInfo.getId();

                    if (status.equals("1")) {//未付款-取消订单
                        // Nothing is sent until the user confirms; the result arrives in
                        // cancelOrderSuccess.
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

                    } else if (status.equals("3")) {//已发货-订单追踪
                        Intent intent = new Intent(mActivity, LogisticsActivity.class);
                        intent.putExtra("data", orderInfo.getId());
                        startActivity(intent);

                    } else if (status.equals("4") || status.equals("5") || status.equals("6")) {//已完成、已取消、已拒绝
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

            //黑色按钮
            orderAdapter.setBlackButtonClickListener(new OrderAdapter.BlackButtonClickListener() {
                @Override
                public void onClick(int p, OrderInfo orderInfo) {
                    Log.d("cc", "black-------" + p + "--------" + orderInfo.getDescribe());

                    // Black button actions by order status: 1 pay, 2 remind, 3 confirm receipt, 4
                    // review if not yet reviewed; other values do nothing.
                    String status = orderInfo.getStatus();

                    String id = orderInfo.getId();

                    if (status.equals("1")) {//未付款-去付款
                        Intent intent = new Intent(mActivity, PayActivity.class);
                        // PayActivity receives the main order number under "data" and the total
                        // price under "data2".
                        intent.putExtra("data", orderInfo.getMain_order_no());
                        intent.putExtra("data2", orderInfo.getTotal_price());
                        startActivity(intent);

                    } else if (status.equals("2")) {//待发货-提醒发货

                        // Only a toast; no request is sent.
                        toastShow("已提醒");

                    } else if (status.equals("3")) {//已发货-确认收货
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
                        // Zero or below counts as not yet reviewed; a positive value leaves the
                        // button without an action.
                        int is_comments = Arith.parseI(orderInfo.getUser_is_comments());
                        if (is_comments <= 0) {//未评价-评价晒图
                            Intent _intent = new Intent(mActivity, ReviewsEditActivity.class);
                            Bundle bundle = new Bundle();
                            // The whole order is passed, so OrderInfo must stay Serializable for
                            // this call to compile.
                            bundle.putSerializable("data", orderInfo);
                            _intent.putExtras(bundle);
                            startActivity(_intent);
                        }

                    }

                }
            });

            //每一项监听
            orderAdapter.setItemClickListener(new OrderAdapter.ItemClickListener() {
                @Override
                public void onClick(int p, OrderInfo orderInfo) {
                    Log.d("cc", "item-------" + p + "--------" + orderInfo.getDescribe());

                    String id = orderInfo.getId();

                    // The detail screen gets only the order id, under "data".
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("data", id);
                    startActivity(intent);
                }
            });


            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Pull-down restarts at page 1; pageTotal is held at 1 until the response
                    // replaces it.
                    pageNum = 1;
                    pageTotal = 1;
                    getOrder();
                }
            });
            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // With rows loaded, asks for the page after the last one that returned data,
                    // e.g. loadedPageNum 2 gives page 3; with no list yet, pageNum keeps its
                    // value.
                    if (dataList != null)
                        pageNum = loadedPageNum + 1;
                    getOrder();
                }
            });

        } catch (Exception e) {
            // Any failure while building the view is logged and null is returned, so the fragment
            // shows no view.
            e.printStackTrace();
            view = null;
        }
        return view;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEvent messageEvent) {//分发消息
        if (messageEvent != null) {
            if (messageEvent.getMessage() != null) {
                // Cancel, delete and pay reload from page 1 with the current filter. Confirm and
                // review are received but change nothing here.
                switch (messageEvent.getMessage()) {
                    case "order_cancel":
                        pageNum = 1;
                        getOrder();
                        break;
                    case "order_delete":
                        pageNum = 1;
                        getOrder();
                        break;
                    case "order_pay":
                        pageNum = 1;
                        getOrder();
                        break;
                    case "order_confirm":
                        break;
                    case "order_review":
                        break;

                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clears the bound view fields and the home button listener; a second call throws from the
        // binding.
        unbinder.unbind();
    }

    @OnClick(R.id.bt_goHome)
    public void onClickGoHome(View view) {
        // Calls finishActivity on CacheActivity, then posts "show_main" with 0 for subscribers
        // elsewhere.
        CacheActivity.finishActivity();
        EventBus.getDefault().post(new MessageEvent("show_main", 0));
    }

    @Override
    public void initData(Activity activity) {
        super.initData(activity);
        // The first load uses the current pageNum and status.
        getOrder();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void getOrderListSuccess(HttpResultOrderInfo httpResultOrderInfo) {
        // Code 0 is success; -401 shows the message and calls getToken; any other code only shows
        // the message. The spinners are stopped in every case.
        if (httpResultOrderInfo.getCode() == 0) {

            DataOrderInfo dataOrderInfo = httpResultOrderInfo.getData();
            if (dataOrderInfo != null) {

                pageTotal = dataOrderInfo.getPage_total();

                if (dataOrderInfo.getData() != null && !dataOrderInfo.getData().isEmpty()) {
                    // Marks this page as loaded only because it returned rows.
                    loadedPageNum = pageNum;
                    // Page 1 replaces the list and later pages append; e.g. 10 rows on page 1 plus
                    // 10 on page 2 gives 20.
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
                    //首页为空时清掉旧数据
                    if (dataList == null || pageNum == 1)
                        dataList = new ArrayList<>();
                }
                // The adapter gets the same list object that later pages are appended to.
                orderAdapter.setData(dataList);

                // The empty panel shows whenever the list ends up with no rows, including after an
                // empty first page.
                if (dataList == null || dataList.isEmpty()) {
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                }
            }
        } else if (httpResultOrderInfo.getCode() == -401) {
            toastShow(httpResultOrderInfo.getMsg());
            getToken();
        } else {
            toastShow(httpResultOrderInfo.getMsg());
        }

        // Both are called whichever gesture started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();

        // Footer state: with pageTotal 3, pageNum 2 re-enables load-more, while pageNum 3 or
        // pageTotal 1 marks no more data.
        if (pageTotal <= 1) smartRefreshLayout.finishLoadmoreWithNoMoreData();
        if (pageTotal > pageNum) {
            smartRefreshLayout.resetNoMoreData();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void cancelOrderSuccess(HttpResultBaseModel httpResultBaseModel) {
        // On success the list is not reloaded directly; the posted event comes back to
        // onServiceEventMainThread, which reloads page 1.
        if (httpResultBaseModel.getCode() == 0) {
            EventBus.getDefault().post(new MessageEvent("order_cancel"));
        } else {
            toastShow(httpResultBaseModel.getMsg());
        }
    }

    @Override
    public void deleteOrderSuccess(HttpResultBaseModel httpResultBaseModel) {
        if (httpResultBaseModel.getCode() == 0) {
            // Same round trip through EventBus as cancel, ending in a page 1 reload.
            EventBus.getDefault().post(new MessageEvent("order_delete"));
        } else {
            toastShow(httpResultBaseModel.getMsg());
        }
    }

    @Override
    public void confirmOrderSuccess(HttpResultBaseModel httpResultBaseModel) {
        if (httpResultBaseModel.getCode() == 0) {
            // The confirm event reaches onServiceEventMainThread but changes nothing there, so the
            // list is left as it was.
            EventBus.getDefault().post(new MessageEvent("order_confirm"));
        } else {
            toastShow(httpResultBaseModel.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // Stops both spinners but leaves dataList, the page counters and the footer state
        // unchanged.
        toastShow(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }


    private void getOrder() {
        // Preferences are read on every request, so a changed user id is picked up on the next
        // load.
        sharedPreferencesManager = new SharedPreferencesManager(mActivity);
        userId = sharedPreferencesManager.getString("user_info_id");

        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("user_id", userId);
        map.put("status", status);
        // The page number is sent as a decimal string, e.g. 1 becomes "1".
        map.put("page", String.valueOf(pageNum));
        mvpPresenter.getOrderList(map);
    }

}
