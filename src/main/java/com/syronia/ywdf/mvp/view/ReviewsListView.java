/*
 * Callbacks for a review list as HttpResultReviews, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.reviews.HttpResultReviews;

public interface ReviewsListView extends BaseView {
    void getReviewsSuccess(HttpResultReviews result);

    void getDataFail(String error);
}
