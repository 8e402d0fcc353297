/*
 * Sends the two feedback requests to the server: a multipart upload of a single photo and a form
 * post of the feedback fields. Each method builds its apiStores call with the authentication read
 * at that moment. It hands the call to addSubscription with a callback that routes the reply to
 * the view. Both failures reach the same getDataFail, so the view cannot tell from that callback
 * alone which of the two requests failed.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.view.FeedbackView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the feedback photos one by one and saves the feedback.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    /**
     * Attaches the view at construction, before any request can be made; every callback below
     * delivers to mvpView.
     */
    public FeedbackPresenter(FeedbackView view) {
        attachView(view);
    }

    public void saveFeedback(Map<String, String> params) {
        addSubscription(apiStores.saveFeedback(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.saveFeedbackSuccess(model);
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
     * Sends one photo per call as the single file part, with the other form fields carried in
     * params as request bodies, so uploading several photos means calling this once per photo.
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
