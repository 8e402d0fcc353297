/*
 * One page of search results: the goods list and the total number of pages for paging.
 */
package com.syronia.ywdf.mvp.model.search;

import java.io.Serializable;
import java.util.List;

public class DataGoods implements Serializable {
    private int page_total;//总页数
    private List<Goods> list;//商品列表

    public int getPage_total() {
        return page_total;
    }

    public List<Goods> getList() {
        return list;
    }
}
