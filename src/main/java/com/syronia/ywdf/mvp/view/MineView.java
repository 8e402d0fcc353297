/*
 * Callback for switching account, which returns a login result, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.login.HttpResultLogin;

public interface MineView extends BaseView {
    void switchAccountSuccess(HttpResultLogin result);

    void getDataFail(String error);
}
