/*
 * Serializable payload pairing one GoodsInfo with an int common_order_is_booking flag, both passed
 * through plain accessors with no copying or checks.
 */
package com.syronia.ywdf.mvp.model.goods;

import java.io.Serializable;

public class DataGoods implements Serializable{
    private GoodsInfo goods;
    /**
     * Reads 0 on a new instance until set.
     */
    private int common_order_is_booking;

    public GoodsInfo getGoods() {
        return goods;
    }

    public void setGoods(GoodsInfo goods) {
        this.goods = goods;
    }

    public int getCommon_order_is_booking() {
        return common_order_is_booking;
    }

    public void setCommon_order_is_booking(int common_order_is_booking) {
        this.common_order_is_booking = common_order_is_booking;
    }
}
