/*
 * Callbacks for binding a phone: a verification-code result, a bind result as
 * HttpResultBindMobile, and one shared error-string failure callback.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.bindPhone.HttpResultBindMobile;
import com.syronia.ywdf.mvp.model.login.HttpResultVerifyCode;

/**
 * 绑定
 */
public interface BindPhoneView extends BaseView {
    void getVerifyCodeSuccess(HttpResultVerifyCode result);

    void bindPhoneSuccess(HttpResultBindMobile result);

    void getDataFail(String error);
}
