/*
 * BaseModel subclass whose data is a single OrderInfo record.
 */
package com.syronia.ywdf.mvp.model.order;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultOrderDetail extends BaseModel {
    private OrderInfo data;//订单详情

    public OrderInfo getData() {
        return data;
    }
}
