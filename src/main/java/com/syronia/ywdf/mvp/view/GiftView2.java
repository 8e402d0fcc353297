/*
 * Callbacks for a gift-change list as HttpResultGift and its card goods as
 * HttpResultGiftCardGoods, sharing one error-string failure callback.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.gift.HttpResultGift;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftCardGoods;

public interface GiftView2 extends BaseView {
    /**
     * 获取换领礼卡列表
     */
    void getGiftChangeSuccess(HttpResultGift result);

    void getCardGoodsSuccess(HttpResultGiftCardGoods result);

    void getDataFail(String error);
}
