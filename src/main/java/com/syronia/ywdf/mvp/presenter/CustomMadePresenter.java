/*
 * Sends one custom-made request from the caller's params and the current token, and reports the
 * base answer or a failure to the view.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.view.CustomMadeView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Sends a custom-made request.
 */
public class CustomMadePresenter extends BasePresenter<CustomMadeView> {

    /**
     * Attaching prepares the API proxy first.
     */
    public CustomMadePresenter(CustomMadeView view) {
        attachView(view);
    }

    public void applyCustomMade(Map<String, String> params) {
        addSubscription(apiStores.applyCustomMade(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        // Success goes to the generic getDataSuccess rather than a named method,
                        // and the code is left for the view to check.
                        mvpView.getDataSuccess(model);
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
