/*
 * Callbacks for a favorites list: the list arrives as HttpResultFavorGoodsList, while deleting and
 * adding a favorite both report an HttpResultFavorGoods; failures share getDataFail.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.favor.HttpResultFavorGoods;
import com.syronia.ywdf.mvp.model.favor.HttpResultFavorGoodsList;

public interface FavorView extends BaseView{
    void getGoodsListSuccess(HttpResultFavorGoodsList result);

    void deleteFavorGoodsSuccess(HttpResultFavorGoods result);

    void favorGoodsSuccess(HttpResultFavorGoods result);

    void getDataFail(String error);
}
