/*
 * Loads the user's own coupons for the given params with the current token, and forwards the
 * answer or the failure text to the view.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.coupon.HttpResultCoupon;
import com.syronia.ywdf.mvp.view.CouponView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Loads the user's own coupons for CouponActivity.
 */
public class CouponPresenter extends BasePresenter<CouponView> {

    public CouponPresenter(CouponView view) {
        attachView(view);
    }

    /**
     * Answers with the same model type and view method name as the coupon centre's list, but from
     * the user's coupon endpoint.
     */
    public void getUserCouponList(Map<String, String> params) {
        addSubscription(apiStores.getUserCouponList(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultCoupon>() {
                    @Override
                    public void onSuccess(HttpResultCoupon model) {
                        mvpView.getCouponSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Nothing to do when it ends.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
