/*
 * Loads the gift goods cards with their price categories and the goods of one category, and adds a
 * chosen goods to the cart. The three requests are independent: nothing here stores state between
 * them or checks that the cards were loaded before a category is asked for, so the caller supplies
 * the category in params. Each uses the authentication read at call time and goes through
 * addSubscription. Each sends its reply to its own success method, or any failure to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.cart.HttpResultCartAdd;
import com.syronia.ywdf.mvp.model.giftGoodsCard.HttpResultGiftGoodsCard;
import com.syronia.ywdf.mvp.model.giftGoodsCard.HttpResultGiftGoodsCardGoods;
import com.syronia.ywdf.mvp.view.GiftGoodsCardView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Gift goods cards: the cards with their price categories, the goods of a category, add to cart.
 */
public class GiftGoodsCardPresenter extends BasePresenter<GiftGoodsCardView> {

    public GiftGoodsCardPresenter(GiftGoodsCardView view) {
        attachView(view);
    }

    /**
     * Sends only the authentication; there are no params.
     */
    public void getGiftCardData() {
        addSubscription(apiStores.getGiftCardData(MyApplication.getAuthentication()),
                new ApiCallback<HttpResultGiftGoodsCard>() {
                    @Override
                    public void onSuccess(HttpResultGiftGoodsCard model) {
                        mvpView.getGiftCardDataSuccess(model);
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
     * Calls getGiftGoodsCardGoodsList, a different endpoint from the getGiftCardGoodsList used by
     * GiftPresenter and GiftPresenter2, even though the presenter method names match.
     */
    public void getGiftCardGoodsList(Map<String, String> params) {
        addSubscription(apiStores.getGiftGoodsCardGoodsList(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultGiftGoodsCardGoods>() {
                    @Override
                    public void onSuccess(HttpResultGiftGoodsCardGoods model) {
                        mvpView.getGiftCardGoodsListSuccess(model);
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
     * Same cart request as in GiftCashPresenter; the reply goes to addCartSuccess.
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
