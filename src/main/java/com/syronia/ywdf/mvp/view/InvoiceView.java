/*
 * Callbacks for an invoice list: HttpResultInvoice for the list, HttpResultBaseModel for save,
 * delete and set-default outcomes, and an error string for failures.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.invoice.HttpResultInvoice;

public interface InvoiceView extends BaseView {
    void getInvoiceSuccess(HttpResultInvoice result);

    void saveInvoiceSuccess(HttpResultBaseModel result);

    void deleteInvoiceSuccess(HttpResultBaseModel result);

    void defaultInvoiceSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
