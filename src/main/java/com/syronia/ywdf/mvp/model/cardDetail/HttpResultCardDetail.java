/*
 * Carries a DataCardDetail payload in a BaseModel subclass; the field is null until setData
 * assigns it.
 */
package com.syronia.ywdf.mvp.model.cardDetail;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultCardDetail extends BaseModel {
    private DataCardDetail data;

    public DataCardDetail getData() {
        return data;
    }

    public void setData(DataCardDetail data) {
        this.data = data;
    }
}
