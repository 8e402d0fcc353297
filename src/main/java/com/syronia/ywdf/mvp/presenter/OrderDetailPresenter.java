/*
 * Drives the requests behind one order's detail screen: getOrderDetail loads the order and four
 * action methods change it. Every method sends the caller's params with the authentication read
 * from MyApplication at call time and hands the call to addSubscription. Each routes its result to
 * its own success method and any failure message to the shared getDataFail. The presenter holds no
 * state and never reloads the detail itself after an action.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.order.HttpResultOrderDetail;
import com.syronia.ywdf.mvp.view.OrderDetailView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * One order, and what its detail screen does with it: cancel, delete, confirm receipt, change address.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    public OrderDetailPresenter(OrderDetailView view) {
        attachView(view);
    }

    /**
     * Only this method returns order data, as HttpResultOrderDetail, while the four actions return
     * a bare HttpResultBaseModel.
     */
    public void getOrderDetail(Map<String, String> params) {
        addSubscription(apiStores.getOrderDetail(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultOrderDetail>() {
                    @Override
                    public void onSuccess(HttpResultOrderDetail model) {
                        mvpView.getOrderDetailSuccess(model);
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
     * cancelOrder, deleteOrder and confirmOrder call the same apiStores endpoints as
     * OrderPresenter's methods of the same names, so a change to their params affects both
     * screens.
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
     * A success goes only to deleteOrderSuccess, and no follow-up request is made from here.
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
     * The reply carries no order data, so any change of state seen on screen has to come from the
     * view or from a new getOrderDetail call.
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

    /**
     * OrderPresenter has no address request, so only this presenter calls updateOrderAddress.
     */
    public void updateOrderAddress(Map<String, String> params) {
        addSubscription(apiStores.updateOrderAddress(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.updateOrderAddressSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // As in the other four methods, onFinish is empty, and this presenter never
                    // calls hideLoading.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
