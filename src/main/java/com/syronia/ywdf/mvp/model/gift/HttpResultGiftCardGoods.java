/*
 * Carries one DataGiftCardGoods payload in a BaseModel subclass; data stays null until setData is
 * called.
 */
package com.syronia.ywdf.mvp.model.gift;

import com.syronia.ywdf.mvp.model.BaseModel;

/**
 * 展示礼品卡下礼品
 */
public class HttpResultGiftCardGoods extends BaseModel {
    private DataGiftCardGoods data;

    public DataGiftCardGoods getData() {
        return data;
    }

    public void setData(DataGiftCardGoods data) {
        this.data = data;
    }
}
