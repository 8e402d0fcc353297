/*
 * Holds a DataApplyCompany payload on a BaseModel subclass and exposes it through a plain getter
 * and setter.
 */
package com.syronia.ywdf.mvp.model.applyCompany;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultApplyCompany extends BaseModel {
    private DataApplyCompany data;

    public DataApplyCompany getData() {
        return data;
    }

    public void setData(DataApplyCompany data) {
        this.data = data;
    }
}
