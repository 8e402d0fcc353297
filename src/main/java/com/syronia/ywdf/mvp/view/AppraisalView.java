/*
 * Callbacks for an appraisal application: a base result on success, an error string on failure.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

public interface AppraisalView extends BaseView {
    void applyAppraisalSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
