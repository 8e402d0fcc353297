/*
 * Shop response whose data is a list of addresses.
 */
package com.syronia.ywdf.mvp.model.address;

import com.syronia.ywdf.mvp.model.BaseModel;

import java.util.List;

public class HttpResultAddress extends BaseModel {
    private List<DataAddress> data;

    public List<DataAddress> getData() {
        return data;
    }
}
