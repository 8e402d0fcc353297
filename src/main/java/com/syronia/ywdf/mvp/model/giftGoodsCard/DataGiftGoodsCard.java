/*
 * Serializable holder pairing a list of GiftGoodsCardHot items with a list of PriceCategory
 * entries; both lists are stored and returned by reference, not copied.
 */
package com.syronia.ywdf.mvp.model.giftGoodsCard;

import java.io.Serializable;
import java.util.List;

public class DataGiftGoodsCard implements Serializable{
    private List<GiftGoodsCardHot> list;
    private List<PriceCategory> screen_price;

    /**
     * Returns null until setList has been called.
     */
    public List<GiftGoodsCardHot> getList() {
        return list;
    }

    public void setList(List<GiftGoodsCardHot> list) {
        this.list = list;
    }

    public List<PriceCategory> getScreen_price() {
        return screen_price;
    }

    public void setScreen_price(List<PriceCategory> screen_price) {
        this.screen_price = screen_price;
    }
}
