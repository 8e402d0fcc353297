/*
 * Groups a page of CardGoods with a page_total count; page_total is an int that reads 0 when
 * unset, and goods stays null until set.
 */
package com.syronia.ywdf.mvp.model.cardDetail;

import java.io.Serializable;
import java.util.List;

public class GoodsListInfo implements Serializable {
    private int page_total;
    private List<CardGoods> goods;

    public List<CardGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<CardGoods> goods) {
        this.goods = goods;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }
}
