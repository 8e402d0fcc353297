/*
 * Wraps a DataGiftExchange payload in a BaseModel subclass; getData returns null until setData
 * runs.
 */
package com.syronia.ywdf.mvp.model.gift;

import com.syronia.ywdf.mvp.model.BaseModel;

/**
 * 兑换卡兑换
 */
public class HttpResultGiftExchange extends BaseModel {
    private DataGiftExchange data;

    public DataGiftExchange getData() {
        return data;
    }

    public void setData(DataGiftExchange data) {
        this.data = data;
    }
}
