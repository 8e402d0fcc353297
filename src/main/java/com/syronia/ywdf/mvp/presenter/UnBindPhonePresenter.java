/*
 * Requests a verification code: getVerificationCode sends the caller's params with the current
 * authentication to apiStores through addSubscription. The HttpResultVerifyCode reply goes to
 * getVerifyCodeSuccess, or the failure message to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.login.HttpResultVerifyCode;
import com.syronia.ywdf.mvp.view.UnBindPhoneView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Asks for a verify code to the bound phone, for PhoneEditActivity1 and PayPasswordForgotActivity.
 */
public class UnBindPhonePresenter extends BasePresenter<UnBindPhoneView> {

    public UnBindPhonePresenter(UnBindPhoneView view) {
        attachView(view);
    }

    /**
     * The request carries the authentication read at call time together with params, and the map
     * itself is forwarded as given.
     */
    public void getVerificationCode(Map<String, String> params) {
        addSubscription(apiStores.getVerificationCode(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultVerifyCode>() {
                    @Override
                    public void onSuccess(HttpResultVerifyCode model) {
                        mvpView.getVerifyCodeSuccess(model);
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
