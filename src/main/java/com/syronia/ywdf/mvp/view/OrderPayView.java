/*
 * Payment callback: getWepaySuccess receives a raw String, not a parsed model.
 */
package com.syronia.ywdf.mvp.view;

/**
 * 订单支付
 */
public interface OrderPayView extends BaseView {
    void getWepaySuccess(String result);

    void getDataFail(String error);
}
