/*
 * Carries a DataBalanceRecord payload in a BaseModel subclass; the field is null until setData
 * assigns it.
 */
package com.syronia.ywdf.mvp.model.balance;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultBalanceRecord extends BaseModel {
    private DataBalanceRecord data;

    public DataBalanceRecord getData() {
        return data;
    }

    public void setData(DataBalanceRecord data) {
        this.data = data;
    }
}
