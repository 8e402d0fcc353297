/*
 * Wraps one page of cardDetail.CardGoods in data, with page_total as an int; giftGoodsCard
 * declares a class with the same simple name, so check the imports.
 */
package com.syronia.ywdf.mvp.model.cardGoods;

import com.syronia.ywdf.mvp.model.cardDetail.CardGoods;

import java.io.Serializable;
import java.util.List;

public class DataCardGoods implements Serializable {
    private int page_total;
    private List<CardGoods> data;

    public int getPage_total() {
        return page_total;
    }

    public List<CardGoods> getData() {
        return data;
    }
}
