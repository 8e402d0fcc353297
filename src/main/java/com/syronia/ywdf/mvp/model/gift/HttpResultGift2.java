/*
 * Wraps a single DataGift2 payload in a BaseModel subclass through one plain getter and setter.
 */
package com.syronia.ywdf.mvp.model.gift;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultGift2 extends BaseModel {
    private DataGift2 data;

    public DataGift2 getData() {
        return data;
    }

    public void setData(DataGift2 data) {
        this.data = data;
    }
}
