/*
 * BaseModel subclass whose data is one LogisticsInfo record.
 */
package com.syronia.ywdf.mvp.model.logistics;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultLogistics extends BaseModel {
    private LogisticsInfo data;//物流信息

    public LogisticsInfo getData() {
        return data;
    }
}
