/*
 * Wrapper that exposes one CashInfo through getCash; it is null until populated.
 */
package com.syronia.ywdf.mvp.model.giftCash;

import java.io.Serializable;

//兑换礼金首页
public class DataGiftCash implements Serializable {
    private CashInfo cash;//礼金卡商品

    public CashInfo getCash() {
        return cash;
    }
}
