/*
 * Callbacks for an order detail page: the detail as HttpResultOrderDetail, and base results for
 * deleting, confirming, cancelling and changing the order address; one error-string callback
 * covers failures.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.order.HttpResultOrderDetail;

public interface OrderDetailView extends BaseView {
    void getOrderDetailSuccess(HttpResultOrderDetail result);

    void deleteOrderSuccess(HttpResultBaseModel result);

    void confirmOrderSuccess(HttpResultBaseModel result);

    void cancelOrderSuccess(HttpResultBaseModel result);

    void updateOrderAddressSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
