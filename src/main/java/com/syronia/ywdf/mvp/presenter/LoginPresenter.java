/*
 * Runs the two steps of signing in: asking the server for a verify code, then logging in with it.
 * Both take typed parameter objects, read the authentication at call time and hand the request
 * with an ApiCallback to addSubscription. Unlike the other presenters, failures go to
 * step-specific callbacks, getVerifyCodeFail and loginFail, so the view can react to each
 * separately. The order of the two steps is not enforced here.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.login.HttpParamLogin;
import com.syronia.ywdf.mvp.model.login.HttpParamVerifyCode;
import com.syronia.ywdf.mvp.model.login.HttpResultLogin;
import com.syronia.ywdf.mvp.model.login.HttpResultVerifyCode;
import com.syronia.ywdf.mvp.view.LoginView;
import com.syronia.ywdf.retrofit.ApiCallback;

/**
 * Asks for the login verify code and signs in with it, for LoginActivity.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        attachView(view);
    }

    public void getVerificationCode(HttpParamVerifyCode param) {
        addSubscription(apiStores.getVerificationCode(MyApplication.getAuthentication(), param),
                new ApiCallback<HttpResultVerifyCode>() {
                    @Override
                    public void onSuccess(HttpResultVerifyCode model) {
                        mvpView.getVerifyCodeSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getVerifyCodeFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Carries the authentication value as it stands when called, which is before this login's
     * reply exists.
     */
    public void login(HttpParamLogin param) {
        addSubscription(apiStores.login(MyApplication.getAuthentication(), param),
                new ApiCallback<HttpResultLogin>() {
                    @Override
                    public void onSuccess(HttpResultLogin model) {
                        mvpView.loginSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.loginFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
