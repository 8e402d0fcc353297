/*
 * Read-only goods card entry with id, title, desc, price and images as Strings. Price is text, so
 * parse it, e.g. "99.00", before comparing it as a number.
 */
package com.syronia.ywdf.mvp.model.giftGoodsCard;

import java.io.Serializable;

public class CardGoods implements Serializable {
    private String id;//商品id
    private String title;//标题
    private String desc;//描述
    private String price;//价格
    private String images;//商品图片

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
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
