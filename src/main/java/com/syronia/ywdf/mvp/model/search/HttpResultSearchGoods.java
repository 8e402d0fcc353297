/*
 * Response wrapper that adds a goods payload to the fields inherited from BaseModel.
 */
package com.syronia.ywdf.mvp.model.search;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultSearchGoods extends BaseModel {
    private DataGoods data;//商品

    public DataGoods getData() {
        return data;
    }

    public void setData(DataGoods data) {
        this.data = data;
    }
}
