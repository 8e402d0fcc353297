/*
 * One page of OrderInfo records, with page_total as an int number of pages.
 */
package com.syronia.ywdf.mvp.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class DataOrderInfo implements Serializable {
    private int page_total;//总页数
    private List<OrderInfo> data;//订单

    public int getPage_total() {
        return page_total;
    }

    public List<OrderInfo> getData() {
        return data;
    }
}
