/*
 * Fetches the exchange options of a card and the goods of a chosen package. Each method reads the
 * authentication at call time and hands the apiStores request and an ApiCallback to
 * addSubscription. It routes the reply to its own success method, or any failure to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.gift.HttpResultGift;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftCardGoods;
import com.syronia.ywdf.mvp.view.GiftView2;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * The gifts a card can be changed for, and the goods of a package.
 */
public class GiftPresenter2 extends BasePresenter<GiftView2> {

    public GiftPresenter2(GiftView2 view) {
        attachView(view);
    }

    /**
     * The reply type is HttpResultGift, not the HttpResultGift2 that GiftPresenter.getGiftList2
     * receives.
     */
    public void getGiftChange(Map<String, String> params) {
        addSubscription(apiStores.getGiftChange(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultGift>() {
                    @Override
                    public void onSuccess(HttpResultGift model) {
                        mvpView.getGiftChangeSuccess(model);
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
     * Identical to GiftPresenter.getGiftCardGoodsList; keep the two in step when the endpoint or
     * reply type changes.
     */
    public void getGiftCardGoodsList(Map<String, String> params) {
        addSubscription(apiStores.getGiftCardGoodsList(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultGiftCardGoods>() {
                    @Override
                    public void onSuccess(HttpResultGiftCardGoods model) {
                        mvpView.getCardGoodsSuccess(model);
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
