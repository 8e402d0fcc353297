/*
 * Wraps a list of MessageNotifyInfo entries in data; it is null until filled.
 */
package com.syronia.ywdf.mvp.model.message;

import java.io.Serializable;
import java.util.List;

public class DataMessageNotify implements Serializable {
    private List<MessageNotifyInfo> data;//消息列表

    public List<MessageNotifyInfo> getData() {
        return data;
    }
}
