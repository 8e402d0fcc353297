/*
 * Callbacks for promotion data as HttpResultPromotion, or an error string on failure.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.promotion.HttpResultPromotion;

/**
 * 营销
 */
public interface PromotionView extends BaseView{
    void getDataSuccess(HttpResultPromotion result);
    void getDataFail(String error);
}
