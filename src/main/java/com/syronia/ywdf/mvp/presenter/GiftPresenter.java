/*
 * Serves the gift card screen with three lookups: checking a card, browsing, and listing the goods
 * in a card's package. Each call reads the authentication at that moment, pairs the apiStores
 * request with an ApiCallback and hands both to addSubscription. Replies go to the matching
 * success method and every failure to getDataFail. The view therefore learns the message but not
 * which of the three lookups failed. No state is kept between calls.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.gift.HttpResultGift2;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftBrowse;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftCardGoods;
import com.syronia.ywdf.mvp.view.GiftView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Gift card check and browse, and the goods of a card's package.
 */
public class GiftPresenter extends BasePresenter<GiftView> {

    public GiftPresenter(GiftView view) {
        attachView(view);
    }

    /**
     * Replies as HttpResultGift2 through getGiftListSuccess2.
     */
    public void getGiftList2(Map<String, String> params) {
        addSubscription(apiStores.getGiftList2(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultGift2>() {
                    @Override
                    public void onSuccess(HttpResultGift2 model) {
                        mvpView.getGiftListSuccess2(model);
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
     * Browsing replies arrive as HttpResultGiftBrowse at getGiftBrowseSuccess.
     */
    public void getGiftBrowse(Map<String, String> params) {
        addSubscription(apiStores.getGiftBrowse(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultGiftBrowse>() {
                    @Override
                    public void onSuccess(HttpResultGiftBrowse model) {
                        mvpView.getGiftBrowseSuccess(model);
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
     * Same endpoint and reply type as GiftPresenter2.getGiftCardGoodsList, and the view callback
     * is getCardGoodsSuccess in both.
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
