/*
 * Read-only goods entry under a gift card. The quantity num is a String, so convert it, e.g. "2"
 * to 2, before any arithmetic; spec is a single String, not a list.
 */
package com.syronia.ywdf.mvp.model.gift;

import java.io.Serializable;

/**
 * 礼品卡下的礼品
 */
public class GiftCardGoods implements Serializable {
    private String id;//商品id
    private String title;//标题
    private String spec;//规格
    private String num;//数量
    private String images;//商品图片

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSpec() {
        return spec;
    }

    public String getNum() {
        return num;
    }

    public String getImages() {
        return images;
    }
}
