/*
 * Requests one set of balance records for the given params with the current token, and passes the
 * answer or the failure text to the attached view.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.balance.HttpResultBalanceRecord;
import com.syronia.ywdf.mvp.view.BalanceView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Loads the balance records for BalanceActivity and BalanceRecordActivity.
 */
public class BalancePresenter extends BasePresenter<BalanceView> {

    public BalancePresenter(BalanceView view) {
        attachView(view);
    }

    /**
     * Paging and filters live entirely in params; this class adds nothing but the token.
     */
    public void getBalanceRecord(Map<String, String> params) {
        addSubscription(apiStores.getBalanceRecord(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBalanceRecord>() {
                    @Override
                    public void onSuccess(HttpResultBalanceRecord model) {
                        // The presenter checks no code; the view gets the model as it is.
                        mvpView.getBalanceRecordSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // No work on finish.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
