/*
 * Callbacks for an order list: the list as HttpResultOrderInfo, base results for delete, confirm
 * and cancel, and an error string for failures.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.order.HttpResultOrderInfo;

public interface OrderView extends BaseView {
    void getOrderListSuccess(HttpResultOrderInfo result);

    void deleteOrderSuccess(HttpResultBaseModel result);

    void confirmOrderSuccess(HttpResultBaseModel result);

    void cancelOrderSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
