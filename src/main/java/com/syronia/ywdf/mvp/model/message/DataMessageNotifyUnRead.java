/*
 * Pairs a count of unread messages with the text of the newest message.
 */
package com.syronia.ywdf.mvp.model.message;

import java.io.Serializable;

public class DataMessageNotifyUnRead implements Serializable {
    /**
     * Primitive int, so an unset total reads as 0 rather than null and looks the same as no unread
     * messages.
     */
    private int unread_total;
    private String new_detail;//最新消息内容

    public int getUnread_total() {
        return unread_total;
    }

    public void setUnread_total(int unread_total) {
        this.unread_total = unread_total;
    }

    public String getNew_detail() {
        return new_detail;
    }

    public void setNew_detail(String new_detail) {
        this.new_detail = new_detail;
    }
}
