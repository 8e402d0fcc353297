/*
 * Response wrapper that adds a points record payload to the fields inherited from BaseModel.
 */
package com.syronia.ywdf.mvp.model.points;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultPointsRecord extends BaseModel {
    private DataPointsRecord data;//积分记录

    public DataPointsRecord getData() {
        return data;
    }

    public void setData(DataPointsRecord data) {
        this.data = data;
    }
}
