/*
 * Sets the pay password: setPayPassword sends the caller's params, with the authentication read
 * from MyApplication at call time, through apiStores and addSubscription. The HttpResultBaseModel
 * reply goes to setPayPasswordSuccess and any failure message to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.view.SetPayPasswordView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Sets the pay password, for PayPasswordSetActivity.
 */
public class PayPasswordPresenter extends BasePresenter<SetPayPasswordView> {

    public PayPasswordPresenter(SetPayPasswordView view) {
        attachView(view);
    }

    public void setPayPassword(Map<String, String> params) {
        addSubscription(apiStores.setPayPassword(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.setPayPasswordSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Nothing runs on finish, so the view gets only the success call or the
                    // failure call.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
