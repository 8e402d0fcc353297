/*
 * Extends BaseModel with one DataGoodsSpec payload in data, read and written through plain
 * accessors.
 */
package com.syronia.ywdf.mvp.model.goods;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultGoodsSpec extends BaseModel{
    private DataGoodsSpec data;

    public DataGoodsSpec getData() {
        return data;
    }

    public void setData(DataGoodsSpec data) {
        this.data = data;
    }
}
