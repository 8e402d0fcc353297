/*
 * Drives the two steps of binding a new phone: asking for a verify code, then binding. Both send
 * the caller's params and the current token, and answer the attached view or its getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.bindPhone.HttpResultBindMobile;
import com.syronia.ywdf.mvp.model.login.HttpResultVerifyCode;
import com.syronia.ywdf.mvp.view.BindPhoneView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Asks for a verify code to a new phone and binds it, for PhoneEditActivity2 and 3.
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneView> {

    public BindPhonePresenter(BindPhoneView view) {
        attachView(view);
    }

    /**
     * No state links this call to bindMobile; whatever the binding needs must be in bindMobile's
     * own params.
     */
    public void getVerificationCode(Map<String, String> params) {
        addSubscription(apiStores.getVerificationCode(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultVerifyCode>() {
                    @Override
                    public void onSuccess(HttpResultVerifyCode model) {
                        // Each call reports to its own view method, so the view can tell which
                        // step answered.
                        mvpView.getVerifyCodeSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Nothing to reset when the code request ends.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * A bind sent twice makes two requests; duplicates are not guarded here.
     */
    public void bindMobile(Map<String, String> params) {
        addSubscription(apiStores.bindMobile(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBindMobile>() {
                    @Override
                    public void onSuccess(HttpResultBindMobile model) {
                        mvpView.bindPhoneSuccess(model);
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
