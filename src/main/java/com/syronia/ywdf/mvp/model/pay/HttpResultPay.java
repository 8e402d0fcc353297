/*
 * Response wrapper that adds payment data to the fields inherited from BaseModel.
 */
package com.syronia.ywdf.mvp.model.pay;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultPay extends BaseModel {
    private DataPay data;//支付数据

    public DataPay getData() {
        return data;
    }

    public void setData(DataPay data) {
        this.data = data;
    }
}
