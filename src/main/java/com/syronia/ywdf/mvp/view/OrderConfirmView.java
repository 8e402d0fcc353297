/*
 * Callbacks for confirming an order: a pay-password check result, a buy result as HttpResultBuy,
 * an order result as HttpResultOrder, and an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.buy.HttpResultBuy;
import com.syronia.ywdf.mvp.model.order.HttpResultOrder;

public interface OrderConfirmView extends BaseView {
    void checkPayPasswordSuccess(HttpResultBaseModel result);
    void buySuccess(HttpResultBuy result);

    void orderSuccess(HttpResultOrder result);

    void getDataFail(String error);
}
