/*
 * Checks a pay password: checkPayPassword sends the caller's params with the current
 * authentication to the same apiStores endpoint that OrderConfirmPresenter uses. The
 * HttpResultBaseModel reply goes to checkPayPasswordSuccess, or the failure message to
 * getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.view.PayPasswordCheckView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Checks the current pay password, for PayPasswordUpdateActivity.
 */
public class PayPasswordCheckPresenter extends BasePresenter<PayPasswordCheckView> {

    public PayPasswordCheckPresenter(PayPasswordCheckView view) {
        attachView(view);
    }

    public void checkPayPassword(Map<String, String> params) {
        addSubscription(apiStores.checkPayPassword(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.checkPayPasswordSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // onFinish does nothing here, so this presenter never calls hideLoading.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
