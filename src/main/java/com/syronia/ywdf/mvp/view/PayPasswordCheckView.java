/*
 * Callback for a pay-password check result, matching the one in OrderConfirmView, plus an error
 * string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

/**
 * 支付密码检查
 */
public interface PayPasswordCheckView extends BaseView {
    void checkPayPasswordSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
