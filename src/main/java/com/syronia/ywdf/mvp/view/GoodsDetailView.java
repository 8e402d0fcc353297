/*
 * Callbacks for a goods detail page, one success method per request: goods data, unread message
 * notifications, specs, reviews, favoriting, adding to cart, buying and receiving a coupon. The
 * only failure callback is getDataFail, which carries just an error string, so it does not say
 * which request failed.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.buy.HttpResultBuy;
import com.syronia.ywdf.mvp.model.cart.HttpResultCartAdd;
import com.syronia.ywdf.mvp.model.favor.HttpResultFavorGoods;
import com.syronia.ywdf.mvp.model.goods.HttpResultGoods;
import com.syronia.ywdf.mvp.model.goods.HttpResultGoodsSpec;
import com.syronia.ywdf.mvp.model.message.HttpResultMessageNotifyUnRead;
import com.syronia.ywdf.mvp.model.reviews.HttpResultReviews;

public interface GoodsDetailView extends BaseView {
    void getDataSuccess(HttpResultGoods result);

    void getUnReadMsgSuccess(HttpResultMessageNotifyUnRead result);

    void getSpecSuccess(HttpResultGoodsSpec result);

    void getReviewsSuccess(HttpResultReviews result);

    void favorGoodsSuccess(HttpResultFavorGoods result);

    void addCartSuccess(HttpResultCartAdd result);

    /**
     * The buy result arrives as HttpResultBuy, unlike CartView.buySuccess, which takes
     * HttpResultCart.
     */
    void buySuccess(HttpResultBuy result);

    void receiveCouponSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
