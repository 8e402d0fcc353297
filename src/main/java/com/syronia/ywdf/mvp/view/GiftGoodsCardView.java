/*
 * Callbacks for a gift goods card: card data and its goods list arrive as separate types, an
 * add-to-cart result as HttpResultCartAdd, and failures as an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.cart.HttpResultCartAdd;
import com.syronia.ywdf.mvp.model.giftGoodsCard.HttpResultGiftGoodsCard;
import com.syronia.ywdf.mvp.model.giftGoodsCard.HttpResultGiftGoodsCardGoods;

public interface GiftGoodsCardView extends BaseView {
    void getGiftCardDataSuccess(HttpResultGiftGoodsCard result);

    void getGiftCardGoodsListSuccess(HttpResultGiftGoodsCardGoods result);

    void addCartSuccess(HttpResultCartAdd result);

    void getDataFail(String error);
}
