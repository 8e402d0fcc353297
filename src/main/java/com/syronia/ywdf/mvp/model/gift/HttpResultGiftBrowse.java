/*
 * Holds a DataGiftBrowse payload on a BaseModel subclass; the field is null until setData assigns
 * it.
 */
package com.syronia.ywdf.mvp.model.gift;

import com.syronia.ywdf.mvp.model.BaseModel;

/**
 * 礼品卡查看
 */
public class HttpResultGiftBrowse extends BaseModel {
    private DataGiftBrowse data;

    public DataGiftBrowse getData() {
        return data;
    }

    public void setData(DataGiftBrowse data) {
        this.data = data;
    }
}
