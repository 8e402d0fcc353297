/*
 * Holds a card number, a validity string and the DataGift items tied to that card.
 */
package com.syronia.ywdf.mvp.model.gift;

import java.io.Serializable;
import java.util.List;

/**
 * 礼品卡查看
 */
public class DataGiftBrowse implements Serializable {
    private String card_no;
    /**
     * valid_time is kept as raw text, so any date parsing or comparison has to happen outside this
     * class.
     */
    private String valid_time;
    private List<DataGift> goods;

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public List<DataGift> getGoods() {
        return goods;
    }

    public void setGoods(List<DataGift> goods) {
        this.goods = goods;
    }
}
