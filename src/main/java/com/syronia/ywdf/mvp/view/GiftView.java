/*
 * Callbacks for gift lists in two variants, HttpResultGift and HttpResultGift2, each with its own
 * success method, plus card goods and a gift browse result; failures share getDataFail.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.gift.HttpResultGift;
import com.syronia.ywdf.mvp.model.gift.HttpResultGift2;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftBrowse;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftCardGoods;

public interface GiftView extends BaseView {
    void getGiftListSuccess(HttpResultGift result);
    void getGiftListSuccess2(HttpResultGift2 result);

    void getCardGoodsSuccess(HttpResultGiftCardGoods result);

    void getGiftBrowseSuccess(HttpResultGiftBrowse result);

    void getDataFail(String error);
}
