/*
 * Wraps a DataFavorGoods payload in a BaseModel subclass; data stays null until setData is called.
 */
package com.syronia.ywdf.mvp.model.favor;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultFavorGoods extends BaseModel {
    private DataFavorGoods data;

    public DataFavorGoods getData() {
        return data;
    }

    public void setData(DataFavorGoods data) {
        this.data = data;
    }
}
