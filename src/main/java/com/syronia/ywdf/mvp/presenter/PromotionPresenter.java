/*
 * Loads promotion data: getPromotion sends the caller's params with the current authentication to
 * apiStores through addSubscription. The HttpResultPromotion reply goes to the view's generic
 * getDataSuccess, and a failure message goes to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.promotion.HttpResultPromotion;
import com.syronia.ywdf.mvp.view.PromotionView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Loads one promotion for PromotionActivity.
 */
public class PromotionPresenter extends BasePresenter<PromotionView> {

    public PromotionPresenter(PromotionView view) {
        attachView(view);
    }

    public void getPromotion(Map<String, String> params) {
        addSubscription(apiStores.getPromotion(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultPromotion>() {
                    @Override
                    public void onSuccess(HttpResultPromotion model) {
                        // The reply goes through the generic getDataSuccess, not a
                        // promotion-specific method, so the view's handler there receives the
                        // HttpResultPromotion as it is.
                        mvpView.getDataSuccess(model);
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
}
