/*
 * BaseModel subclass whose payload is a list of DataCart lines; it is null until filled.
 */
package com.syronia.ywdf.mvp.model.cart;

import com.syronia.ywdf.mvp.model.BaseModel;

import java.util.List;

public class HttpResultCart extends BaseModel {
    private List<DataCart> data;

    public List<DataCart> getData() {
        return data;
    }
}
