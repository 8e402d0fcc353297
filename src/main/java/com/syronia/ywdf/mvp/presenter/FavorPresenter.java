/*
 * Serves the favourites screen: one call loads a page of favourite goods, the other removes the
 * goods named in params. Both carry the current token, are tracked for disposal on detach and
 * answer separate view methods, with every failure sent to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.favor.HttpResultFavorGoods;
import com.syronia.ywdf.mvp.model.favor.HttpResultFavorGoodsList;
import com.syronia.ywdf.mvp.view.FavorView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * The user's favourites: a page of the list, and removing some.
 */
public class FavorPresenter extends BasePresenter<FavorView> {

    public FavorPresenter(FavorView view) {
        attachView(view);
    }

    /**
     * Which page is loaded comes only from params; the presenter keeps no page count.
     */
    public void getFavorGoodsList(Map<String, String> params) {
        addSubscription(apiStores.getFavorGoodsList(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultFavorGoodsList>() {
                    @Override
                    public void onSuccess(HttpResultFavorGoodsList model) {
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

    /**
     * Removing does not reload the list here; the view decides whether to fetch it again.
     */
    public void deleteFavorGoods(Map<String, String> params) {
        addSubscription(apiStores.deleteFavorGoods(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultFavorGoods>() {
                    @Override
                    public void onSuccess(HttpResultFavorGoods model) {
                        // The delete answer is its own model type, separate from the list's.
                        mvpView.deleteFavorGoodsSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // No finish work.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
