/*
 * Extends BaseModel with one DataGiftCash payload, stored in data and exposed through a plain
 * getter and setter.
 */
package com.syronia.ywdf.mvp.model.giftCash;

import com.syronia.ywdf.mvp.model.BaseModel;

//兑换礼金首页
public class HttpResultGiftCash extends BaseModel {
    private DataGiftCash data;

    public DataGiftCash getData() {
        return data;
    }

    public void setData(DataGiftCash data) {
        this.data = data;
    }
}
