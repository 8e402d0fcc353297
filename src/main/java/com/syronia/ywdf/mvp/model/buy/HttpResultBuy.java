/*
 * Wraps a DataBuy payload in a BaseModel subclass through one getter and setter.
 */
package com.syronia.ywdf.mvp.model.buy;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultBuy extends BaseModel {
    private DataBuy data;

    public DataBuy getData() {
        return data;
    }

    public void setData(DataBuy data) {
        this.data = data;
    }
}
