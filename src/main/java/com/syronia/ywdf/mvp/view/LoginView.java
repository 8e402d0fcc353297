/*
 * Login callbacks; unlike most views here, failures are split into getVerifyCodeFail and
 * loginFail, so each step reports its own error.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.login.HttpResultLogin;
import com.syronia.ywdf.mvp.model.login.HttpResultVerifyCode;

/**
 * 登录
 */
public interface LoginView extends BaseView {
    void getVerifyCodeSuccess(HttpResultVerifyCode result);

    void getVerifyCodeFail(String error);

    void loginSuccess(HttpResultLogin result);

    void loginFail(String error);
}
