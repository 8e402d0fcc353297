/*
 * Holds a DataRegionCard payload in a BaseModel subclass; getData returns null until setData runs.
 */
package com.syronia.ywdf.mvp.model.card;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultRegionCard extends BaseModel {
    private DataRegionCard data;

    public DataRegionCard getData() {
        return data;
    }

    public void setData(DataRegionCard data) {
        this.data = data;
    }
}
