/*
 * Callbacks for a purchase request and a picture upload, both as base results, plus an error
 * string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

public interface PurchaseView extends BaseView {
    void getDataSuccess(HttpResultBaseModel result);

    void uploadPicSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
