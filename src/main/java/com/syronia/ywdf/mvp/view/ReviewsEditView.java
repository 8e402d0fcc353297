/*
 * Callbacks for saving a review and uploading a picture, both as base results, plus one
 * error-string failure.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

public interface ReviewsEditView extends BaseView {
    void saveReviewsSuccess(HttpResultBaseModel result);

    void uploadPicSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
