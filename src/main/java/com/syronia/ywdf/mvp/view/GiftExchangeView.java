/*
 * Callbacks for exchanging a gift, extending BaseView1 rather than BaseView: addresses as
 * HttpResultAddress, the exchange as HttpResultGiftExchange, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.base.BaseView1;
import com.syronia.ywdf.mvp.model.address.HttpResultAddress;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftExchange;

public interface GiftExchangeView extends BaseView1 {
    void getAddressSuccess(HttpResultAddress result);

    void exchangeGiftSuccess(HttpResultGiftExchange result);

    void getDataFail(String error);
}
