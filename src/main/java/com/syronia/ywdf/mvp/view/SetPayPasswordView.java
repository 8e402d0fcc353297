/*
 * Callback for setting a pay password: a base result, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

public interface SetPayPasswordView extends BaseView {
    void setPayPasswordSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
