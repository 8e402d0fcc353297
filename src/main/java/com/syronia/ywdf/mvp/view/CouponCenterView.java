/*
 * Callbacks for a coupon center: a coupon list as HttpResultCoupon, a base result after receiving
 * a coupon, and an error string for failures.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.coupon.HttpResultCoupon;

/**
 * 优惠券中心
 */
public interface CouponCenterView extends BaseView {
    void getCouponSuccess(HttpResultCoupon result);

    void getDataFail(String error);

    void receiveCouponSuccess(HttpResultBaseModel result);
}
