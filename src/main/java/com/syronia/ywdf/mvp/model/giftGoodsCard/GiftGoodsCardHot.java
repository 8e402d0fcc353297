/*
 * Read-only hot gift card entry made of six Strings with no setters. It matches CardGoods field
 * for field apart from the extra spec, so mapping between the two types has only that one field to
 * handle.
 */
package com.syronia.ywdf.mvp.model.giftGoodsCard;

import java.io.Serializable;

/**
 * 热门礼品卡
 */
public class GiftGoodsCardHot implements Serializable {
    private String id;//商品id
    private String title;//标题
    private String spec;//规格
    private String desc;//描述
    private String price;//价格
    private String images;//卡面图片

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSpec() {
        return spec;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getImages() {
        return images;
    }
}
