/*
 * The payload is a list of DataGift, returned as the stored list itself, or null before setData.
 */
package com.syronia.ywdf.mvp.model.gift;

import com.syronia.ywdf.mvp.model.BaseModel;

import java.util.List;

public class HttpResultGift extends BaseModel {
    private List<DataGift> data;

    public List<DataGift> getData() {
        return data;
    }

    public void setData(List<DataGift> data) {
        this.data = data;
    }
}
