/*
 * Holds one goods line of an order as read-only data: its id, title, image, quantity, total price
 * and chosen specs, each exposed by a getter.
 */
package com.syronia.ywdf.mvp.model.order;

import com.syronia.ywdf.mvp.model.buy.Spec;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中的商品
 */
public class OrderInfoGoods implements Serializable {
    private String goods_id;//商品id
    private String title;//标题
    private String images;//商品图片
    /**
     * Quantity and total price are kept as strings, so any count or sum must parse them first.
     */
    private String buy_number;//购买数量
    private String total_price;//总价
    private List<Spec> spec;//规格

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getBuy_number() {
        return buy_number;
    }

    public String getTotal_price() {
        return total_price;
    }

    public List<Spec> getSpec() {
        return spec;
    }
}
