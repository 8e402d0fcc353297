/*
 * Response wrapper that adds a message notification payload to the fields inherited from
 * BaseModel.
 */
package com.syronia.ywdf.mvp.model.message;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultMessageNotify extends BaseModel {
    private DataMessageNotify data;//消息通知

    public DataMessageNotify getData() {
        return data;
    }

    public void setData(DataMessageNotify data) {
        this.data = data;
    }
}
