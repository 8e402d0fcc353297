package com.syronia.ywdf.mvp.model.advertisement;

import java.io.Serializable;

/**
 * Splash ad, kept by the home tab for LaunchActivity's next start.
 */
public class DataAdvertisement implements Serializable {
    private String id;//点击打开的对象ID，如商品id
    private String type;//点击事件类型，1打开商品
    private String media_path;//广告图片地址
    private String is_show;//是否显示，1显示
    private int time;//显示秒数

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMedia_path() {
        return media_path;
    }

    public String getIs_show() {
        return is_show;
    }

    public int getTime() {
        return time;
    }
}
