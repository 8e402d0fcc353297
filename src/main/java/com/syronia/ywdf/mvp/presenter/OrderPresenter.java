/*
 * Backs the order list: getOrderList fetches the user's orders and three actions each work on one
 * order. Each sends the caller's params with the current authentication to apiStores through
 * addSubscription. Results go to a success method per request, and every failure message goes to
 * getDataFail, so only the view decides how to refresh the list after an action.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.order.HttpResultOrderInfo;
import com.syronia.ywdf.mvp.view.OrderView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * The user's orders by pages, and cancel, delete and confirm receipt from the list.
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView view) {
        attachView(view);
    }

    /**
     * Paging lives only in params, since the presenter keeps no page counter, so the page fetched
     * is whatever the view puts in the map.
     */
    public void getOrderList(Map<String, String> params) {
        addSubscription(apiStores.getOrderList(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultOrderInfo>() {
                    @Override
                    public void onSuccess(HttpResultOrderInfo model) {
                        mvpView.getOrderListSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Shares its endpoint with OrderDetailPresenter.cancelOrder, but it reports to OrderView, so
     * the list screen handles the reply.
     */
    public void cancelOrder(Map<String, String> params) {
        addSubscription(apiStores.cancelOrder(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.cancelOrderSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * A success carries no list, so removing the row or calling getOrderList again is left to the
     * view.
     */
    public void deleteOrder(Map<String, String> params) {
        addSubscription(apiStores.deleteOrder(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.deleteOrderSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * All three actions return HttpResultBaseModel and differ only in the apiStores call they make
     * and the view method they reach.
     */
    public void confirmOrder(Map<String, String> params) {
        addSubscription(apiStores.confirmOrder(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.confirmOrderSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
