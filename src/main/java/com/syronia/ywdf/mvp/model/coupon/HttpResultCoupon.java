/*
 * BaseModel subclass whose data is a list of CouponModel records.
 */
package com.syronia.ywdf.mvp.model.coupon;

import com.syronia.ywdf.mvp.model.BaseModel;

import java.util.List;

public class HttpResultCoupon extends BaseModel {
    private List<CouponModel> data;

    public List<CouponModel> getData() {
        return data;
    }
}
