/*
 * Holds the list of Order records produced by an order request; it is null until filled.
 */
package com.syronia.ywdf.mvp.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 下单结果
 */
public class DataOrder implements Serializable {
    private List<Order> order;//生成的订单

    public List<Order> getOrder() {
        return order;
    }
}
