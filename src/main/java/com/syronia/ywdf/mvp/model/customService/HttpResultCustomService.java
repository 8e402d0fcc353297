/*
 * The payload is a list of ServiceCatInfo, not one object; getData returns that list itself, or
 * null before setData.
 */
package com.syronia.ywdf.mvp.model.customService;

import com.syronia.ywdf.mvp.model.BaseModel;

import java.util.List;

/**
 * 客服
 */
public class HttpResultCustomService extends BaseModel {
    private List<ServiceCatInfo> data;

    public List<ServiceCatInfo> getData() {
        return data;
    }

    public void setData(List<ServiceCatInfo> data) {
        this.data = data;
    }
}
