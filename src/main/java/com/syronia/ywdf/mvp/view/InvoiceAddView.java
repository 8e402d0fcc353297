/*
 * Callback for saving a new invoice: a base result, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

public interface InvoiceAddView extends BaseView {
    void saveInvoiceSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
