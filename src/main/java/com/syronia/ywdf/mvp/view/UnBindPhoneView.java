/*
 * Callbacks for the verification-code step of unbinding a phone, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.login.HttpResultVerifyCode;

public interface UnBindPhoneView extends BaseView {
    void getVerifyCodeSuccess(HttpResultVerifyCode result);

    void getDataFail(String error);
}
