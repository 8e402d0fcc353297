package com.syronia.ywdf.mvp.model.home;

import java.io.Serializable;

/**
 * Home convert_warn notice, which the gift exchange screen shows.
 */
public class WarnInfo implements Serializable {
    private String title;//标题
    private String content;//内容

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
