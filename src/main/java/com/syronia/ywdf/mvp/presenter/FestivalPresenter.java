/*
 * Loads the data of the festive gift screen: the festival list with its banner, and the goods of
 * one chosen festival. Both methods read the authentication when called, pair the apiStores
 * request with an ApiCallback and pass them to addSubscription. Results go to separate success
 * methods on the view and any failure goes to getDataFail. The goods reply is parsed as the same
 * search goods type used elsewhere for goods lists.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.festival.HttpResultFestival;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchGoods;
import com.syronia.ywdf.mvp.view.FestivalView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * FestiveGiftActivity requests: the festivals with their banner, and the goods of one festival.
 */
public class FestivalPresenter extends BasePresenter<FestivalView> {

    public FestivalPresenter(FestivalView view) {
        attachView(view);
    }

    public void getFestivalData(Map<String, String> params) {
        addSubscription(apiStores.getFestivalData(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultFestival>() {
                    @Override
                    public void onSuccess(HttpResultFestival model) {
                        mvpView.getFestivalDataSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Nothing runs when the request ends; the view hears only success or failure.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * The reply shares the HttpResultSearchGoods type with the home goods list, so a change to
     * that model affects both screens.
     */
    public void getGoodsList(Map<String, String> params) {
        addSubscription(apiStores.getGoodsList(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultSearchGoods>() {
                    @Override
                    public void onSuccess(HttpResultSearchGoods model) {
                        mvpView.getGoodsListSuccess(model);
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
