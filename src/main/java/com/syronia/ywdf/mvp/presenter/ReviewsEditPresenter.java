/*
 * Supports writing reviews: uploadPic posts one multipart picture per call and saveReviews posts
 * the review fields, each with the current authentication through apiStores and addSubscription.
 * Success goes to uploadPicSuccess or saveReviewsSuccess, and failure goes to getDataFail. Unlike
 * PurchasePresenter, both onFinish methods here call hideLoading, so the loading is hidden when
 * any single upload ends, not only when the save ends.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.view.ReviewsEditView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the review photos one by one and saves the order's reviews.
 */
public class ReviewsEditPresenter extends BasePresenter<ReviewsEditView> {

    public ReviewsEditPresenter(ReviewsEditView view) {
        attachView(view);
    }

    /**
     * Nothing here waits for pending uploads, so when saveReviews is sent is decided by the view.
     */
    public void saveReviews(Map<String, String> params) {
        addSubscription(apiStores.saveReviews(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.saveReviewsSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.hideLoading();
                    }
                });
    }

    /**
     * PurchasePresenter and SaveCompanyPresenter call the same apiStores.uploadPic endpoint, and
     * only the view callbacks differ.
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
                        mvpView.hideLoading();
                    }
                });
    }
}
