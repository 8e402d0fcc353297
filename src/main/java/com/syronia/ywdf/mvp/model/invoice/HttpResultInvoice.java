/*
 * Response wrapper that adds a list of invoices to the fields inherited from BaseModel.
 */
package com.syronia.ywdf.mvp.model.invoice;

import com.syronia.ywdf.mvp.model.BaseModel;

import java.util.List;

public class HttpResultInvoice extends BaseModel {
    private List<DataInvoice> data;//发票列表

    public List<DataInvoice> getData() {
        return data;
    }

    public void setData(List<DataInvoice> data) {
        this.data = data;
    }
}
