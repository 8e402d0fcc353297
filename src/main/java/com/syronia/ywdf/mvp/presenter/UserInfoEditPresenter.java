/*
 * Saves profile data: saveUserInfo sends the caller's params with the current authentication to
 * apiStores through addSubscription. The HttpResultBaseModel reply goes to saveUserInfoSuccess, or
 * the failure message to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.view.UserInfoEditView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Saves one edited profile field, for NameEditActivity.
 */
public class UserInfoEditPresenter extends BasePresenter<UserInfoEditView> {

    public UserInfoEditPresenter(UserInfoEditView view) {
        attachView(view);
    }

    /**
     * Which field is saved, and its new value, come only from params, because this presenter
     * neither checks nor builds them.
     */
    public void saveUserInfo(Map<String, String> params) {
        addSubscription(apiStores.saveUserInfo(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.saveUserInfoSuccess(model);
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
