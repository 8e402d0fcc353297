/*
 * Callbacks for saving a company registration and uploading a picture, both as base results, or an
 * error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

/**
 * 登记公司
 */
public interface SaveCompanyView extends BaseView {
    void saveCompanySuccess(HttpResultBaseModel result);

    void uploadPicSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
