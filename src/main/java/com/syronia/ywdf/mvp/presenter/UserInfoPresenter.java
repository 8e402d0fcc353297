/*
 * Runs three profile requests for a UserInfoView: loading the profile, saving edited fields, and
 * uploading an avatar as a multipart part. Each builds a Retrofit observable from apiStores with
 * the current authentication value. It hands that observable to addSubscription with an
 * ApiCallback, which forwards the reply to the matching success method on mvpView. All three send
 * failures to the same getDataFail, so the view cannot tell from the message alone which request
 * failed. The view is attached in the constructor, so it is set before any request can run.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.mine.HttpResultUserInfo;
import com.syronia.ywdf.mvp.view.UserInfoView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loads and saves the profile and uploads the avatar, for UserInfoActivity.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        attachView(view);
    }

    public void getUserInfo(Map<String, String> params) {
        // The authentication value is read at each call, so a token refreshed by getToken is used
        // by the next request.
        addSubscription(apiStores.getUserInfo(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultUserInfo>() {
                    @Override
                    public void onSuccess(HttpResultUserInfo model) {
                        mvpView.getUserInfoSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // There is no loading state to clear here, so onFinish does nothing in all
                    // three callbacks.
                    @Override
                    public void onFinish() {
                    }
                });
    }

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

    /**
     * params carries the text fields as RequestBody values and file is the image part; both go out
     * in one multipart request.
     */
    public void uploadPic(Map<String, RequestBody> params, MultipartBody.Part file) {
        addSubscription(apiStores.uploadPic(MyApplication.getAuthentication(), params, file),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.uploadPicSuccess(model);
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
