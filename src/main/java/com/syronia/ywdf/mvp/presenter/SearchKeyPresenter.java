/*
 * Fetches search keywords: getSearchKey takes no params and sends only the current authentication
 * to apiStores through addSubscription. The HttpResultSearchKey reply goes to the generic
 * getDataSuccess, or the failure message to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchKey;
import com.syronia.ywdf.mvp.view.SearchKeyView;
import com.syronia.ywdf.retrofit.ApiCallback;

/**
 * Loads the hot search keywords for SearchKeyActivity.
 */
public class SearchKeyPresenter extends BasePresenter<SearchKeyView> {

    public SearchKeyPresenter(SearchKeyView view) {
        attachView(view);
    }

    /**
     * It is the only request in these presenters with no params map, so one call differs from
     * another only by the authentication it carries.
     */
    public void getSearchKey() {
        addSubscription(apiStores.getSearchKey(MyApplication.getAuthentication()),
                new ApiCallback<HttpResultSearchKey>() {
                    @Override
                    public void onSuccess(HttpResultSearchKey model) {
                        mvpView.getDataSuccess(model);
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
