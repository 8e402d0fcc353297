/*
 * Shop response whose data is a list of top-level regions.
 */
package com.syronia.ywdf.mvp.model.address;

import com.syronia.ywdf.mvp.model.BaseModel;

import java.util.List;

public class HttpResultRegion extends BaseModel {
    private List<DataRegion> data;

    public List<DataRegion> getData() {
        return data;
    }
}
