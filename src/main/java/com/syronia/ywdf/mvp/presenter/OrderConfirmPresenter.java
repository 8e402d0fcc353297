/*
 * Runs the order confirmation requests: checkPayPassword, buy and order each send the caller's
 * params with the current authentication through apiStores and addSubscription, and each reports
 * to its own success method on the view. All three send failures to the same getDataFail, so that
 * call alone does not tell the view which request failed. The presenter keeps no state and never
 * calls one request from another, so any order between them is driven by the view.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.buy.HttpResultBuy;
import com.syronia.ywdf.mvp.model.order.HttpResultOrder;
import com.syronia.ywdf.mvp.view.OrderConfirmView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Order confirmation: pay password check, order preview (buy) and order creation.
 */
public class OrderConfirmPresenter extends BasePresenter<OrderConfirmView> {

    public OrderConfirmPresenter(OrderConfirmView view) {
        attachView(view);
    }

    /**
     * Reports only to checkPayPasswordSuccess or getDataFail, and starts no other request on its
     * own.
     */
    public void checkPayPassword(Map<String, String> params) {
        addSubscription(apiStores.checkPayPassword(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.checkPayPasswordSuccess(model);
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
     * buy and order use separate endpoints and result types, HttpResultBuy and HttpResultOrder, so
     * the view gets a distinct callback for each.
     */
    public void buy(Map<String, String> params) {
        addSubscription(apiStores.buy(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBuy>() {
                    @Override
                    public void onSuccess(HttpResultBuy model) {
                        mvpView.buySuccess(model);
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

    public void order(Map<String, String> params) {
        addSubscription(apiStores.order(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultOrder>() {
                    @Override
                    public void onSuccess(HttpResultOrder model) {
                        mvpView.orderSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // None of the three onFinish methods calls hideLoading on the view.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
