/*
 * Display text for a coupon: discount, limit, date and goods, all strings.
 */
package com.syronia.ywdf.mvp.model.buy;

import java.io.Serializable;

public class CouponDesc implements Serializable {
    private String discount;
    private String limit;
    private String date;
    private String goods;

    public String getDiscount() {
        return discount;
    }

    public String getLimit() {
        return limit;
    }

    public String getDate() {
        return date;
    }

    public String getGoods() {
        return goods;
    }
}
