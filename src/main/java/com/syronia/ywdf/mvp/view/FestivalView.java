/*
 * Callbacks for a festival page: its own data as HttpResultFestival, a goods list reusing the
 * search type HttpResultSearchGoods, and an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.festival.HttpResultFestival;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchGoods;

public interface FestivalView extends BaseView {
    void getFestivalDataSuccess(HttpResultFestival result);

    void getGoodsListSuccess(HttpResultSearchGoods result);

    void getDataFail(String error);
}
