/*
 * Drives the gift exchange screen through the second presenter base. Requests go to addDisposable
 * with a BaseObserver built around baseView, instead of addSubscription with ApiCallback. One
 * method fetches the user's addresses, the other submits the exchange as a typed parameter object.
 * Failures of both reach baseView.showError, and the presenter keeps no state between the two
 * calls.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.base.BaseObserver;
import com.syronia.ywdf.base.BasePresenter1;
import com.syronia.ywdf.mvp.model.address.HttpResultAddress;
import com.syronia.ywdf.mvp.model.gift.HttpParamGiftExchange;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftExchange;
import com.syronia.ywdf.mvp.view.GiftExchangeView;

import java.util.Map;

/**
 * Gift exchange: the default address, and exchanging a card for the chosen goods.
 */
public class GiftExchangePresenter extends BasePresenter1<GiftExchangeView> {

    public GiftExchangePresenter(GiftExchangeView view) {
        super(view);
    }

    /**
     * Despite its name it calls the address list endpoint with the given params; nothing here
     * selects a default entry from the reply.
     */
    public void getDefaultAddress(Map<String, String> params) {
        addDisposable(apiServer.getAddressList(MyApplication.getAuthentication(), params),
                new BaseObserver<HttpResultAddress>(baseView) {
                    @Override
                    public void onSuccess(HttpResultAddress model) {
                        baseView.getAddressSuccess(model);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showError(msg);
                    }
                });
    }

    /**
     * The body is an HttpParamGiftExchange object rather than a string map, and the reply arrives
     * as HttpResultGiftExchange.
     */
    public void exchangeGift2(HttpParamGiftExchange params) {
        addDisposable(apiServer.exchangeGift2(MyApplication.getAuthentication(), params),
                new BaseObserver<HttpResultGiftExchange>(baseView) {
                    @Override
                    public void onSuccess(HttpResultGiftExchange model) {
                        baseView.exchangeGiftSuccess(model);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showError(msg);
                    }
                });
    }
}
