/*
 * Wraps a DataFestival payload in a BaseModel subclass; getData returns null until setData runs.
 */
package com.syronia.ywdf.mvp.model.festival;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultFestival extends BaseModel {
    private DataFestival data;

    public DataFestival getData() {
        return data;
    }

    public void setData(DataFestival data) {
        this.data = data;
    }
}
