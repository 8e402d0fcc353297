/*
 * Callback for saving edited user info: a base result, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

public interface UserInfoEditView extends BaseView {
    void saveUserInfoSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
