/*
 * Wraps a DataAdvertisement payload in a BaseModel subclass; data stays null until setData is
 * called.
 */
package com.syronia.ywdf.mvp.model.advertisement;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultAdvertisement extends BaseModel {
    private DataAdvertisement data;

    public DataAdvertisement getData() {
        return data;
    }

    public void setData(DataAdvertisement data) {
        this.data = data;
    }
}
