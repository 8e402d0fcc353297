/*
 * Read-only banner entry: an image address plus an event type and value; compare event_type with
 * equals, e.g. "1".equals(getEvent_type()).
 */
package com.syronia.ywdf.mvp.model.home;

import java.io.Serializable;

public class BannerInfo implements Serializable {
    private String images_url;//轮播图片地址
    private String event_type;//点击事件类型，1打开商品
    private String event_value;//点击事件值，如商品id

    public String getImages_url() {
        return images_url;
    }

    public String getEvent_type() {
        return event_type;
    }

    public String getEvent_value() {
        return event_value;
    }
}
