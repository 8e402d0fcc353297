/*
 * Callbacks for a custom-order request: a base result on success, an error string otherwise.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

/**
 *  我要订制
 */
public interface CustomMadeView extends BaseView {
    void getDataSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
