/*
 * Fetches goods for a search: getGoodsList sends the caller's params with the current
 * authentication to apiStores through addSubscription. The HttpResultSearchGoods reply goes to
 * getGoodsListSuccess, or the failure message to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchGoods;
import com.syronia.ywdf.mvp.view.SearchGoodsView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Loads one page of search results for SearchGoodsActivity.
 */
public class SearchGoodsPresenter extends BasePresenter<SearchGoodsView> {

    public SearchGoodsPresenter(SearchGoodsView view) {
        attachView(view);
    }

    /**
     * Any search terms or paging the view needs travel in params, and the presenter stores nothing
     * between calls.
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
