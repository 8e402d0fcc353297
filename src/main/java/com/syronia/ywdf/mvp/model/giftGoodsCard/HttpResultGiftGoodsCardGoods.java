/*
 * Extends BaseModel with one DataCardGoods payload in data; the getter and setter pass the
 * reference through unchanged.
 */
package com.syronia.ywdf.mvp.model.giftGoodsCard;

import com.syronia.ywdf.mvp.model.BaseModel;

/**
 * 积分商品和兑换礼品返回的参数
 */

public class HttpResultGiftGoodsCardGoods extends BaseModel {
    private DataCardGoods data;

    public DataCardGoods getData() {
        return data;
    }

    public void setData(DataCardGoods data) {
        this.data = data;
    }
}
