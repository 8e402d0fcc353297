/*
 * Extends BaseModel with one DataGoods payload in data, read and written through plain accessors.
 */
package com.syronia.ywdf.mvp.model.goods;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultGoods extends BaseModel {
    private DataGoods data;

    public DataGoods getData() {
        return data;
    }

    public void setData(DataGoods data) {
        this.data = data;
    }
}
