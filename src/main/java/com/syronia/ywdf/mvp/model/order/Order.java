/*
 * Status and main order number as Strings; compare status with equals, e.g. "1" means payment is
 * still due.
 */
package com.syronia.ywdf.mvp.model.order;

import java.io.Serializable;

/**
 * 下单生成的订单
 */
public class Order implements Serializable {
    private String status;//订单状态：1待付款，2待发货（无需支付）
    private String main_order_no;//主订单号，支付时传入

    public String getStatus() {
        return status;
    }

    public String getMain_order_no() {
        return main_order_no;
    }
}
