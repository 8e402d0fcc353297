/*
 * Callbacks for user info: loading as HttpResultUserInfo, saving and picture upload as base
 * results, and a shared error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.mine.HttpResultUserInfo;

public interface UserInfoView extends BaseView {
    void getUserInfoSuccess(HttpResultUserInfo result);

    void saveUserInfoSuccess(HttpResultBaseModel result);

    void uploadPicSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
