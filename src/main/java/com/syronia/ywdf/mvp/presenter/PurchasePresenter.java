/*
 * Sends purchase applications and their pictures: uploadPic posts one multipart picture per call
 * and applyPurchase posts the form fields, each with the current authentication. Results go to
 * uploadPicSuccess and getDataSuccess, and failures go to getDataFail. The presenter does not
 * sequence the uploads and the application, so the view decides when applyPurchase is sent.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.view.PurchaseView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends purchase requests, with an uploaded picture where the screen has one.
 */
public class PurchasePresenter extends BasePresenter<PurchaseView> {

    public PurchasePresenter(PurchaseView view) {
        attachView(view);
    }

    /**
     * Unlike uploadPic, a success here goes to the generic getDataSuccess.
     */
    public void applyPurchase(Map<String, String> params) {
        addSubscription(apiStores.applyPurchase(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.getDataSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                        // The gift screen shows loading from its first upload to this answer.
                        mvpView.hideLoading();
                    }
                });
    }

    /**
     * params carries extra multipart fields as RequestBody values and file is a single picture
     * part, so several pictures need several calls.
     */
    public void uploadPic(Map<String, RequestBody> params, MultipartBody.Part file) {
        addSubscription(apiStores.uploadPic(MyApplication.getAuthentication(), params, file),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        // A successful upload does not hide loading, so the view stays in its
                        // loading state after each upload that succeeds.
                        mvpView.uploadPicSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A lost upload never completes the batch, so the loading ends here.
                        mvpView.hideLoading();
                        // hideLoading runs before getDataFail, so the view has already left its
                        // loading state when it handles the message.
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
