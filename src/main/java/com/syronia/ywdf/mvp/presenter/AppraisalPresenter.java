/*
 * Sends one appraisal request built from the caller's params and the current token, and reports
 * the plain base answer or a failure to the view.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.view.AppraisalView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Sends an appraisal request.
 */
public class AppraisalPresenter extends BasePresenter<AppraisalView> {

    /**
     * Attaching prepares the API proxy.
     */
    public AppraisalPresenter(AppraisalView view) {
        attachView(view);
    }

    /**
     * A repeated call sends a second request; nothing here blocks duplicates.
     */
    public void applyAppraisal(Map<String, String> params) {
        addSubscription(apiStores.applyAppraisal(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        // The model's code is left for the view to judge.
                        mvpView.applyAppraisalSuccess(model);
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
