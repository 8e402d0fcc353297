/*
 * Backs the business application form: uploadPic posts one multipart picture per call and
 * saveCompany posts the form fields, both with the authentication read from MyApplication at call
 * time. Replies go to uploadPicSuccess and saveCompanySuccess, and failures go to getDataFail. The
 * presenter does not link the two, so any use of an uploaded picture in saveCompany depends on
 * what the view puts in params.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.view.SaveCompanyView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the licence photo and sends the business application.
 */
public class SaveCompanyPresenter extends BasePresenter<SaveCompanyView> {

    public SaveCompanyPresenter(SaveCompanyView view) {
        attachView(view);
    }

    public void saveCompany(Map<String, String> params) {
        addSubscription(apiStores.saveCompany(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.saveCompanySuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Unlike ReviewsEditPresenter, neither onFinish here calls hideLoading, so
                    // loading is left to the view.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Uses the same upload endpoint as the review and purchase presenters, and reports to
     * uploadPicSuccess on this view.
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
