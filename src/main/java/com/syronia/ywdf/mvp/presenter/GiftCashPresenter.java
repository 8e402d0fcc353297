/*
 * Serves the cash card screen: it loads the card values and adds a chosen card to the cart. Each
 * request carries the authentication read at call time. Each is handed to addSubscription with a
 * callback that forwards the parsed reply to the view, or the failure message to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.cart.HttpResultCartAdd;
import com.syronia.ywdf.mvp.model.giftCash.HttpResultGiftCash;
import com.syronia.ywdf.mvp.view.GiftCashView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Cash cards: their values, and adding one to the cart.
 */
public class GiftCashPresenter extends BasePresenter<GiftCashView> {

    public GiftCashPresenter(GiftCashView view) {
        attachView(view);
    }

    /**
     * Sends no params besides the authentication.
     */
    public void getGiftCashData() {
        addSubscription(apiStores.getGiftCashData(MyApplication.getAuthentication()),
                new ApiCallback<HttpResultGiftCash>() {
                    @Override
                    public void onSuccess(HttpResultGiftCash model) {
                        mvpView.getGiftCashDataSuccess(model);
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
     * Uses the same addCart request and HttpResultCartAdd reply as the goods detail and gift goods
     * card screens, so a change to that endpoint affects all three.
     */
    public void addCart(Map<String, String> params) {
        addSubscription(apiStores.addCart(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultCartAdd>() {
                    @Override
                    public void onSuccess(HttpResultCartAdd model) {
                        mvpView.addCartSuccess(model);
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
