/*
 * Price filter range with string bounds and a select flag; the flag is the only field with a
 * setter.
 */
package com.syronia.ywdf.mvp.model.giftGoodsCard;

import java.io.Serializable;

/**
 * 价格筛选区间
 */
public class PriceCategory implements Serializable {
    private String id;//区间id
    private String name;//区间名称
    /**
     * Bounds are Strings, so test for "0" with equals; e.g. a min of "0" and a max of "100" means
     * no lower bound and an upper bound of 100.
     */
    private String min_price;//最低价，"0"为不限
    private String max_price;//最高价，"0"为不限
    private boolean select;//是否选中

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
