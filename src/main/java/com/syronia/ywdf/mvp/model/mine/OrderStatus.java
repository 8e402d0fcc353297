/*
 * Status code and order count as ints; both read 0 if never filled.
 */
package com.syronia.ywdf.mvp.model.mine;

import java.io.Serializable;

public class OrderStatus implements Serializable {
    private int status;//订单状态：1待付款，2待发货，3待收货
    private int count;//该状态的订单数量

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
