/*
 * Loads the customer-service problem list with only the current token, and passes the answer or
 * the failure text to the attached view.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.customService.HttpResultCustomService;
import com.syronia.ywdf.mvp.view.CustomServiceView;
import com.syronia.ywdf.retrofit.ApiCallback;

/**
 * Loads the customer-service problem list, by category.
 */
public class CustomServicePresenter extends BasePresenter<CustomServiceView> {

    public CustomServicePresenter(CustomServiceView view) {
        attachView(view);
    }

    /**
     * No params are sent, so every call fetches the full list.
     */
    public void getServiceProblemList() {
        addSubscription(apiStores.getServiceProblemList(MyApplication.getAuthentication()),
                new ApiCallback<HttpResultCustomService>() {
                    @Override
                    public void onSuccess(HttpResultCustomService model) {
                        // No code is checked before the view gets the model.
                        mvpView.getServiceListSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Nothing runs on finish.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
