/*
 * One page of FavorGoods in data, with page_total as an int count of pages.
 */
package com.syronia.ywdf.mvp.model.favor;

import java.io.Serializable;
import java.util.List;

public class DataFavorGoodsList implements Serializable {
    private int page_total;
    private List<FavorGoods> data;

    public int getPage_total() {
        return page_total;
    }

    public List<FavorGoods> getData() {
        return data;
    }
}
