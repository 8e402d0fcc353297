/*
 * Callbacks for a gift-cash page: its data as HttpResultGiftCash, an add-to-cart result as
 * HttpResultCartAdd, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.cart.HttpResultCartAdd;
import com.syronia.ywdf.mvp.model.giftCash.HttpResultGiftCash;

public interface GiftCashView extends BaseView{
    void getGiftCashDataSuccess(HttpResultGiftCash result);

    void addCartSuccess(HttpResultCartAdd result);

    void getDataFail(String error);
}
