/*
 * Read-only notice with a title, detail and send time, all Strings; the time is kept as text and
 * never parsed.
 */
package com.syronia.ywdf.mvp.model.message;

import java.io.Serializable;

/**
 * 消息通知
 */
public class MessageNotifyInfo implements Serializable {
    private String title;//标题
    private String detail;//内容
    private String add_time_time;//发送时间

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getAdd_time_time() {
        return add_time_time;
    }
}
