/*
 * Callbacks for a home page: home data, unread messages, a goods list reusing
 * HttpResultSearchGoods, a cart count as HttpResultBaseInt and advertisements, each with its own
 * success method. A single getDataFail covers failures with only an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseInt;
import com.syronia.ywdf.mvp.model.advertisement.HttpResultAdvertisement;
import com.syronia.ywdf.mvp.model.home.HttpResultHome;
import com.syronia.ywdf.mvp.model.message.HttpResultMessageNotifyUnRead;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchGoods;

public interface HomeView extends BaseView {
    void getHomeDataSuccess(HttpResultHome result);

    void getUnReadMsgSuccess(HttpResultMessageNotifyUnRead result);

    void getGoodsListSuccess(HttpResultSearchGoods result);

    void getCartNumSuccess(HttpResultBaseInt result);

    void getDataFail(String error);

    void getAdsSuccess(HttpResultAdvertisement result);
}
