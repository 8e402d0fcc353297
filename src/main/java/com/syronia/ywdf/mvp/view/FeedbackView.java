/*
 * Callbacks for feedback: separate success methods for saving feedback and uploading a picture,
 * and one error-string failure.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

public interface FeedbackView extends BaseView {
    void saveFeedbackSuccess(HttpResultBaseModel result);

    void uploadPicSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
