/*
 * Extends BaseModel with one DataGiftGoodsCard payload in data, read and written through plain
 * accessors.
 */
package com.syronia.ywdf.mvp.model.giftGoodsCard;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultGiftGoodsCard extends BaseModel{
    private DataGiftGoodsCard data;

    public DataGiftGoodsCard getData() {
        return data;
    }

    public void setData(DataGiftGoodsCard data) {
        this.data = data;
    }
}
