/*
 * Fetches the business application record with the current token and the caller's params, and
 * hands the answer or the failure message to the attached view.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.applyCompany.HttpResultApplyCompany;
import com.syronia.ywdf.mvp.view.ApplyCompanyView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Loads the user's business application for its state screens.
 */
public class ApplyCompanyPresenter extends BasePresenter<ApplyCompanyView> {

    /**
     * Attaching here prepares the API before the first call.
     */
    public ApplyCompanyPresenter(ApplyCompanyView view) {
        attachView(view);
    }

    /**
     * The view is told only through getApplyCompanyInfoSuccess or getDataFail; no result code is
     * checked here.
     */
    public void getApplyCompanyInfo(Map<String, String> params) {
        addSubscription(apiStores.getApplyCompanyInfo(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultApplyCompany>() {
                    @Override
                    public void onSuccess(HttpResultApplyCompany model) {
                        mvpView.getApplyCompanyInfoSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Nothing runs when the request ends.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
