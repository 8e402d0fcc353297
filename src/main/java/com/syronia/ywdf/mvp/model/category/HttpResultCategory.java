/*
 * BaseModel subclass whose data is the list of top-level DataCategory entries.
 */
package com.syronia.ywdf.mvp.model.category;

import com.syronia.ywdf.mvp.model.BaseModel;

import java.util.List;

public class HttpResultCategory extends BaseModel {
    private List<DataCategory> data;

    public List<DataCategory> getData() {
        return data;
    }
}
