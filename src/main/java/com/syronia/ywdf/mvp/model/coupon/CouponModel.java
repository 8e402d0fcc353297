/*
 * Read-only coupon record in which every field is a String except coupon_desc, which is a
 * CouponDesc object. The discount and limit settings each come as a type string beside a value
 * string, so any amount must be parsed before it is used in arithmetic.
 */
package com.syronia.ywdf.mvp.model.coupon;

import com.syronia.ywdf.mvp.model.buy.CouponDesc;

import java.io.Serializable;

public class CouponModel implements Serializable {
    private String id;
    private String coupon_name;
    private String status;
    private String discount_type;
    private String discount_value;
    private String limit_type;
    private String limit_value;
    private String receive_qty;
    /**
     * can_pick and status are text flags; compare them with equals, because == on Strings tests
     * identity, not content.
     */
    private String can_pick;
    private CouponDesc coupon_desc;

    public String getId() {
        return id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getStatus() {
        return status;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public String getDiscount_value() {
        return discount_value;
    }

    public String getLimit_type() {
        return limit_type;
    }

    public String getLimit_value() {
        return limit_value;
    }

    public String getReceive_qty() {
        return receive_qty;
    }

    public String getCan_pick() {
        return can_pick;
    }

    public CouponDesc getCoupon_desc() {
        return coupon_desc;
    }
}
