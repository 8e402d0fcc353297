/*
 * Response wrapper that adds order data to the fields inherited from BaseModel.
 */
package com.syronia.ywdf.mvp.model.order;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultOrder extends BaseModel {
    private DataOrder data;//订单数据

    public DataOrder getData() {
        return data;
    }

    public void setData(DataOrder data) {
        this.data = data;
    }
}
