/*
 * Fetches reviews: getReviews sends the caller's params with the current authentication to
 * apiStores through addSubscription. The HttpResultReviews reply goes to getReviewsSuccess, or the
 * failure message to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.reviews.HttpResultReviews;
import com.syronia.ywdf.mvp.view.ReviewsListView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * One goods item's reviews, a page at a time.
 */
public class ReviewsListPresenter extends BasePresenter<ReviewsListView> {

    public ReviewsListPresenter(ReviewsListView view) {
        attachView(view);
    }

    /**
     * No page counter lives here, so each call fetches exactly what params ask for and the view
     * has to track paging.
     */
    public void getReviews(Map<String, String> params) {
        addSubscription(apiStores.getReviews(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultReviews>() {
                    @Override
                    public void onSuccess(HttpResultReviews model) {
                        mvpView.getReviewsSuccess(model);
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
