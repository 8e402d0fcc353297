/*
 * Callbacks for a coupon list: HttpResultCoupon on success, an error string on failure.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.coupon.HttpResultCoupon;

/**
 * 优惠券
 */
public interface CouponView extends BaseView {
    void getCouponSuccess(HttpResultCoupon result);

    void getDataFail(String error);
}
