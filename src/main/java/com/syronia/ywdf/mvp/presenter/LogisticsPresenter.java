/*
 * Fetches an order's shipping trace: getLogistics sends the caller's params, with the
 * authentication from MyApplication, to apiStores and hands the call to addSubscription, and the
 * callback passes the parsed reply or the failure message to the view.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.logistics.HttpResultLogistics;
import com.syronia.ywdf.mvp.view.LogisticsView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * The shipping trace of one order.
 */
public class LogisticsPresenter extends BasePresenter<LogisticsView> {

    public LogisticsPresenter(LogisticsView view) {
        attachView(view);
    }

    /**
     * The params are forwarded as given, and the authentication is read on every call, so each
     * request uses whatever MyApplication holds at that moment.
     */
    public void getLogistics(Map<String, String> params) {
        addSubscription(apiStores.getLogistics(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultLogistics>() {
                    @Override
                    public void onSuccess(HttpResultLogistics model) {
                        mvpView.getLogisticsSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Empty, so this presenter never calls hideLoading.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
