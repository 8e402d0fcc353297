/*
 * Response wrapper that adds the unread count and the newest message text to the fields inherited
 * from BaseModel.
 */
package com.syronia.ywdf.mvp.model.message;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultMessageNotifyUnRead extends BaseModel {
    private DataMessageNotifyUnRead data;//未读消息数量和最新消息

    public DataMessageNotifyUnRead getData() {
        return data;
    }

    public void setData(DataMessageNotifyUnRead data) {
        this.data = data;
    }
}
