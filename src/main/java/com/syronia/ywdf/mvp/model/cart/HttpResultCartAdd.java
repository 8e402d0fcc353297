/*
 * BaseModel subclass that carries a single String payload in data.
 */
package com.syronia.ywdf.mvp.model.cart;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultCartAdd extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
