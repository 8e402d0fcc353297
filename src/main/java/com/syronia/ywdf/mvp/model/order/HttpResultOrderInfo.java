/*
 * Response wrapper that adds a DataOrderInfo payload to the fields inherited from BaseModel.
 */
package com.syronia.ywdf.mvp.model.order;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultOrderInfo extends BaseModel {
    private DataOrderInfo data;

    public DataOrderInfo getData() {
        return data;
    }

    public void setData(DataOrderInfo data) {
        this.data = data;
    }
}
