/*
 * Callbacks for a goods search result as HttpResultSearchGoods, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.search.HttpResultSearchGoods;

public interface SearchGoodsView extends BaseView {
    void getGoodsListSuccess(HttpResultSearchGoods result);

    void getDataFail(String error);
}
