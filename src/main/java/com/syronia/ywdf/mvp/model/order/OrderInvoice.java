/*
 * Read-only invoice details of an order: the title type and the invoice title, each with a getter.
 */
package com.syronia.ywdf.mvp.model.order;

import java.io.Serializable;

/**
 * 订单发票
 */
public class OrderInvoice implements Serializable {
    private String title_type;//抬头类型：1个人，其他企业
    private String title;//发票抬头

    public String getTitle_type() {
        return title_type;
    }

    public String getTitle() {
        return title;
    }
}
