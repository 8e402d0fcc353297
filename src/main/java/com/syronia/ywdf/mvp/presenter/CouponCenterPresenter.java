/*
 * Backs the coupon centre: listing the coupons on offer and claiming one by its params. Both calls
 * carry the current token, run through addSubscription and report to separate view methods, with
 * failures shared in getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.coupon.HttpResultCoupon;
import com.syronia.ywdf.mvp.view.CouponCenterView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Coupon centre: lists the coupons open for claiming and claims one.
 */
public class CouponCenterPresenter extends BasePresenter<CouponCenterView> {

    public CouponCenterPresenter(CouponCenterView view) {
        attachView(view);
    }

    /**
     * Paging and filters, if any, come only from params.
     */
    public void getCouponList(Map<String, String> params) {
        addSubscription(apiStores.getCouponList(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultCoupon>() {
                    @Override
                    public void onSuccess(HttpResultCoupon model) {
                        mvpView.getCouponSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * A claim does not reload the list here; the view must fetch it again if it needs updated
     * counts.
     */
    public void receiveCouponById(Map<String, String> params) {
        addSubscription(apiStores.receiveCouponById(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        // The base model's code tells whether the claim took; it is not read here.
                        mvpView.receiveCouponSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures from both calls land in the same method, so only the message
                        // tells them apart.
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
