/*
 * Same two callbacks as InvoiceAddView, declared separately for editing an invoice.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

public interface InvoiceEditView extends BaseView {
    void saveInvoiceSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
