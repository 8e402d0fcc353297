/*
 * Built only through setters; with no getters, its three int fields can be read only by field
 * access, as serialization does.
 */
package com.syronia.ywdf.mvp.model.gift;

import java.io.Serializable;

/**
 * 兑换礼品时提交的商品
 */
public class ParamGoods implements Serializable {
    private int skuId;//规格id
    private int goodsId;//商品id
    private int count;//数量

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
