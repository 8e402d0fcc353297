/*
 * Holds a DataFavorGoodsList payload on a BaseModel subclass through one plain getter and setter.
 */
package com.syronia.ywdf.mvp.model.favor;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultFavorGoodsList extends BaseModel {
    private DataFavorGoodsList data;

    public DataFavorGoodsList getData() {
        return data;
    }

    public void setData(DataFavorGoodsList data) {
        this.data = data;
    }
}
