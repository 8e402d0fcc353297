/*
 * Wraps a DataCardGoods payload in a BaseModel subclass; data stays null until setData is called.
 */
package com.syronia.ywdf.mvp.model.cardGoods;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultCardGoods extends BaseModel {
    private DataCardGoods data;

    public DataCardGoods getData() {
        return data;
    }

    public void setData(DataCardGoods data) {
        this.data = data;
    }
}
